/*
 * Draws eight dots at equal angles around the centre, in two alternating colours, and moves them
 * outward while shrinking them as the progress rises from 0 to 1. The DOTS_PROGRESS property lets
 * an ObjectAnimator drive the progress. Its setter posts a redraw, and nothing is drawn at
 * progress 0 or below.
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
 * The dots that fly out of the collection star: a ring of dots moving from the centre to the edge
 * and shrinking as the progress goes from 0 to 1.
 */
public class DotsView extends View {

    private static final int DOTS_COUNT = 8;
    private static final int[] COLORS = {Color.parseColor("#FFC22B"), Color.parseColor("#FE585C")};

    public static final Property<DotsView, Float> DOTS_PROGRESS =
            new Property<DotsView, Float>(Float.class, "dotsProgress") {
                @Override
                public Float get(DotsView object) {
                    return object.getCurrentProgress();
                }

                @Override
                public void set(DotsView object, Float value) {
                    object.setCurrentProgress(value);
                }
            };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentProgress = 0f;

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentProgress <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // Worked example for a 100 px square: maxRadius is 50 and the dot radius is 5. At progress
        // 1 each dot's centre sits 45 px out, so the full-size dot would just touch the edge.
        float dotRadius = maxRadius / 10f;
        float distance = (maxRadius - dotRadius) * currentProgress;
        // Dots shrink linearly to 30 percent of their radius at progress 1 (1.5 px in the 100 px
        // example) but never vanish.
        float radius = dotRadius * (1f - currentProgress * 0.7f);
        for (int i = 0; i < DOTS_COUNT; i++) {
            // Angles step by 2π/8, which is 45 degrees, starting to the right of the centre;
            // even-numbered dots take the first colour and odd-numbered dots the second.
            double angle = i * 2 * Math.PI / DOTS_COUNT;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawCircle((float) (cx + distance * Math.cos(angle)),
                    (float) (cy + distance * Math.sin(angle)), radius, paint);
        }
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        // postInvalidate lets the progress be set from a thread other than the UI thread.
        postInvalidate();
    }
}
