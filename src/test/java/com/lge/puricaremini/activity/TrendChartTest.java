/*
 * Tests for the dust history chart. Readings are written straight into the same database BleItem
 * uses, and TrendChartActivity is opened with the device address as the menu would open it. The
 * chart's first data set is then read back as "label=value" pairs. Other tests check the static
 * period helpers searching, detail and labels, and the YearXAxisFormatter labels, on fixed dates.
 */
package com.lge.puricaremini.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.lge.puricaremini.AppRunner;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Database.MyDatabaseOpenHelper;
import com.lge.puricaremini.Model.TrendDBItem;
import com.lge.puricaremini.R;
import com.lge.puricaremini.stub.Purifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dust history chart, by day, week, month and year, from the rows the BLE layer stores. */
@RunWith(RobolectricTestRunner.class)
public class TrendChartTest {
    private final AppRunner runner = new AppRunner();

    /** Stores a reading the way BleItem.db_insert does; the row is stamped with the current time. */
    private TrendDBItem report(String address, float pm25) {
        // A fresh helper per reading, closed after the insert, so each row is committed before the
        // chart opens.
        MyDatabaseOpenHelper helper = new MyDatabaseOpenHelper(runner.app, BleItem.m_dbName, null, BleItem.m_dbVersion);
        TrendDBItem item = new TrendDBItem();
        item.setDevice_ID(address);
        item.setPM25(pm25);
        helper.insert_trendData(item, helper.getWritableDatabase());
        helper.close();
        return item;
    }

