/*
 * Custom View that draws three short red, round-capped strokes fanned out above its center, the
 * line burst of a like. The geometry comes from the center found in onMeasure and from dp offsets
 * converted by dp2px. setDuration creates or restarts a linear 0→200→0 animator whose updates
 * store currentValue and request a redraw. setClickEvent replays that animator on tap and needs
 * setDuration to have run first, because that is where the animator is created.
 */
package com.jalnotro.helpservice.module_video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LikeLineView extends View {
    private Paint mPaint;
    private float centerX;
    private float centerY;
    private int currentValue;
    /**
     * Peak of the animator's 0 → max → 0 range.
     */
    private int maxValue = 200;
    private ValueAnimator animator;
    private Context mContext;
    private int mWidth;
    private int mHeight;
    private Drawable drawableSelect;
    private Drawable drawableUnSelect;
    /**
     * Animation length in ms, kept so a tap can replay the animation with the same length.
     */
    private int duration;

    public LikeLineView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private int radius;

    public LikeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    public LikeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        // 20 dp in pixels, for example 60 at density 3.
        radius = dp2px(20);
        // Stroke width is in raw pixels, not dp, so the strokes look thinner on denser screens.
        mPaint.setStrokeWidth(8.0f);
        mPaint.setAntiAlias(true);
        //设置颜色为红色
        mPaint.setColor(Color.parseColor("#f24c58"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        //宽高
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(mWidth, mHeight);
        // Integer division happens before the float is stored: a width of 101 px gives centerX 50,
        // not 50.5.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
        Rect rect = new Rect(0, 0, 0, 0);
        Rect rect2 = new Rect(0, 0, 0, 0);
    }

    private void drawLine(Canvas canvas) {
        int result = (maxValue-currentValue)*(duration / 100) / maxValue/3;
        float x1 = centerX / 2;
        float y1 = centerY / 2f;
        float x2 = (centerX) - dp2px(8) - dp2px(result);
        float y2 = (centerY - centerY / 3f) - dp2px(result);

        Log.d("LikeView", "(centerX - dp2px(8) - result):" + x1 + " , " + x2);
        Log.d("LikeView", "(centerY - centerY / 3 - result):" + y1 + " , " + y2);

        // Each array is one segment (x0, y0, x1, y1) for drawLines. The left stroke slants from 6
        // dp to 2 dp left of center, the middle is vertical at 4 dp right, and the right stroke
        // slants from 14 dp to 11 dp right, all in the top third. For example, a height of 120 px
        // gives centerY 60, so the left stroke runs from y≈17.1 to 24 and the middle from 10 to
        // 20.
        float[] lines = {(centerX) - dp2px(6), centerY / 3.5f,
                (centerX) - dp2px(2), centerY / 2.5f,};
        float[] lines2 = {(centerX) + dp2px(4), centerY / 6f,
                (centerX) + dp2px(4), centerY / 3f,};

        float[] lines3 = {(centerX) + dp2px(14), centerY / 3.5f,
                (centerX) + dp2px(11), centerY / 2.5f,};


        Path path = new Path();
        path.lineTo(dp2px(100), dp2px(100));
        path.lineTo(dp2px(200), dp2px(0));
        canvas.drawLines(lines, mPaint);
        canvas.drawLines(lines2, mPaint);
        canvas.drawLines(lines3, mPaint);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // A running animator is cancelled and reused with the new length. Only the first call
        // creates it and adds the update listener, so listeners do not pile up across calls.
        if (animator != null) {
            animator.cancel();
        } else {
            // Rises to maxValue and back to 0 at constant speed, calling postInvalidate on each
            // frame.
            animator = ValueAnimator.ofInt(0, maxValue, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentValue = (int) animation.getAnimatedValue();
                    Log.d("LikeView", "currentValue:" + currentValue);
                    postInvalidate();
                }
            });

            animator.setInterpolator(new LinearInterpolator());
        }
        animator.setDuration(duration);
        animator.start();
    }

    public void setClickEvent() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animator.removeAllListeners();
                // end() finishes any current run at its last value, 0, so the replay below starts
                // from the beginning.
                animator.end();
                animator.cancel();
                animator.setDuration(duration);
                animator.start();
            }
        });
    }

    /**
     * Rounds half up: 6 dp at density 2.75 is 16.5 + 0.5, giving 17 px.
     */
    private int dp2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
