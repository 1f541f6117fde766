package com.jalnotro.helpservice.module_caricature.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

/**
 * Night-mode veil laid over a reading screen: a dark translucent layer that fades in and out.
 * The novel reader's veil is lighter than the comic one, so text stays readable.
 */
public class SwitchNightRelativeLayout extends RelativeLayout {

    private static final int ANIMATION_TIME = 300;

    public SwitchNightRelativeLayout(Context context) {
        this(context, null);
    }

    public SwitchNightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows (VISIBLE) or hides (GONE / INVISIBLE) the veil with a fade.
     */
    public void setVisibility(int visibility, boolean isNovel) {
        setBackgroundColor(isNovel ? Color.argb(0x66, 0, 0, 0) : Color.argb(0x99, 0, 0, 0));
        AlphaAnimation animation = visibility == View.VISIBLE ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(ANIMATION_TIME);
        setVisibility(visibility);
        startAnimation(animation);
    }
}
