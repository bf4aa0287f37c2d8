// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: the part of YAxis that the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis: the room left above the highest value. */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public enum AxisDependency { LEFT, RIGHT }

    private float spaceTop = 10f;

    /**
     * This is ignored here, while the library moves the labels inside or outside the chart.
     */
    public void setPosition(YAxisLabelPosition position) { }

    /** Room above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) { spaceTop = percent; }
    public float getSpaceTop() { return spaceTop; }
}
