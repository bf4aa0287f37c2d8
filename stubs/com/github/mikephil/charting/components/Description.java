// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: Description, the chart's corner caption. The app sets no caption text and switches it
// off, so the stand-in keeps only the inherited switches.
package com.github.mikephil.charting.components;

/**
 * The chart in this stub never draws a description, while the library draws its text in a corner.
 */
public class Description extends ComponentBase {
}
