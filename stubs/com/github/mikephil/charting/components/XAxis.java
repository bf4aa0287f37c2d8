// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: the part of XAxis that the app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis: where its labels sit and how far they are turned. */
public class XAxis extends AxisBase {

    /**
     * The library also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE, but this stub knows only two.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle = 0f;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }

    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }
    public float getLabelRotationAngle() { return labelRotationAngle; }
}
