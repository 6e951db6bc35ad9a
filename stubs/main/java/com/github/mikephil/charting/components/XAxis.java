// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.XAxis), which is not
// served: the horizontal axis of a chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
