// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: the part of ComponentBase that the app calls. Text sizes are in dp, as in the library.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart component shares: whether it is drawn, and its text size and colour. */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    public void setTextSize(float size) { textSize = Math.max(6f, Math.min(24f, size)); }
    public float getTextSize() { return textSize; }

    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
}
