package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Frame of the prize wheel: holds the RotatePan and its start button, and tells the listener on
 * which slot the wheel stopped.
 */
public class LuckPanLayout extends RelativeLayout {
    private AnimationEndListener animationEndListener;

    public LuckPanLayout(Context context) {
        super(context);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    /** Called by the RotatePan inside this layout when a spin has ended. */
    void rotateEnd(int position) {
        if (animationEndListener != null) {
            animationEndListener.endAnimation(position);
        }
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}
