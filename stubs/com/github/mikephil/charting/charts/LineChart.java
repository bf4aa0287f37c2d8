// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: LineChart, an inflatable View that draws each data set as a line through its entries,
// scaled to the data, with circles and values at the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected float xPadding() { return 0f; }

    @Override
    protected void drawData(Canvas canvas, RectF content, float fromX, float toX, float minY, float maxY) {
        float xScale = toX > fromX ? content.width() / (toX - fromX) : 0f;
        float yScale = content.height() / (maxY - minY);
        // Here only entries inside fromX..toX count toward maxVisibleValueCount, whereas the
        // library counts every entry of the data, scaled by the zoom.
        int visible = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) if (e.getX() >= fromX && e.getX() <= toX) visible++;
        }
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float[] xs = new float[set.getEntryCount()];
            float[] ys = new float[xs.length];
            for (int i = 0; i < xs.length; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = toX > fromX ? content.left + (e.getX() - fromX) * xScale : content.centerX();
                ys[i] = content.bottom - (e.getY() * phase - minY) * yScale;
                if (i == 0) path.moveTo(xs[i], ys[i]); else path.lineTo(xs[i], ys[i]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < xs.length; i++) {
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                if (set.isDrawValuesEnabled() && visible < maxVisibleValueCount) {
                    // Values sit a fixed 6 dp above the point here, whereas the library lifts them
                    // by 1.75 times the circle radius, halved when circles are off.
                    canvas.drawText(valueText(set.getEntryForIndex(i).getY()), xs[i], ys[i] - dp(6), textPaint);
                }
            }
        }
    }
}
