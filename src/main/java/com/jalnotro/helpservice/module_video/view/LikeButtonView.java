/*
 * Animated like button made of a star ImageView and a LikeLineView, both inflated from
 * view_like_button. Each setClick runs two animations side by side. An AnimatorSet scales and
 * rotates the star and fades the line burst, while a 0–100 ValueAnimator serves as a timeline: it
 * swaps the icon and selected state halfway and reports the finished direction to the
 * IOnClickAnimation listener at the end. setChecked sets the state with no animation. Both paths
 * share isChecked, isClick and the two animator fields, and each cancels the previous animators
 * first, so only the latest toggle can change the icon or fire the callback.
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

public class LikeButtonView extends FrameLayout {
    private ImageView ivStar;
    private LikeLineView mLikeLineView;
    private boolean isChecked;
    /**
     * Direction flag for the current animated toggle, set to the requested state when it starts.
     * The timeline listener checks it at value 100 to decide whether to call animationEnd.
     */
    private boolean isClick;
    /**
     * Visual animation of the latest toggle, kept so the next toggle or setChecked can cancel it.
     */
    private AnimatorSet animatorSet;
    /**
     * Timeline of the latest toggle, 0 to 100 over 400 ms, which drives the icon swap and the
     * callback.
     */
    private ValueAnimator animator;
    /**
     * Drawables for the selected and unselected states.
     */
    private int ivT = R.mipmap.icon_video_likes;
    private int ivF = R.mipmap.icon_video_likes_un;
    private IOnClickAnimation IOnClickAnimation;

    public LikeButtonView(@NonNull Context context) {
        super(context);
        init();
    }

    public LikeButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LikeButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnClickAnimation(com.jalnotro.helpservice.module_video.view.IOnClickAnimation IOnClickAnimation) {
        this.IOnClickAnimation = IOnClickAnimation;
    }

    private void init() {
        // Attaches the layout to this FrameLayout; the layout must contain ivStar and
        // mLikeLineView, otherwise these fields are null.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_like_button, this, true);
        ivStar = view.findViewById(R.id.ivStar);
        mLikeLineView = view.findViewById(R.id.mLikeLineView);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Sets the icon and the selected flag at once, with no animation or callback. Any running
     * animation is cancelled first, so it cannot swap the icon or fire the callback afterwards.
     */
    public void setChecked(boolean checked) {
        // Cancelling runs the set's cancel listener, so a star left mid-animation is restored to
        // scale 1 with no rotation and the line hidden.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animator != null) {
            animator.cancel();
        }
        isChecked = checked;
        ivStar.setImageResource(isChecked ? ivT : ivF);
        ivStar.setSelected(checked);
    }
    /**
     * Starts the animated toggle: true plays the like animation ending on the selected icon, false
     * the unlike animation ending on the unselected icon.
     */
    public void setClick(boolean click) {
        initSelect(click);
    }

    private void initSelect(boolean checked) {
        isChecked = checked;
        isClick = checked;
        // Cancel before zeroing the scale: the old set's cancel listener resets the scale to 1,
        // and doing this first keeps that reset from overriding the zero below. The cancelled
        // timeline also stops short of 100 and so never fires its callback.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animator != null) {
            animator.cancel();
        }
        // Also stops any ViewPropertyAnimator on the star so it cannot compete with the new
        // ObjectAnimators.
        ivStar.animate()
                .cancel();
        // Start hidden; the bounce animators below then grow the star from their first keyframe.
        ivStar.setScaleX(0);
        ivStar.setScaleY(0);
        mLikeLineView.setAlpha(0f);
        animatorSet = new AnimatorSet();
        animator = ValueAnimator.ofInt(0, 100);
        // Like timeline, in ms: scale 0.1 to 1.2 over 0–200, settle to 1 over 200–300, tilt to -15
        // degrees and back over 300–500, line burst fades in and out over 400–700. The icon swaps
        // near 200 ms, at the 1.2 peak.
        if (checked) {
            ObjectAnimator bounceX = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 0.1f, 1.2f);
            bounceX.setDuration(200);
            ObjectAnimator bounceY = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 0.1f, 1.2f);
            bounceY.setDuration(200);
            ObjectAnimator bounceX2 = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 1.2f, 1);
            bounceX2.setDuration(100);
            bounceX2.setStartDelay(200);
            ObjectAnimator bounceY2 = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 1.2f, 1);
            bounceY2.setDuration(100);
            bounceY2.setStartDelay(200);

            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivStar, ImageView.ROTATION, 0.0f, -15f, 0f);
            rotationAnim.setDuration(200);
            rotationAnim.setStartDelay(300);

            //点赞的线条
            ObjectAnimator likeAnim = ObjectAnimator.ofFloat(mLikeLineView, LikeLineView.ALPHA, 0.0f, 1f, 0f).setDuration(300);
            likeAnim.setStartDelay(400);

            animatorSet.playTogether(bounceX, bounceY, bounceY2, bounceX2, rotationAnim, likeAnim);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The isSelected guard makes the swap happen once even though updates keep
                    // arriving above 50. With the default accelerate-decelerate interpolator, 50
                    // is reached at half of the 400 ms.
                    if ((int) animation.getAnimatedValue() >= 50 && !ivStar.isSelected()) {
                        ivStar.setSelected(true);
                        ivStar.setImageResource(ivT);
                    }
                    // Value 100 arrives on the last frame. If isClick no longer matches this
                    // direction, the callback is skipped and isClick is only set to true.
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

            // Unlike timeline, in ms: scale 1 to 0.8 to 1.2 over 0–200, then 1.2 down to 0.1 and
            // back up through 0.8 to 1 over 200–400, with no tilt or line burst. The icon swaps
            // near 200 ms.
            ObjectAnimator bounceX = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 1f, 0.8f, 1.2f);
            bounceX.setDuration(200);
            ObjectAnimator bounceY = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 1f, 0.8f, 1.2f);
            bounceY.setDuration(200);

            ObjectAnimator bounceY2 = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 1.2f,0.1f, 0.8f, 1);
            bounceY2.setDuration(200);
            bounceY2.setStartDelay(200);
            ObjectAnimator bounceX2 = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 1.2f,0.1f, 0.8f, 1);
            bounceX2.setDuration(200);
            bounceX2.setStartDelay(200);

            animatorSet.playTogether(bounceX, bounceY, bounceY2, bounceX2);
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

        // The cancel listener restores the resting pose (scale 1, no rotation, line hidden), so an
        // interrupted toggle never leaves the star shrunk or tilted.
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ivStar.setScaleX(1);
                ivStar.setScaleY(1);
                ivStar.setRotation(0);
                mLikeLineView.setAlpha(0f);
            }
        });
        // Both animators start in the same call, so the timeline's 400 ms lines up with the set's
        // delays and durations measured from time zero.
        animator.setDuration(400);
        animator.start();
        animatorSet.start();
    }
}
