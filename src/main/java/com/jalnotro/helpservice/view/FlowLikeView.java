/*
 * Keeps one resting oval at the bottom centre. Each addLikeView call adds another oval in a random
 * colour from COLORS that rises, drifts sideways, grows and fades, all over one random duration,
 * and removes itself when the animation ends. The resting view is child 0 and is never removed;
 * floating ones are added after it, so they are drawn over it.
 */
package com.jalnotro.helpservice.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * The like button of a profile: a heart resting at the bottom; every addLikeView lets one more
 * heart float up from it with a random sideways drift and fade out.
 */
public class FlowLikeView extends FrameLayout {

    private static final int[] COLORS = {0xFFFF3F90, 0xFFFF7A45, 0xFF4F5FFF, 0xFFFFB400};
    private final Random random = new Random();
    private final int heartSize;

    public FlowLikeView(Context context) {
        this(context, null);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp in pixels, e.g. 72 px at density 3.
        heartSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        setClipChildren(false);
        addView(heart(COLORS[0]), new LayoutParams(heartSize, heartSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private ImageView heart(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        // The stroke width is in raw pixels, not scaled by density.
        shape.setStroke(2, Color.WHITE);
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(shape);
        return view;
    }

    /**
     * Lets one heart float up and vanish.
     */
    public void addLikeView() {
        final ImageView view = heart(COLORS[random.nextInt(COLORS.length)]);
        addView(view, new LayoutParams(heartSize, heartSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The rise is at least four heart sizes even in a short view: a 72 px heart in a 200 px
        // tall view rises 288 px, which is past the view's top edge.
        float rise = Math.max(getHeight(), heartSize * 4);
        // nextFloat() - 0.5 lies in [-0.5, 0.5), so the drift is at most 1.5 heart widths to
        // either side.
        float drift = (random.nextFloat() - 0.5f) * heartSize * 3;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -rise),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, drift),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.6f, 1.2f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.6f, 1.2f));
        // Between 1200 and 1799 ms.
        set.setDuration(1200 + random.nextInt(600));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished heart keeps repeated likes from piling up children.
                removeView(view);
            }
        });
        set.start();
    }
}
