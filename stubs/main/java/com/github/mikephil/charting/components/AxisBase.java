// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.AxisBase), which is
// not served: an axis holding the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The label of a value: the formatter's text, or the whole number when none is set. */
    public String getFormattedLabel(float value) {
        if (valueFormatter == null) {
            return Integer.toString((int) value);
        }
        return valueFormatter.getFormattedValue(value, this);
    }
}
