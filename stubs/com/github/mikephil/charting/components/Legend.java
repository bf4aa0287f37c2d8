// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: Legend, drawn by the chart under the axes (one colour square and label per data set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
