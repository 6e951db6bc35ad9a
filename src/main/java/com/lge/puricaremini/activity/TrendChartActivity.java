/*
 * Draws the average PM2.5 of one device, read from the local SQLite raw table, as a line chart
 * over a day, week, month or year around m_calendar. onCreate opens the database and draws the day
 * view. ComboFragment reports a new period type through onReceivedData, and the arrows move
 * m_calendar by one period and redraw. searching makes the period bounds, labels makes the x
 * buckets and detail makes the caption. The SQL grouping must yield the same strings as labels, so
 * that indexOf finds each row's x.
 */
package com.lge.puricaremini.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.lge.puricaremini.Application.BaseActivity;
import com.lge.puricaremini.Ble.BleItem;
import com.lge.puricaremini.Database.MyDatabaseOpenHelper;
import com.lge.puricaremini.Fragment.ComboFragment;
import com.lge.puricaremini.Model.MyLineDataSet;
import com.lge.puricaremini.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Dust history of one device by day, week, month or year.
 */
public class TrendChartActivity extends BaseActivity implements ComboFragment.OnMyListener {

    @Bind(R.id.ll_top_layout)
    LinearLayout topLayout;
    @Bind(R.id.ll_separator)
    LinearLayout separatorLayout;
    @Bind(R.id.iv_back)
    ImageView imageViewBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.chart1)
    LineChart mChart;
    @Bind(R.id.frame_menu_chart)
    FrameLayout frameMenuView;
    @Bind(R.id.spinner_field)
    TextView tvSpinnerField;
    @Bind(R.id.tv_x_unit)
    TextView tvXUnit;
    @Bind(R.id.btn_trend_chart_left)
    Button mLeftChartButton;
    @Bind(R.id.btn_trend_chart_right)
    Button mRightChartButton;
    @Bind(R.id.rl_chart)
    RelativeLayout mRelativeLayoutChart;

    /**
     * The period last drawn. onBtnClick reads its selectedCombo, so it must be set before any
     * click, which onCreate does.
     */
    Condition_searching m_condition_searching;

    private ComboFragment comboFragment;
    /**
     * Opened in onCreate and closed in onDestroy, database first. Every query in onReceivedData
     * goes through m_db.
     */
    private MyDatabaseOpenHelper m_helper;
    private SQLiteDatabase m_db;
    private String m_strDeviceAddress;
    /** A date inside the period shown. */
    private final Calendar m_calendar = Calendar.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_chart);
        // Bound before ComboFragment adds its menu_combo, whose root is also ll_top_layout.
        ButterKnife.bind(this);
        m_strDeviceAddress = getIntent().getStringExtra("trend_bt_address");
        comboFragment = ComboFragment.newInstance();
        // commitNow adds the fragment synchronously instead of queueing the transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_menu_chart, comboFragment).commitNow();

        m_helper = new MyDatabaseOpenHelper(this, BleItem.m_dbName, null, BleItem.m_dbVersion);
        m_db = m_helper.getReadableDatabase();
        // Opens on the day view of the current date, which is m_calendar's starting value.
        onReceivedData(0);
    }

    @Override
    public void onDestroy() {
        m_db.close();
        m_helper.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open period menu; only a second press leaves the screen.
        if (comboFragment.menuOpenCheck()) {
            comboFragment.menuHide();
        } else {
            super.onBackPressed();
        }
    }

    /** The period chosen in ComboFragment: 0 day, 1 week, 2 month, 3 year. */
    @Override
    public void onReceivedData(Object object) {
        // The Object is cast to Integer. A combo outside 0-3 would index past the four-entry
        // arrays below.
        m_condition_searching = searching((Integer) object, m_calendar);
        int[] units = {R.string.str_hour, R.string.str_day, R.string.str_day, R.string.str_month};
        int[] names = {R.string.str_day, R.string.str_week, R.string.str_month, R.string.str_year};
        tvXUnit.setText(units[m_condition_searching.selectedCombo]);
        tvSpinnerField.setText(getString(names[m_condition_searching.selectedCombo]) + "  " + detail(m_condition_searching));

        // One bucket per x: the hours of a day, the days of a week or month, the months of a year.
        String[] keys = labels(m_condition_searching);
        // Each group expression yields the strings labels makes: the first two characters of Time,
        // the whole Date, or substr(Date, 3, 5), which turns yyyy-MM-dd into yy-MM.
        String[] groups = {"substr(Time, 1, 2)", "Date", "Date", "substr(Date, 3, 5)"};
        // Date BETWEEN works on the text because yyyy-MM-dd sorts in date order, and both bounds
        // are inclusive.
        String sql = "SELECT " + groups[m_condition_searching.selectedCombo] + ", AVG(PM25) FROM " + MyDatabaseOpenHelper.m_Table_raw +
                " WHERE Device_ID = ? AND Date BETWEEN ? AND ? GROUP BY 1 ORDER BY 1";
        List<String> keyList = Arrays.asList(keys);
        ArrayList<Entry> entries = new ArrayList<>();
        Cursor cursor = m_db.rawQuery(sql, new String[]{m_strDeviceAddress,
                m_condition_searching.day_from, m_condition_searching.day_to});
        while (cursor.moveToNext()) {
            // x is the bucket's position among the labels and y is its average. A bucket with no
            // rows adds no entry.
            entries.add(new Entry(keyList.indexOf(cursor.getString(0)), cursor.getFloat(1)));
        }
        cursor.close();

        MyLineDataSet dataSet = new MyLineDataSet(entries, "PM2.5");
        dataSet.setColors(Arrays.asList(getResources().getColor(R.color.chart_level_1), getResources().getColor(R.color.chart_level_2),
                getResources().getColor(R.color.chart_level_3), getResources().getColor(R.color.chart_level_4)));
        mChart.getXAxis().setValueFormatter(new YearXAxisFormatter(mChart, this, keys));
        mChart.setData(new LineData(dataSet));
        mChart.invalidate();
    }

    /** Bounds of the period holding date: that day, the 7 days ending on it, its month, its year. */
    static Condition_searching searching(int combo, Calendar date) {
        SimpleDateFormat sdf_day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM");
        // The bounds are clones, so m_calendar, which callers pass in, is not moved.
        Calendar from = (Calendar) date.clone();
        Calendar to = (Calendar) date.clone();
        if (combo == 1) {
            // Week: if date is day 10, from becomes day 4, which gives 7 days counting both ends.
            from.add(Calendar.DAY_OF_MONTH, -6);
        } else if (combo == 2) {
            from.set(Calendar.DAY_OF_MONTH, 1);
            // getActualMaximum gives the month's length, so a 30-day month runs from day 1 to day
            // 30.
            to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (combo == 3) {
            from.set(Calendar.DAY_OF_YEAR, 1);
            // Month and day are both set, so the period ends on December 31 whatever the start
            // date.
            to.set(Calendar.MONTH, Calendar.DECEMBER);
            to.set(Calendar.DAY_OF_MONTH, 31);
        }
        // Combo 0, and any other value, leaves from and to on date itself. month_from and month_to
        // are the yyyy-MM of the bounds.
        return new Condition_searching(combo, sdf_day.format(date.getTime()), sdf_day.format(from.getTime()), sdf_day.format(to.getTime()),
                sdf_month.format(from.getTime()), sdf_month.format(to.getTime()), sdf_day, sdf_day, sdf_month);
    }

    /** The text of a period: its day, its first and last day, its month or its year. */
    static String detail(Condition_searching c) {
        switch (c.selectedCombo) {
            case 0:
                return c.day;
            case 1:
                return c.day_from + " ~ " + c.day_to;
            case 2:
                return c.month_from;
            default:
                // Year: the first four characters of day_from, which are the yyyy of January 1.
                return c.day_from.substring(0, 4);
        }
    }

    /**
     * The x labels of a period, which are also its stored Time hours, Dates or Date months ("yy-MM",
     * as YearXAxisFormatter shows only characters 0-4 of a year label), in x order.
     */
    static String[] labels(Condition_searching c) {
        Calendar cal = Calendar.getInstance();
        // Starts from the period's first day. For a year that is January 1, so the month labels
        // run from January to December.
        cal.setTime(c.sdf_day.parse(c.day_from, new ParsePosition(0)));
        String[] keys;
        if (c.selectedCombo == 0) {
            keys = new String[24];
            for (int i = 0; i < keys.length; i++) keys[i] = String.format("%02d", i);
        } else if (c.selectedCombo == 3) {
            keys = new String[12];
            // substring(2) drops the first two digits of the year, so yyyy-MM becomes yy-MM, the
            // form the year query groups by.
            for (int i = 0; i < keys.length; i++, cal.add(Calendar.MONTH, 1)) keys[i] = c.sdf_month.format(cal.getTime()).substring(2);
        } else {
            // A week always has 7 labels. A month has as many labels as it has days, counted from
            // its first day.
            keys = new String[c.selectedCombo == 1 ? 7 : cal.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < keys.length; i++, cal.add(Calendar.DAY_OF_MONTH, 1)) keys[i] = c.sdf_day.format(cal.getTime());
        }
        return keys;
    }

    @OnClick(R.id.iv_back)
    void onActionBarBack(View view) {
        finish();
    }

    @OnClick({R.id.btn_trend_chart_left, R.id.btn_trend_chart_right, R.id.rl_spinner_right, R.id.rl_spinner_left,
            R.id.rl_spinner, R.id.btn_spinner})
    void onBtnClick(View view) {
        int combo = m_condition_searching.selectedCombo;
        switch (view.getId()) {
            case R.id.btn_trend_chart_left:
            case R.id.rl_spinner_left:
            case R.id.btn_trend_chart_right:
            case R.id.rl_spinner_right:
                int step = view.getId() == R.id.btn_trend_chart_left || view.getId() == R.id.rl_spinner_left ? -1 : 1;
                int[] fields = {Calendar.DAY_OF_MONTH, Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
                // Moves m_calendar by one period; a week adds or subtracts 7 days. Calendar.add
                // carries into month and year, and a month step from day 31 into a 30-day month
                // lands on day 30.
                m_calendar.add(fields[combo], combo == 1 ? 7 * step : step);
                // Redraws the same period type at the new date.
                onReceivedData(combo);
                break;
            default:
                // Other ids open the menu. Each choice's text is worked out for m_calendar, so it
                // shows what that period would cover.
                comboFragment.menuShow(combo, detail(searching(0, m_calendar)), detail(searching(1, m_calendar)),
                        detail(searching(2, m_calendar)), detail(searching(3, m_calendar)));
                break;
        }
    }
}
