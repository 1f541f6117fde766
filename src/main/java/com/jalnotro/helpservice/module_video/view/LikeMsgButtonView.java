/*
 * Animated like toggle for a message, following the same pattern without the line burst: one star
 * ImageView inflated from view_like_msg_button. setClick runs a 300 ms scale AnimatorSet alongside
 * a 0–100 ValueAnimator timeline. The timeline swaps the icon at its midpoint and calls
 * IOnClickAnimation.animationEnd with the direction at its end. setChecked sets the icon and state
 * with no animation. isChecked, isClick and the two animator fields are shared between these
 * paths, and each setClick cancels the previous run before starting.
 */
package com.jalnotro.helpservice.module_video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnotro.helpservice.R;

public class LikeMsgButtonView extends FrameLayout {
    private ImageView ivStar;
    private boolean isChecked;
    /**
     * Direction of the current animated toggle, set when it starts. At value 100 the timeline
     * fires the callback only while this still matches its own direction, and otherwise just sets
     * it.
     */
    private boolean isClick;
    /**
     * Scale animation of the latest toggle, kept so the next toggle can cancel it.
     */
    private AnimatorSet animatorSet;
    /**
     * Timeline of the latest toggle, 0 to 100 over 300 ms.
     */
    private ValueAnimator animator;

    /**
     * Drawables for the selected and unselected states.
     */
    private int ivT = R.mipmap.icon_video_msg_like;
    private int ivF = R.mipmap.icon_video_msg_like_un;
    private IOnClickAnimation IOnClickAnimation;

    public LikeMsgButtonView(@NonNull Context context) {
        super(context);
        init();
    }

    public LikeMsgButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeMsgButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LikeMsgButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnClickAnimation(com.jalnotro.helpservice.module_video.view.IOnClickAnimation IOnClickAnimation) {
        this.IOnClickAnimation = IOnClickAnimation;
    }

    private void init() {
        // The layout must contain ivStar, otherwise the field is null.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_msg_button, this, true);
        ivStar = view.findViewById(R.id.ivStar);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Sets the flag, icon and selected state directly and neither starts nor cancels any
     * animation.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        ivStar.setImageResource(isChecked ? ivT : ivF);
        ivStar.setSelected(checked);
    }
    /**
     * True plays the like animation ending on the selected icon, false the unlike animation ending
     * on the unselected one.
     */
    public void setClick(boolean click) {
        initSelect(click);
    }

    private void initSelect(boolean checked) {
        isChecked = checked;
        isClick = checked;
        // Cancel first, so the old set's cancel listener (scale back to 1) runs before the scale
        // is zeroed below. The old timeline then stops short of 100 and cannot fire the callback.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animator != null) {
            animator.cancel();
        }
        ivStar.animate()
                .cancel();
        // Start hidden; the animators below grow the star from their first keyframe.
        ivStar.setScaleX(0);
        ivStar.setScaleY(0);
        animatorSet = new AnimatorSet();
        animator = ValueAnimator.ofInt(0, 100);
        // Like: both axes go 0.1 → 1 → 1.2 → 1 over 300 ms with evenly spaced keyframes, so the
        // star is full size at 100 ms, at its overshoot at 200 ms and at rest at 300 ms. The icon
        // swaps near 150 ms, while the star grows toward the overshoot.
        if (checked) {
            ObjectAnimator bounceX = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 0.1f, 1f,1.2f,1);
            bounceX.setDuration(300);
            ObjectAnimator bounceY = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 0.1f, 1f,1.2f,1.0f);
            bounceY.setDuration(300);
            animatorSet.playTogether(bounceX, bounceY);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The isSelected guard makes the swap run once, although updates keep arriving
                    // above 50.
                    if ((int) animation.getAnimatedValue() >= 50 && !ivStar.isSelected()) {
                        ivStar.setSelected(true);
                        ivStar.setImageResource(ivT);
                    }
                    // Value 100 arrives on the last frame of an uninterrupted run.
                    if (100 == (int) animation.getAnimatedValue() && IOnClickAnimation != null) {
                        if (isClick) {
                            IOnClickAnimation.animationEnd(true);
                        } else {
                            isClick = true;
                        }
                    }
                }
            });
        } else {

            // Unlike: both axes go 1 → 0.1 → 1 over 300 ms and are smallest at 150 ms. That is
            // also when the timeline, using the same interpolator and length, reaches 50, so the
            // icon changes while the star is at its smallest.
            ObjectAnimator bounceX = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 1f, 0.1f, 1f);
            bounceX.setDuration(300);
            ObjectAnimator bounceY = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 1f, 0.1f, 1f);
            bounceY.setDuration(300);

            animatorSet.playTogether(bounceX, bounceY);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if ((int) animation.getAnimatedValue() >= 50 && ivStar.isSelected()) {
                        ivStar.setSelected(false);
                        ivStar.setImageResource(ivF);
                    }
                    if (100 == (int) animation.getAnimatedValue() && IOnClickAnimation != null) {
                        if (!isClick) {
                            IOnClickAnimation.animationEnd(false);
                        } else {
                            isClick = false;
                        }
                    }
                }
            });
        }

        // The cancel listener restores full scale, so an interrupted toggle does not leave the
        // star shrunk.
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }


            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ivStar.setScaleX(1);
                ivStar.setScaleY(1);
            }
        });
        // Same 300 ms as the scale animators, so the midpoint swap and the end callback line up
        // with them.
        animator.setDuration(300);
        animator.start();
        animatorSet.start();
    }
}
