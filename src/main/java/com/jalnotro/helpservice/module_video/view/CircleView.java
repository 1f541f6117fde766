/*
 * Draws a ring whose outer and inner radii are fractions of half the view's smaller side. Two
 * Property objects let an ObjectAnimator drive each fraction, and each setter posts a redraw. The
 * ring shows while the outer fraction is ahead of the inner one and disappears once the inner
 * catches up.
 */
package com.jalnotro.helpservice.module_video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * The burst ring behind the collection star: a ring whose outer edge grows with the outer
 * progress and whose inner edge follows with the inner progress (both 0..1).
 */
public class CircleView extends View {

    /**
     * Animator hooks for the inner fraction; they go through the getter and setter, so every
     * animated value also triggers a redraw.
     */
    public static final Property<CircleView, Float> INNER_CIRCLE_RADIUS_PROGRESS =
            new Property<CircleView, Float>(Float.class, "innerCircleRadiusProgress") {
                @Override
                public Float get(CircleView object) {
                    return object.getInnerCircleRadiusProgress();
                }

                @Override
                public void set(CircleView object, Float value) {
                    object.setInnerCircleRadiusProgress(value);
                }
            };

    public static final Property<CircleView, Float> OUTER_CIRCLE_RADIUS_PROGRESS =
            new Property<CircleView, Float>(Float.class, "outerCircleRadiusProgress") {
                @Override
                public Float get(CircleView object) {
                    return object.getOuterCircleRadiusProgress();
                }

                @Override
                public void set(CircleView object, Float value) {
                    object.setOuterCircleRadiusProgress(value);
                }
            };

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float outerCircleRadiusProgress = 0f;
    private float innerCircleRadiusProgress = 0f;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#FFC22B"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example for a 100 by 80 view: maxRadius is 40, and with outer 0.5 and inner 0.25
        // the ring spans radius 10 to 20, drawn with stroke width 10 at radius 15.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float outer = maxRadius * outerCircleRadiusProgress;
        float inner = maxRadius * innerCircleRadiusProgress;
        // Nothing is drawn before the outer edge has grown or once the inner edge has reached it,
        // which is how the ring vanishes at the end; this also avoids a zero or negative stroke
        // width.
        if (outer <= 0 || inner >= outer) {
            return;
        }
        // A ring from inner to outer radius, drawn as a stroke centred between the two.
        ringPaint.setStrokeWidth(outer - inner);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (outer + inner) / 2f, ringPaint);
    }

    public float getInnerCircleRadiusProgress() {
        return innerCircleRadiusProgress;
    }

    public void setInnerCircleRadiusProgress(float innerCircleRadiusProgress) {
        this.innerCircleRadiusProgress = innerCircleRadiusProgress;
        // postInvalidate rather than invalidate, so the progress can be set from a thread other
        // than the UI thread.
        postInvalidate();
    }

    public float getOuterCircleRadiusProgress() {
        return outerCircleRadiusProgress;
    }

    public void setOuterCircleRadiusProgress(float outerCircleRadiusProgress) {
        this.outerCircleRadiusProgress = outerCircleRadiusProgress;
        postInvalidate();
    }
}
