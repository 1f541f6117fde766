/*
 * Maps values from minValue to maxValue onto a horizontal track that is inset by two thumb radii
 * on each side. It draws the track, the selected span, two thumbs and their labels, and turns
 * touches into whole-number values. A touch-down picks the nearer thumb, and every down, move and
 * up moves that thumb; it is clamped so low never passes high. The listener is called only when a
 * value actually changes. Subclasses change the range by assigning maxValue in their constructor.
 */
package com.jalnotro.helpservice.view.DoubleSlideSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar with two thumbs for the used-car price, 0 to 55 (万) in whole steps; 55 stands for
 * "no upper limit". Dragging a thumb reports the low and high value to the OnRangeListener. The
 * range is kept in minValue/maxValue so a bar for another quantity only sets those.
 */
public class AutoPriceDoubleSlideSeekBar extends View {
    protected float minValue = 0;
    protected float maxValue = 55;

    /**
     * NaN means unset, and low() and high() then fall back to minValue and maxValue. This lets a
     * subclass's new maxValue take effect without resetting these fields.
     */
    private float lowValue = Float.NaN;
    private float highValue = Float.NaN;
    private boolean draggingLow;
    private OnRangeListener onRangeListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public AutoPriceDoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public AutoPriceDoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#4F5FFF"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, density, Color.GRAY);
        // The thumb shadow comes from setShadowLayer, which on non-text shapes needs a software
        // layer on many Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);
        textPaint.setColor(Color.parseColor("#4F5FFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnRangeListener(OnRangeListener onRangeListener) {
        this.onRangeListener = onRangeListener;
    }

    private float low() {
        return Float.isNaN(lowValue) ? minValue : lowValue;
    }

    private float high() {
        return Float.isNaN(highValue) ? maxValue : highValue;
    }

    private float left() {
        return getPaddingLeft() + thumbRadius * 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius * 2;
    }

    private float toX(float value) {
        // Example: with left 40 and right 340, value 11 in 0..55 maps to 40 + 300 * 11 / 55 = 100.
        return left() + (right() - left()) * (value - minValue) / (maxValue - minValue);
    }

    private float toValue(float x) {
        // The ratio is clamped to 0..1, so a drag past either end stops at min or max, and the
        // value is then rounded to a whole step. For example, x = 103 gives (103 - 40) / 300 =
        // 0.21, then 0.21 * 55 = 11.55, which rounds to 12.
        float ratio = Math.max(0, Math.min(1, (x - left()) / (right() - left())));
        return Math.round(minValue + ratio * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one thumb diameter plus two text heights plus padding; the width
        // takes whatever the parent allows.
        int wanted = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius * 1.5f;
        float lowX = toX(low());
        float highX = toX(high());
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        canvas.drawLine(lowX, cy, highX, cy, rangePaint);
        canvas.drawCircle(lowX, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(highX, cy, thumbRadius, thumbPaint);
        float ty = cy - thumbRadius * 1.6f;
        canvas.drawText(String.format("%.0f", low()), lowX, ty, textPaint);
        canvas.drawText(high() >= maxValue ? "不限" : String.format("%.0f", high()), highX, ty, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent stops intercepting while a thumb is dragged, so a scrolling container
                // cannot take the moves. Interception is allowed again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // An equal distance goes to the low thumb.
                draggingLow = Math.abs(x - toX(low())) <= Math.abs(x - toX(high()));
                // Both thumbs at the top end: move the low one, at the bottom end the high one.
                if (low() == high()) {
                    // Otherwise a touch left of the overlapping pair drags low and one at or right
                    // of it drags high.
                    draggingLow = low() >= maxValue || x < toX(low());
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                moveTo(x);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float value = toValue(x);
        float oldLow = low();
        float oldHigh = high();
        if (draggingLow) {
            // Clamping against the other thumb lets the thumbs meet but not cross: dragging low to
            // 40 while high is 30 leaves both at 30.
            lowValue = Math.min(value, high());
        } else {
            highValue = Math.max(value, low());
        }
        invalidate();
        // The comparison with the values from before the move keeps moves within one rounded step
        // from notifying again.
        if (onRangeListener != null && (oldLow != low() || oldHigh != high())) {
            onRangeListener.onRange(low(), high());
        }
    }

    public interface OnRangeListener {
        void onRange(float low, float high);
    }
}
