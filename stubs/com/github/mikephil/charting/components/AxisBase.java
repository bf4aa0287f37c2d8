// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: the part of AxisBase that the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** Axis settings: grid lines, label spacing and count, the lower bound and the label formatter. */
public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected float granularity = 1f;
    protected boolean granularityEnabled = false;
    protected int labelCount = 6;
    protected float[] gridDash;
    protected boolean customAxisMin = false;
    protected float axisMinimum = 0f;
    protected IndexAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }

    /** The smallest step between two labels; setting it also turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }
    public float getGranularity() { return granularity; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public boolean isGranularityEnabled() { return granularityEnabled; }

    /** How many labels the axis aims for, kept within 2..25 as in the library. */
    public void setLabelCount(float count) { labelCount = Math.max(2, Math.min(25, (int) count)); }
    public int getLabelCount() { return labelCount; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }
    /** Dash length, gap and phase of the grid lines, or null for solid lines. */
    public float[] getGridDash() { return gridDash; }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }
    public boolean isAxisMinCustom() { return customAxisMin; }
    /**
     * This gives only the value passed to setAxisMinimum, else 0, while the library also reports
     * the minimum it computes from the data.
     */
    public float getAxisMinimum() { return axisMinimum; }

    public void setValueFormatter(IndexAxisValueFormatter formatter) { valueFormatter = formatter; }
    /**
     * This is null until set, while the library hands back a default formatter instead.
     */
    public IndexAxisValueFormatter getValueFormatter() { return valueFormatter; }
}
