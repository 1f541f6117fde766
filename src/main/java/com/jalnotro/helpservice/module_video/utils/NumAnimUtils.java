/*
 * Plays a short pop on a view, scaling X and Y together from 1.5 back to 1 over 300 ms with an
 * overshoot; each instance holds the last pop it started, and each start() cancels that pop first.
 */
package com.jalnotro.helpservice.module_video.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * The pop of a gift's combo counter: the view grows past its size and settles back.
 */
public class NumAnimUtils {

    private AnimatorSet animatorSet;

    public void start(View view) {
        // Cancelling first means a quick second call starts again from 1.5, so two animators are
        // not setting the scale at the same time.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.5f, 1f);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.start();
    }
}
