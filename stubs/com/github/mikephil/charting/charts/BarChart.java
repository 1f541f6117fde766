/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * a bar chart drawn with Canvas. The x axis shows a window of the visible x range that can be
 * dragged sideways; bars are scaled against the left axis range (or the largest value), values
 * are written above the bars and x labels below. A tap on a bar highlights it and reports it to
 * the OnChartValueSelectedListener with its pixel position. The stand-in does not zoom: the
 * scale setters are accepted and scaling stays off, as the app sets it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;

import java.text.DecimalFormat;

public class BarChart extends Chart<BarData> {

    /**
     * The description and legend are only held here; neither chart subclass draws them, unlike
     * MPAndroidChart, which draws both by default.
     */
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private float visibleXRangeMax = Float.MAX_VALUE;
    /** Left edge of the visible x window. */
    private float viewXMin = Float.NaN;
    private Highlight highlighted;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final DecimalFormat defaultFormat = new DecimalFormat("0.0");

    private float downX, lastX, lastY;
    private boolean dragging;
    private final int touchSlop;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.GRAY);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** The highlight always covers the whole bar in the stand-in. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /**
     * Only the maximum is kept and minXRange is ignored, whereas MPAndroidChart also uses the
     * minimum to limit how far the user can zoom in.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMax = maxXRange;
        invalidate();
    }

    /** Moves the visible window so that its left edge is at xValue (kept inside the data). */
    public void moveViewToX(float xValue) {
        viewXMin = xValue;
        invalidate();
    }

    @Override
    public void setData(BarData data) {
        highlighted = null;
        super.setData(data);
    }

    private float xMin() {
        if (xAxis.isAxisMinCustom()) return xAxis.getAxisMinimum();
        float min = Float.MAX_VALUE;
        if (data != null) for (BarDataSet s : data.getDataSets()) for (BarEntry e : s.getEntries())
            min = Math.min(min, e.getX() - data.getBarWidth() / 2f);
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private float xMax() {
        if (xAxis.isAxisMaxCustom()) return xAxis.getAxisMaximum();
        float max = -Float.MAX_VALUE;
        if (data != null) for (BarDataSet s : data.getDataSets()) for (BarEntry e : s.getEntries())
            max = Math.max(max, e.getX() + data.getBarWidth() / 2f);
        return max == -Float.MAX_VALUE ? 1f : max;
    }

    private float yMin() {
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
    }

    private float yMax() {
        if (axisLeft.isAxisMaxCustom() && axisLeft.getAxisMaximum() > yMin()) return axisLeft.getAxisMaximum();
        float max = 0f;
        if (data != null) for (BarDataSet s : data.getDataSets()) for (BarEntry e : s.getEntries())
            max = Math.max(max, e.getY());
        return max <= yMin() ? yMin() + 1f : max * 1.1f;
    }

    private float range() {
        return Math.max(0.0001f, Math.min(visibleXRangeMax, xMax() - xMin()));
    }

    private float clampedViewXMin() {
        float min = xMin(), maxStart = xMax() - range();
        float v = Float.isNaN(viewXMin) ? min : viewXMin;
        return Math.max(min, Math.min(maxStart, v));
    }

    private float xPx(float x) {
        return content.left + (x - clampedViewXMin()) / range() * content.width();
    }

    private float yPx(float y) {
        float min = yMin(), max = yMax();
        return content.bottom - (Math.max(min, Math.min(max, y)) - min) / (max - min) * content.height() * phaseY;
    }

    private void computeContent() {
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float labelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textPaint.getFontSpacing() + dp(4) : 0f;
        textPaint.setTextSize(dp(data == null ? 9f : data.getValueTextSize()));
        float valueHeight = textPaint.getFontSpacing() + dp(2);
        float top = getPaddingTop() + dp(extraTop) + valueHeight;
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= labelHeight; else top += labelHeight;
        content.set(getPaddingLeft() + dp(extraLeft) + dp(5), top,
                getWidth() - getPaddingRight() - dp(extraRight) - dp(5), bottom);
        viewPortHandler.getContentRect().set(content);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeContent();
        if (data == null || content.width() <= 0 || content.height() <= 0) return;

        float barWidth = data.getBarWidth();
        canvas.save();
        canvas.clipRect(content.left, getPaddingTop(), content.right, getHeight() - getPaddingBottom());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setColor(data.getValueTextColor());
        for (int j = 0; j < data.getDataSets().size(); j++) {
            BarDataSet set = data.getDataSets().get(j);
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float l = xPx(e.getX() - barWidth / 2f), r = xPx(e.getX() + barWidth / 2f);
                if (r < content.left || l > content.right) continue;
                float top = yPx(e.getY()), bottom = yPx(yMin());
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(l, top, r, bottom, barPaint);
                if (highlighted != null && highlighted.getDataSetIndex() == j && highlighted.getX() == e.getX()) {
                    barPaint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(l, top, r, bottom, barPaint);
                }
                if (data.isDrawValuesEnabled()) {
                    String text = data.getValueFormatter() != null
                            ? data.getValueFormatter().getFormattedValue(e.getY(), e, j, viewPortHandler)
                            : defaultFormat.format(e.getY());
                    canvas.drawText(text, (l + r) / 2f, top - dp(3), textPaint);
                }
            }
        }

        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(Color.DKGRAY);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(4) - fm.ascent
                    : content.top - dp(4) - fm.descent;
            float shift = xAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0f;
            // A label goes at every whole x step across the data (shifted by a half when centred),
            // whatever the axis label count; MPAndroidChart spaces labels by that count and the
            // axis granularity.
            for (int i = (int) Math.floor(xMin()); i + shift <= xMax(); i++) {
                float pos = i + shift;
                float px = xPx(pos);
                if (px < content.left - content.width() || px > content.right + content.width()) continue;
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(pos, xAxis)
                        : String.valueOf(pos);
                canvas.drawText(label, px, y, textPaint);
            }
        }
        canvas.restore();

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        // For both y axes only the axis line is drawn; their value labels and grid lines, which
        // MPAndroidChart draws by default, never appear.
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(axisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                if (gestureListener != null) gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dragEnabled && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float dX = event.getX() - lastX, dY = event.getY() - lastY;
                    viewXMin = clampedViewXMin() - dX / content.width() * range();
                    viewXMin = clampedViewXMin();
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    if (gestureListener != null) gestureListener.onChartTranslate(event, dX, dY);
                }
                return true;
            // Lifting the finger stops a drag at once; there is no fling that keeps the chart
            // scrolling, which MPAndroidChart does by default.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (gestureListener != null) gestureListener.onChartSingleTapped(event);
                    if (highlightPerTapEnabled) highlightAt(event.getX());
                    performClick();
                }
                if (gestureListener != null) gestureListener.onChartGestureEnd(event,
                        dragging ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A tap on the bar that is already highlighted selects it again and reports onValueSelected
     * once more, unlike MPAndroidChart, which clears the highlight and calls onNothingSelected.
     */
    private void highlightAt(float px) {
        float barWidth = data.getBarWidth();
        for (int j = 0; j < data.getDataSets().size(); j++) {
            BarDataSet set = data.getDataSets().get(j);
            if (!set.isHighlightEnabled()) continue;
            for (BarEntry e : set.getEntries()) {
                if (px >= xPx(e.getX() - barWidth / 2f) && px <= xPx(e.getX() + barWidth / 2f)) {
                    highlighted = new Highlight(e.getX(), e.getY(), j, xPx(e.getX()), yPx(e.getY()));
                    invalidate();
                    if (selectionListener != null) selectionListener.onValueSelected(e, highlighted);
                    return;
                }
            }
        }
        highlighted = null;
        invalidate();
        if (selectionListener != null) selectionListener.onNothingSelected();
    }
}
