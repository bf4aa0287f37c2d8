// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: the part of LineDataSet that the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/** One line: its width and its point circles. */
public class LineDataSet extends DataSet<Entry> {

    private float lineWidth = 1f;
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 4f;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** In dp, kept within 0.2..10 as in the library. */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }
    public float getLineWidth() { return lineWidth; }

    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }

    /**
     * The radius is stored as given, while the library converts it from dp to pixels.
     */
    public void setCircleRadius(float radius) { if (radius >= 1f) circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }

    /**
     * These setters are empty, so the values passed in are dropped; the library stores them.
     */
    public void setDrawHighlightIndicators(boolean enabled) { }
    public void setHighlightEnabled(boolean enabled) { }
    public void setHighLightColor(int color) { }

    public void setAxisDependency(YAxis.AxisDependency dependency) { }
}
