/*
 * Turns chart x-axis indexes into labels for TrendChartActivity's line chart, picking the format
 * from the activity's selectedCombo (0 day, 1 week, 2 month, 3 year). The constructor keeps the
 * supplied label array for week or year mode and only its length for month mode. getFormattedValue
 * reads selectedCombo again on every call, and both methods cast the context, so it must be a
 * TrendChartActivity.
 */
package com.lge.puricaremini.activity;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class YearXAxisFormatter implements IAxisValueFormatter {
    protected String[] strXvalue;
    protected String[] strXvalue2;
    private LineChart chart;
    private Context context;
    private int nSizeOfXAxis_Month = 0;

    public YearXAxisFormatter(LineChart chart, Context context, String[] xValues ) {
        this.chart = chart;
        this.context = context;
        switch (((TrendChartActivity)context).m_condition_searching.selectedCombo)
        {
            case 2: //month chart
                // Month labels are computed from the index, so only the count is kept.
                nSizeOfXAxis_Month = xValues.length;
                break;
            case 3: //year chart
                strXvalue2 = new String[100];
                strXvalue2 = xValues;
                break;
            case 1: //week chart
                strXvalue = new String[100];
                strXvalue = xValues;
                break;
                default:
                    break;
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        if (((TrendChartActivity)context).m_condition_searching.selectedCombo == 0) { //day chart
            // Indexes are zero-based, so index 0 is shown as 1.
            return Integer.toString((int)value+1);
        }
        else if (1 == ((TrendChartActivity)context).m_condition_searching.selectedCombo) { //week chart
            // Keeps characters 5 through 9 of the week label; indexes of 7 or more skip this and
            // fall through to the plain index.
            if(value < 7)
                return strXvalue[(int)value].substring(5, 10);
        }
        else if (2 == ((TrendChartActivity)context).m_condition_searching.selectedCombo) { //month chart
            // Like day mode, index 0 is shown as 1.
            return Integer.toString((int)value+1);
        }
        else if (3 == ((TrendChartActivity)context).m_condition_searching.selectedCombo) { //year chart
            // Keeps the first five characters of the year-mode label.
            return strXvalue2[(int) value].substring(0, 5);
        }

        // Plain truncated index, returned for unknown modes and for week indexes of 7 or more; for
        // example, 7.0 gives "7".
        return Integer.toString((int)value);
    }
}
