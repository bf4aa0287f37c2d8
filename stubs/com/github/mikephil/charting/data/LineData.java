// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: LineData, the lines of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super(null);
    }

    /** Adds a line; null is ignored, as in the library. */
    public void addDataSet(LineDataSet set) {
        if (set != null) dataSets.add(set);
    }
}
