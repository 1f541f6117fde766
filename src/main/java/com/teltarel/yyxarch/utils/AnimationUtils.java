/*
 * Builds 300 ms vertical slide animations measured in the view's own height.
 */
package com.teltarel.yyxarch.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in from the top and slide-out to the top for a view's own height.
 */
public class AnimationUtils {

    public static final AnimationUtils INSTANCE = new AnimationUtils();

    private static final long DURATION = 300;

    private AnimationUtils() {
    }

    public Animation getShowAnimation() {
        // Y moves from -1 to 0 of the view's height, so the view enters from just above its place;
        // the hidden animation runs from 0 to -1.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }

    public Animation getHiddenAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(DURATION);
        return animation;
    }
}
