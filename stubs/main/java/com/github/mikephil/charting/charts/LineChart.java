// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.LineChart), which is not
// served: a view that draws each data set as a polyline with a dot per entry, every segment and
// dot in its entry's colour, and the x axis labels from the axis formatter under the entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(10 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the data to show; call invalidate() to redraw. */
    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }

        // Value range over all entries; y starts at 0 so heights compare between charts.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        boolean any = false;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
                any = true;
            }
        }
        if (!any) {
            return;
        }
        if (maxY <= 0f) {
            maxY = 1f;
        }

        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 12 * density;
        float right = getWidth() - getPaddingRight() - 12 * density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - labelPaint.getTextSize() - 8 * density;
        // A single x value sits in the middle.
        float scaleX = maxX > minX ? (right - left) / (maxX - minX) : 0f;
        float originX = maxX > minX ? left : (left + right) / 2;
        float dot = 3 * density;

        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = originX + (e.getX() - minX) * scaleX;
                float py = bottom - e.getY() / maxY * (bottom - top);
                linePaint.setColor(set.getColor(i));
                if (i > 0) {
                    canvas.drawLine(prevX, prevY, px, py, linePaint);
                }
                canvas.drawCircle(px, py, dot, linePaint);
                prevX = px;
                prevY = py;
            }
        }

        // Labels only at the x values of the first set's entries, skipping those that would
        // overlap the previous one.
        LineDataSet first = data.getDataSetByIndex(0);
        float lastRight = -Float.MAX_VALUE;
        float baseline = getHeight() - getPaddingBottom() - 4 * density;
        for (int i = 0; i < first.getEntryCount(); i++) {
            float x = first.getEntryForIndex(i).getX();
            float px = originX + (x - minX) * scaleX;
            String label = xAxis.getFormattedLabel(x);
            float half = labelPaint.measureText(label) / 2;
            if (px - half > lastRight + 2 * density) {
                canvas.drawText(label, px, baseline, labelPaint);
                lastRight = px + half;
            }
        }
    }
}
