/*
 * Stand-in for MPAndroidChart 3.0.3 (PhilJay, com.github.mikephil.charting), which no registry serves:
 * a pie chart drawn with Canvas: slices in proportion to their values from the rotation angle,
 * entry labels inside or outside the slices (outside ones joined by a line), optional values. No
 * hole, centre text or rotation by touch is drawn; the app turns those off.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Text size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.abs(e.getValue());
        if (total <= 0f) return;

        float left = getPaddingLeft() + dp(extraLeft), top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);
        boolean outside = drawEntryLabels && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        labelPaint.setTextSize(dp(entryLabelTextSize));
        // Outside labels need room for the line and one text line around the circle.
        float margin = outside ? labelPaint.getFontSpacing() + dp(16) : 0f;
        float radius = Math.min(right - left, bottom - top) / 2f - margin;
        if (radius <= 0) return;
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        viewPortHandler.getContentRect().set(oval);

        float sliceGap = dp(set.getSliceSpace());
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            slicePaint.setColor(set.getColor(i));
            float gapDeg = sweep > 0 ? (float) Math.toDegrees(sliceGap / radius) : 0f;
            canvas.drawArc(oval, angle + gapDeg / 2f, Math.max(0f, sweep - gapDeg), true, slicePaint);

            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String text = labelText(e, total);
            if (text != null) {
                // Label and value share one line in the entry label colour and size;
                // MPAndroidChart draws the value on its own line in the data's value text colour
                // and size, with the label under it.
                labelPaint.setColor(entryLabelColor);
                Paint.FontMetrics fm = labelPaint.getFontMetrics();
                if (outside) {
                    float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                    float r2 = radius + dp(10);
                    float x2 = cx + cos * r2, y2 = cy + sin * r2;
                    float x3 = x2 + (cos >= 0 ? dp(8) : -dp(8));
                    linePaint.setColor(set.getValueLineColor());
                    canvas.drawLine(cx + cos * r1, cy + sin * r1, x2, y2, linePaint);
                    canvas.drawLine(x2, y2, x3, y2, linePaint);
                    labelPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2 - (fm.ascent + fm.descent) / 2f, labelPaint);
                } else {
                    labelPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + cos * radius * 0.6f, cy + sin * radius * 0.6f - (fm.ascent + fm.descent) / 2f, labelPaint);
                }
            }
            angle += sweep;
        }
    }

    /** The entry label, the value (as percent of the total), both, or null. */
    private String labelText(PieEntry e, float total) {
        String label = drawEntryLabels ? e.getLabel() : null;
        String value = null;
        if (data.isDrawValuesEnabled()) {
            // The formatter always gets the share in percent, as if percent values were switched
            // on; MPAndroidChart passes the raw value unless setUsePercentValues(true) is called.
            float percent = Math.abs(e.getValue()) / total * 100f;
            value = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(percent, e, 0, viewPortHandler)
                    : String.valueOf(e.getValue());
        }
        if (label == null) return value;
        return value == null ? label : label + " " + value;
    }
}