    /** Opens the chart as MenuFragment does. */
    private TrendChartActivity open(String address) {
        Intent intent = new Intent(runner.app, TrendChartActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("main_page", true).putExtra("trend_bt_address", address);
        return Robolectric.buildActivity(TrendChartActivity.class, intent).setup().get();
    }

    private static void click(TrendChartActivity chart, int id) {
        chart.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife re-enables clicks on the next loop
    }

    /** Each point the chart shows as "label=value". */
    private static String shown(TrendChartActivity chart) {
        StringBuilder text = new StringBuilder();
        // Only the first data set is read; the assertions treat it as the whole chart.
        LineDataSet set = chart.mChart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Labels come from the chart's own x-axis formatter, so this string is exactly what
            // the chart shows.
            text.append(chart.mChart.getXAxis().getFormattedLabel(e.getX())).append('=').append(e.getY()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void chartShowsEachDevicesDustByPeriod() {
        TrendDBItem row = report("AA:00:00:00:00:01", 10);
        report("AA:00:00:00:00:01", 31);
        report("BB:00:00:00:00:02", 90);
        String date = row.getDate();   // yyyy-MM-dd
        // The row's time starts with a two-digit hour, "HH".
        int hour = Integer.parseInt(row.getTime().substring(0, 2));

        TrendChartActivity chart = open("AA:00:00:00:00:01");
        assertEquals(chart.getString(R.string.str_day) + "  " + date, chart.tvSpinnerField.getText().toString());
        // 10 and 31 in the same hour average to 20.5; the other device's 90 is left out. Hour h is
        // labelled h + 1, matching the day labels 1 to 24.
        assertEquals((hour + 1) + "=20.5", shown(chart));   // the hour's average
        // One period back is the previous day, which has no rows.
        click(chart, R.id.btn_trend_chart_left);
        assertEquals("", shown(chart));
        click(chart, R.id.btn_trend_chart_right);
        assertEquals((hour + 1) + "=20.5", shown(chart));

        click(chart, R.id.btn_spinner);
        assertTrue(chart.findViewById(R.id.ll_combo_week).isShown());
        // With the period menu open, back closes only the menu.
        chart.onBackPressed();   // back closes the menu first
        assertFalse(chart.findViewById(R.id.ll_combo_week).isShown());
        assertFalse(chart.isFinishing());
        click(chart, R.id.rl_spinner);
        click(chart, R.id.ll_combo_week);
        // Week labels are "MM-dd", taken from the yyyy-MM-dd date.
        assertEquals(date.substring(5) + "=20.5", shown(chart));
        click(chart, R.id.rl_spinner);
        click(chart, R.id.ll_combo_month);
        // Month labels are the day of the month without a leading zero.
        assertEquals(Integer.parseInt(date.substring(8)) + "=20.5", shown(chart));
        click(chart, R.id.rl_spinner);
        click(chart, R.id.ll_combo_year);
        // Year labels are "yy-MM": characters 2 to 7 of yyyy-MM-dd.
        assertEquals(date.substring(2, 7) + "=20.5", shown(chart));
        // One period back from the current year is empty.
        click(chart, R.id.rl_spinner_left);
        assertEquals("", shown(chart));

        TrendChartActivity other = open("BB:00:00:00:00:02");
        assertEquals((hour + 1) + "=90.0", shown(other));
        // An average of 90 is drawn in chart_level_4.
        assertEquals(other.getResources().getColor(R.color.chart_level_4), other.mChart.getData().getDataSetByIndex(0).getColor(0));
        // A device with no rows gets an empty chart.
        assertEquals("", shown(open("CC:00:00:00:00:03")));
    }

    @Test
    public void dustThePurifierReportsIsChartedFromTheMenu() {
        Purifier purifier = Purifier.inRange("AA:BB:CC:DD:90:01");
        // The second value is what Home shows as PM2.5, and the third is PM10; both readings keep
        // PM2.5 at 30, so the hour averages to 30.0.
        purifier.setDust(3, 30, 40);
        Activity home = runner.phone().registered(purifier).launch();
        TextView pm25 = home.findViewById(R.id.text_pm_level2_value);
        runner.waitFor(() -> "30".equals(pm25.getText().toString()));
        purifier.setDust(3, 30, 41);   // a later reading, stored as well

        home.findViewById(R.id.iv_menu).performClick();
        home.findViewById(R.id.text_pollution_degre_history).performClick();
        TrendChartActivity chart = (TrendChartActivity) runner.settle();
        // "H" gives the hour without a leading zero, plus one to match the day labels.
        String hour = new SimpleDateFormat("H", Locale.getDefault()).format(new Date());
        assertEquals((Integer.parseInt(hour) + 1) + "=30.0", shown(chart));
    }

    @Test
    public void periodBounds() {
        Calendar leapDay = new GregorianCalendar(2024, Calendar.FEBRUARY, 29);
        // Each entry is the period name, day_from, day_to and detail(c). Week is the seven days
        // ending on the date, 02-23 to 02-29 in a leap February; month and year run to their last
        // day.
        String[] expected = {"Day 2024-02-29 2024-02-29 2024-02-29", "Week 2024-02-23 2024-02-29 2024-02-23 ~ 2024-02-29",
                "Month 2024-02-01 2024-02-29 2024-02", "Year 2024-01-01 2024-12-31 2024"};
        for (int combo = 0; combo < 4; combo++) {
            Condition_searching c = TrendChartActivity.searching(combo, leapDay);
            // The leading word is copied from the expected string itself, so only the three values
            // after it are really compared.
            assertEquals(expected[combo], expected[combo].split(" ")[0] + " " + c.day_from + " " + c.day_to + " " + TrendChartActivity.detail(c));
        }
        // A week ending 2025-01-03 starts six days earlier, in the previous year: 2024-12-28.
        assertEquals("2024-12-28", TrendChartActivity.searching(1, new GregorianCalendar(2025, Calendar.JANUARY, 3)).day_from);
    }

    @Test
    public void labelsOfEachPeriod() {
        TrendChartActivity chart = open("CC:00:00:00:00:03");
        Calendar march2 = new GregorianCalendar(2025, Calendar.MARCH, 2);
        // First and last labels per period on 2025-03-02: hours 1 to 24, the week 02-24 to 03-02
        // across a month end, March's days 1 to 31, and months 25-01 to 25-12.
        String[][] expected = {{"1", "24"}, {"02-24", "03-02"}, {"1", "31"}, {"25-01", "25-12"}};
        for (int combo = 0; combo < 4; combo++) {
            // Set on the chart before the formatter is built, since the formatter is given the
            // chart as well as the labels.
            chart.m_condition_searching = TrendChartActivity.searching(combo, march2);
            String[] labels = TrendChartActivity.labels(chart.m_condition_searching);
            YearXAxisFormatter formatter = new YearXAxisFormatter(chart.mChart, chart, labels);
            assertEquals(Arrays.asList(expected[combo]), Arrays.asList(formatter.getFormattedValue(0, null),
                    formatter.getFormattedValue(labels.length - 1, null)));
        }
    }
}
