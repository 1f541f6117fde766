/*
 * Draws a filled disc, a ring arc that shrinks clockwise from the top as the fraction left falls
 * from 1 to 0, and the whole seconds left, rounded up. setDuration owns a single ValueAnimator
 * that drives that fraction linearly. cancel() and detaching from the window discard the animator,
 * and only an animator that runs to its end calls the listener.
 */
package com.jalnotro.helpservice.module_video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The combo ring of a chosen gift: a ring that empties over the given time, the seconds left in
 * the middle; at the end the listener is told. cancel() stops it without telling.
 */
public class CountDownProgressBar extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /** Part of the time still left, 1 at the start and 0 at the end. */
    private float left = 1f;
    private int durationMs;

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(Color.parseColor("#FE585C"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#FFC22B"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /** Starts the count of durationMs milliseconds again from full. */
    public void setDuration(int durationMs, OnFinishListener listener) {
        // Cancelling the old animator first sets its cancelled flag, so its listener stays silent
        // and it can no longer overwrite left.
        cancel();
        this.durationMs = durationMs;
        left = 1f;
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            left = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to each animator. ValueAnimator calls onAnimationEnd after
            // onAnimationCancel too, so without this flag a cancelled count would still report
            // that it finished.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    /** Stops the count; the listener is not told. */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference makes a second cancel() do nothing.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it does not keep redrawing a view that is gone; the listener is
        // not called.
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring's outer edge inside the view; for example, a
        // 3 dp stroke at density 2 is 6 px wide, giving an inset of 3 px.
        float inset = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2 - inset, backPaint);
        oval.set(cx - size / 2 + inset, cy - size / 2 + inset, cx + size / 2 - inset, cy + size / 2 - inset);
        // The arc starts at -90 degrees, the top, and sweeps 360 * left degrees, so at left 0.25 a
        // quarter arc remains.
        canvas.drawArc(oval, -90, 360 * left, false, ringPaint);
        // Rounding up means the number reaches 0 only at the very end: 5000 ms at left 0.5 gives
        // ceil(2.5) = 3. Before setDuration is called, durationMs is 0, so 0 is shown.
        int seconds = (int) Math.ceil(durationMs * left / 1000f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the digits vertically on
        // cy.
        canvas.drawText(String.valueOf(seconds), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
