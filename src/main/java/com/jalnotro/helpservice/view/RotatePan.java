package com.jalnotro.helpservice.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import com.jalnotro.helpservice.R;

import java.util.Random;

/**
 * The prize wheel: one slot per entry of R.array.names, slot 0 starting at the top and the rest
 * following clockwise. startRotate spins it several turns and stops with the chosen slot (a random
 * one for -1) under the pointer at the top; the LuckPanLayout around it is then told the slot.
 */
public class RotatePan extends View {
    private static final int TURNS = 6;
    private static final long DURATION = 4000;
    private static final int[] COLORS = {0xFFFFD54F, 0xFFFF8A65};

    private final String[] names;
    private final Paint slotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Random random = new Random();
    private boolean rotating;

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        names = getResources().getStringArray(R.array.names);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Turns the wheel to this angle (degrees, clockwise). */
    public void setRotate(int rotation) {
        setRotation(rotation % 360);
    }

    /** Spins to slot pos, or to a random slot when pos is out of range (e.g. -1). */
    public void startRotate(int pos) {
        if (rotating || names.length == 0) {
            return;
        }
        final int target = pos >= 0 && pos < names.length ? pos : random.nextInt(names.length);
        float step = 360f / names.length;
        float current = getRotation();
        // The slot's middle is at (target + 0.5) * step clockwise from the top; turning the view
        // back by that angle puts it under the pointer.
        float stop = -(target + 0.5f) * step;
        float delta = ((stop - current) % 360 + 360) % 360;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", current, current + TURNS * 360 + delta);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                setRotation(getRotation() % 360);
                ViewParent parent = getParent();
                while (parent != null && !(parent instanceof LuckPanLayout)) {
                    parent = parent.getParent();
                }
                if (parent != null) {
                    ((LuckPanLayout) parent).rotateEnd(target);
                }
            }
        });
        rotating = true;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = names.length;
        if (n == 0) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float step = 360f / n;
        for (int i = 0; i < n; i++) {
            float start = -90 + i * step;
            slotPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, step, true, slotPaint);
            double middle = Math.toRadians(start + step / 2);
            float tx = (float) (cx + radius * 0.65 * Math.cos(middle));
            float ty = (float) (cy + radius * 0.65 * Math.sin(middle));
            canvas.save();
            canvas.rotate(start + step / 2 + 90, tx, ty);
            canvas.drawText(names[i], tx, ty, textPaint);
            canvas.restore();
        }
    }
}
