// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: BarChart, an inflatable View that draws each entry as a bar from the axis minimum up
// to its value, scaled to the data, with the value written above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    @Override
    protected float xPadding() { return 0.5f; }

    @Override
    protected void drawData(Canvas canvas, RectF content, float fromX, float toX, float minY, float maxY) {
        float xScale = content.width() / (toX - fromX);
        float yScale = content.height() / (maxY - minY);
        float half = data.getBarWidth() / 2f;
        boolean values = data.getEntryCount() < maxVisibleValueCount;
        for (BarDataSet set : data.getDataSets()) {
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (BarEntry e : set.getValues()) {
                float left = content.left + (e.getX() - half - fromX) * xScale;
                float right = content.left + (e.getX() + half - fromX) * xScale;
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    // The shadow colour is fixed here, while the library takes it from the data
                    // set's bar shadow colour.
                    paint.setColor(0x22000000);
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float top = content.bottom - (e.getY() * phase - minY) * yScale;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, content.bottom), right, content.bottom, paint);
                if (values && set.isDrawValuesEnabled()) {
                    float y = drawValueAboveBar ? top - dp(4) : top + textPaint.getTextSize();
                    canvas.drawText(valueText(e.getY()), (left + right) / 2f, y, textPaint);
                }
            }
        }
    }
}
