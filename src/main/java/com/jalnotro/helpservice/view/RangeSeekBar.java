/*
 * Maps values to x positions on a track inset by one thumb radius on each side, so a thumb at
 * either end value stays whole inside the padding. A touch picks the nearer thumb on ACTION_DOWN
 * and moves it through toValue, which clamps into [minValue, maxValue]; moveThumb then keeps the
 * left value from passing the right one. leftValue and rightValue start at the two ends. Every
 * change from setValue or a drag redraws and reports the pair to the listener.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range between android:min and android:max of the layout
 * (0 and 100 if not given). Dragging a thumb, or setValue, reports the range to the
 * OnRangeChangedListener.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels. It is also the inset of each track end.
     */
    private final float thumbRadius;
    private final float trackHeight;
    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue;
    private float rightValue;
    /** 0: no thumb held, 1: left thumb, 2: right thumb. */
    private int dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 3 * density;
        if (attrs != null) {
            // android.R.attr.max sorts before android.R.attr.min.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
            // getFloat returns the given default when the attribute is absent, so a missing
            // android:max keeps 100 and a missing android:min keeps 0.
            maxValue = a.getFloat(0, maxValue);
            minValue = a.getFloat(1, minValue);
            a.recycle();
        }
        leftValue = minValue;
        rightValue = maxValue;
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        rangePaint.setColor(Color.parseColor("#4F5FFF"));
        thumbPaint.setColor(Color.WHITE);
        thumbEdgePaint.setColor(Color.parseColor("#4F5FFF"));
        thumbEdgePaint.setStyle(Paint.Style.STROKE);
        thumbEdgePaint.setStrokeWidth(2 * density);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the thumbs on the given values (kept within the bar and in order).
     */
    public void setValue(float min, float max) {
        // Arguments are sorted and clamped. With a 0..100 range, setValue(80, 20) gives 20 and 80,
        // and setValue(-10, 150) gives 0 and 100. The listener is called even when nothing
        // changed.
        leftValue = clamp(Math.min(min, max));
        rightValue = clamp(Math.max(min, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue);
        }
    }

    private float clamp(float v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb diameter plus vertical padding plus 4 px, e.g. 52 px at density
        // 2 with no padding. The width takes whatever the parent offers.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        // Track length in pixels. It is at least 1, so toValue never divides by zero on a view
        // narrower than two thumb radii.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2);
    }

    /**
     * Example at 300 px wide with no padding and a thumbRadius of 24: left() is 24 and width() is
     * 252, so value 50 of 0..100 lands at 24 + 126 = 150.
     */
    private float toX(float value) {
        float span = maxValue - minValue;
        // An empty or reversed range puts every value at the left end.
        return left() + (span <= 0 ? 0 : (value - minValue) / span * width());
    }

    private float toValue(float x) {
        // Inverse of toX: x = 150 gives 50 again, and touches beyond either end of the track clamp
        // to that end's value.
        return clamp(minValue + (x - left()) / width() * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawRect(left(), cy - trackHeight / 2, left() + width(), cy + trackHeight / 2, trackPaint);
        float lx = toX(leftValue);
        float rx = toX(rightValue);
        canvas.drawRect(lx, cy - trackHeight / 2, rx, cy + trackHeight / 2, rangePaint);
        for (float x : new float[]{lx, rx}) {
            // The radius is reduced by the stroke width so the ring stays inside thumbRadius. The
            // right thumb is drawn last, so it covers the left one when they meet.
            canvas.drawCircle(x, cy, thumbRadius - thumbEdgePaint.getStrokeWidth(), thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius - thumbEdgePaint.getStrokeWidth(), thumbEdgePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar consumes nothing, so the touch goes on to other views.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(leftValue));
                float dr = Math.abs(x - toX(rightValue));
                // On top of each other the thumb is taken in the direction of the drag later on.
                dragging = dl < dr || (dl == dr && x < toX(leftValue)) ? 1 : 2;
                // Stops a scrolling parent from taking over the drag. The request is released
                // again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point at once.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = toValue(x);
        if (dragging == 1) {
            // The held thumb can meet the other one but not pass it.
            leftValue = Math.min(value, rightValue);
        } else if (dragging == 2) {
            rightValue = Math.max(value, leftValue);
        } else {
            // With no thumb held there is no redraw and no report.
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue);
        }
    }
}
