// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay, Apache 2.0), which no registry
// here serves: what the app calls of Chart and BarLineChartBase. A View that keeps its data, axes and
// settings and draws them in onDraw: the data (by the subclass), the axis labels (x labels from the
// formatter), grid lines, the legend, and a short text while it has no data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.Locale;

public abstract class Chart<T extends ChartData<? extends DataSet<?>>> extends View {

    protected T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final float[] extraOffsets = new float[4];
    private boolean touchEnabled = true, dragEnabled = true, drawGridBackground = false;
    protected int maxVisibleValueCount = 100;
    /** Widest x range shown at once, and the x value at the left edge of the view. */
    private float visibleXRangeMax = Float.MAX_VALUE;
    private float viewLeftX = -Float.MAX_VALUE;
    /** Grows from 0 to 1 while animateXY runs. */
    protected float phase = 1f;
    private float lastTouchX;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }
    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        xAxis.setEnabled(true);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }
    public T getData() { return data; }

    /** Removes the data; the chart then shows its no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }

    /** Extra room around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }

    /**
     * These three zoom switches are ignored, so this chart never zooms, while the library's chart
     * scales on pinch and on double tap.
     */
    public void setScaleEnabled(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    /** Values are written beside the points only while fewer entries than this are visible. */
    public void setMaxVisibleValueCount(float count) { maxVisibleValueCount = (int) count; }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMax = range;
        invalidate();
    }

    /** Scrolls so that x is at the left edge of the view (as far as the data allows). */
    public void moveViewToX(float x) {
        viewLeftX = x;
        invalidate();
    }

    /**
     * The library reveals x and y on separate phases; here one phase scales only the y values,
     * over the longer of the two durations.
     */
    public void animateXY(float durationMillisX, float durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(a -> { phase = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    /** The room the data takes beyond its lowest and highest x (half a bar for bar charts). */
    protected abstract float xPadding();

    /** Draws the data into content, mapping x in [fromX, toX] and y in [minY, maxY]. */
    protected abstract void drawData(Canvas canvas, RectF content, float fromX, float toX, float minY, float maxY);

    private float fullXRange() { return data.getXMax() - data.getXMin() + 2 * xPadding(); }
    private float visibleXRange() {
        return data == null || data.getEntryCount() == 0 ? 0f : Math.min(visibleXRangeMax, fullXRange());
    }
    private float visibleFrom() {
        if (data == null || data.getEntryCount() == 0) return 0f;
        float lowest = data.getXMin() - xPadding();
        float highest = lowest + fullXRange() - visibleXRange();
        return Math.max(lowest, Math.min(highest, viewLeftX));
    }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    protected String valueText(float value) {
        return String.format(Locale.US, value == Math.round(value) ? "%.0f" : "%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !dragEnabled || data == null || visibleXRange() >= fullXRange()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getWidth() > 0) {
            float from = visibleFrom() - (event.getX() - lastTouchX) * visibleXRange() / getWidth();
            moveViewToX(from);
        }
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float fromX = visibleFrom();
        float toX = fromX + visibleXRange();
        YAxis yAxis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        float minY = yAxis.isAxisMinCustom() ? yAxis.getAxisMinimum() : Math.min(0f, data.getYMin());
        float maxY = Math.max(data.getYMax(), minY);
        maxY += (maxY - minY) * yAxis.getSpaceTop() / 100f;
        if (maxY <= minY) maxY = minY + 1f;

        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                ? textPaint.getTextSize() * (xAxis.getLabelRotationAngle() == 0f ? 1.6f : 4f) : 0f;
        float legendRoom = legend.isEnabled() ? dp(legend.getTextSize()) * 2f : 0f;
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelRoom = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                ? textPaint.measureText(valueText(maxY)) + dp(6) : 0f;
        RectF content = new RectF(
                getPaddingLeft() + dp(extraOffsets[0]) + yLabelRoom,
                getPaddingTop() + dp(extraOffsets[1]) + dp(10),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]) - dp(10),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - xLabelRoom - legendRoom);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, content, minY, maxY);
        drawXAxis(canvas, content, fromX, toX);
        canvas.save();
        canvas.clipRect(content.left - dp(16), 0, content.right + dp(16), getHeight());
        drawData(canvas, content, fromX, toX, minY, maxY);
        canvas.restore();
        if (legend.isEnabled()) drawLegend(canvas, content.bottom + xLabelRoom + dp(legend.getTextSize()) * 1.5f);
    }

    private void gridPaint(float[] dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.LTGRAY);
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
    }

    private void drawYAxis(Canvas canvas, RectF content, float minY, float maxY) {
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            int count = axis.getLabelCount();
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i < count; i++) {
                float value = minY + (maxY - minY) * i / (count - 1);
                float y = content.bottom - content.height() * i / (count - 1);
                if (axis.isDrawGridLinesEnabled()) {
                    gridPaint(axis.getGridDash());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    float x = axis == axisLeft ? content.left - dp(4) : content.right + dp(4);
                    canvas.drawText(valueText(value), x, y + textPaint.getTextSize() / 3f, textPaint);
                }
            }
        }
        paint.setPathEffect(null);
    }

    private void drawXAxis(Canvas canvas, RectF content, float fromX, float toX) {
        if (!xAxis.isEnabled()) return;
        float step = xAxis.isGranularityEnabled() ? Math.max(xAxis.getGranularity(), 1e-3f) : 1f;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        // Labels are thinned out only where neighbours would overlap.
        float widest = textPaint.getTextSize() * 1.5f;
        if (xAxis.getLabelRotationAngle() == 0f && xAxis.getValueFormatter() != null) {
            for (String label : xAxis.getValueFormatter().getValues()) widest = Math.max(widest, textPaint.measureText(label) + dp(4));
        }
        float perStep = step * content.width() / (toX - fromX);
        if (perStep > 0 && perStep < widest) step *= (float) Math.ceil(widest / perStep);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(xAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (float value = (float) Math.ceil(fromX / step) * step; value <= toX; value += step) {
            float x = content.left + (value - fromX) / (toX - fromX) * content.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint(xAxis.getGridDash());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (!xAxis.isDrawLabelsEnabled()) continue;
            String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(value) : valueText(value);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + textPaint.getTextSize() * 1.2f : content.top - dp(4);
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(label, x, y, textPaint);
            canvas.restore();
        }
        paint.setPathEffect(null);
    }

    private void drawLegend(Canvas canvas, float baseline) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float x = getPaddingLeft() + dp(8);
        float box = textPaint.getTextSize();
        for (DataSet<?> set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box * 1.5f;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + box * 1.5f;
        }
    }
}
