/*
 * Draws a white filled circle at the view's centre whose radius swings between 50 and 400 pixels,
 * growing for 500 ms and then shrinking for 500 ms, without end. The animator's update callback
 * stores the radius and requests a redraw, onDraw paints it, and attach and detach restart and
 * cancel the animator.
 */
package com.jalnotro.helpservice.module_video.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * <pre>
 *     desc  : 呼吸效果
 * </pre>
 */
public class BreatheAnimatorView extends View {
    private static final String TAG = "AnimatorView";

    private Paint mPaint;
    /**
     * Starts at 50 to match the animator's first value, so a frame drawn before any update already
     * shows the smallest circle.
     */
    private int mRadius = 50;
    private ValueAnimator mAnimator;

    public BreatheAnimatorView(Context context) {
        this(context, null);
    }

    public BreatheAnimatorView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        // 从50变到400
        mAnimator = ValueAnimator.ofInt(50, 400);
        mAnimator.setStartDelay(10);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with INFINITE repeats plays 50→400 and then 400→50, giving a smooth pulse
        // instead of a jump back to 50.
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setDuration(500);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mRadius = (int) valueAnimator.getAnimatedValue();
                // Without invalidate the new radius would only appear on the next unrelated
                // redraw.
                invalidate();
            }
        });
        mAnimator.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 将坐标系原点位置移动到画布中心
        canvas.translate(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        canvas.drawCircle(0, 0, mRadius, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach cancels the animator, so reattaching restarts it; the isStarted check avoids
        // restarting the run begun in init.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
