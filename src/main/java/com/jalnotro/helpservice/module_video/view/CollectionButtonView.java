/*
 * Star-style toggle button that stacks a star image over a circle view and a dots view, all
 * inflated from one layout. setChecked switches the star image and selected state at once, with no
 * animation. setClick runs an animation instead: a circle-and-dots burst when turning on, or a
 * squash-and-bounce when turning off, and it swaps the image halfway through. A 0-to-100 driver
 * animation times the swap, and at its end value it tells a registered IOnClickAnimation listener.
 */
package com.jalnotro.helpservice.module_video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnotro.helpservice.R;

public class CollectionButtonView extends FrameLayout {

    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);


    /**
     * Set once by init from the inflated layout and used by every later method.
     */
    private ImageView ivStar;
    private DotsView vDotsView;
    private CircleView vCircle;

    /**
     * Both animators are rebuilt on each setClick call; the old ones are kept only so the next
     * call can cancel them.
     */
    private AnimatorSet animatorSet;
    private boolean isChecked;

    /**
     * Set to the target state at the start of each run; the end-of-run update listener reads it to
     * decide between calling animationEnd and only flipping it.
     */
    private boolean isClick;

    private IOnClickAnimation IOnClickAnimation;

    /**
     * Drawables for the checked (ivT) and unchecked (ivF) states.
     */
    private int ivT = R.mipmap.icon_video_collection;
    private int ivF = R.mipmap.icon_video_collection_un;
    /**
     * Integer driver used only for timing: its update listener swaps the image at 50 and reports
     * completion at 100.
     */
    private ValueAnimator animator;


    /**
     * Every constructor ends in init, so the child views exist before any setter runs.
     */
    public CollectionButtonView(Context context) {
        super(context);
        init();
    }

    public CollectionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollectionButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public CollectionButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnClickAnimation(com.jalnotro.helpservice.module_video.view.IOnClickAnimation IOnClickAnimation) {
        this.IOnClickAnimation = IOnClickAnimation;
    }

    private void init() {
        // With attachToRoot true, the layout is added to this FrameLayout and the returned view is
        // this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_collection_button, this, true);
        ivStar = (ImageView) view.findViewById(R.id.ivStar);
        vDotsView = (DotsView) view.findViewById(R.id.vDotsView);
        vCircle = (CircleView) view.findViewById(R.id.vCircle);

    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * This changes state and image without animation or callback. It also keeps selected in step,
     * because the animation listeners test isSelected so that they swap the image only once.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        ivStar.setImageResource(this.isChecked ? ivT : ivF);
        ivStar.setSelected(isChecked);
    }

    /**
     * Animated counterpart of setChecked: true plays the turn-on burst, false the turn-off bounce.
     */
    public void setClick(boolean click) {
        initSelect(click);
    }

    private void initSelect(boolean isChecked) {
        this.isChecked = isChecked;
        isClick = isChecked;
        // Cancelling the previous set fires its cancel listener; the resets below then put every
        // child at the start of the new run.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animator != null) {
            animator.cancel();
        }

        ivStar.animate().cancel();
        // The star starts at scale 0 and the circle is shown; the dots stay hidden until their
        // alpha animator fades them in.
        ivStar.setScaleX(0);
        ivStar.setScaleY(0);
        vCircle.setInnerCircleRadiusProgress(0);
        vCircle.setOuterCircleRadiusProgress(0);
        vDotsView.setCurrentProgress(0);
        vCircle.setAlpha(1);
        vDotsView.setAlpha(0);

        animatorSet = new AnimatorSet();

        animator = ValueAnimator.ofInt(0, 100);
        if (isChecked) {

            // Turn-on timeline in ms: the outer circle grows over 0-200 and the inner over
            // 100-300. Over 100-400 the star scales from 0.1 to 1.2 and back to 1 while the dots
            // spread, and the dots fade in and out over 100-450.
            ObjectAnimator outerCircleAnimator = ObjectAnimator.ofFloat(vCircle, CircleView.OUTER_CIRCLE_RADIUS_PROGRESS, 0f, 1f);
            outerCircleAnimator.setDuration(200);
            outerCircleAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

            ObjectAnimator innerCircleAnimator = ObjectAnimator.ofFloat(vCircle, CircleView.INNER_CIRCLE_RADIUS_PROGRESS, 0f, 1f);
            innerCircleAnimator.setDuration(200);
            innerCircleAnimator.setStartDelay(100);
            innerCircleAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

            // Drives SCALE_X; the next animator drives SCALE_Y with the same values, so the star
            // grows evenly.
            ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 0.1f, 1.2f, 1f);
            starScaleYAnimator.setDuration(300);
            starScaleYAnimator.setStartDelay(100);

            ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 0.1f, 1.2f, 1f);
            starScaleXAnimator.setDuration(300);
            starScaleXAnimator.setStartDelay(100);

            ObjectAnimator dotsAnimator = ObjectAnimator.ofFloat(vDotsView, DotsView.DOTS_PROGRESS, 0, 1f);
            dotsAnimator.setDuration(300);
            dotsAnimator.setStartDelay(100);
            dotsAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);

            ObjectAnimator dotsAlpha = ObjectAnimator.ofFloat(vDotsView, DotsView.ALPHA, 0.0f, 1.0f, 0.0f);
            dotsAlpha.setDuration(350).setStartDelay(100);

            animatorSet.playTogether(outerCircleAnimator, innerCircleAnimator, starScaleYAnimator,
                    starScaleXAnimator, dotsAnimator,
                    dotsAlpha);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Swaps to the checked image once the driver passes 50, halfway through its
                    // 400 ms; the isSelected check keeps later frames from repeating the swap.
                    if ((int) animation.getAnimatedValue() >= 50 && !ivStar.isSelected()) {
                        ivStar.setSelected(true);
                        ivStar.setImageResource(ivT);
                    }
                    // At the final value 100 it reports true if isClick is set, as initSelect set
                    // it for this run; otherwise it only sets isClick.
                    if (100 == (int) animation.getAnimatedValue()) {
                        if (null != IOnClickAnimation) {
                            if (isClick) {
                                IOnClickAnimation.animationEnd(true);
                            } else {
                                isClick = true;
                            }
                        }
                    }
                }
            });
        } else {
            // Turn-off timeline: over 0-200 ms the star squeezes to 0.8 and stretches to 1.2. Over
            // 200-400 ms it drops to 0.1 and bounces back through 0.8 to 1.
            ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 1f, 0.8f, 1.2f);
            starScaleYAnimator.setDuration(200);

            ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 1f, 0.8f, 1.2f);
            starScaleXAnimator.setDuration(200);

            ObjectAnimator starScaleXAnimator2 = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_Y, 1.2f, 0.1f, 0.8f, 1f);
            starScaleXAnimator2.setDuration(200);
            starScaleXAnimator2.setStartDelay(200);

            ObjectAnimator starScaleYAnimator2 = ObjectAnimator.ofFloat(ivStar, ImageView.SCALE_X, 1.2f, 0.1f, 0.8f, 1f);
            starScaleYAnimator2.setDuration(200);
            starScaleYAnimator2.setStartDelay(200);

            animatorSet.playTogether(starScaleYAnimator, starScaleXAnimator, starScaleYAnimator2, starScaleXAnimator2);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Mirrors the turn-on case by switching to the unchecked image at the halfway
                    // value, once.
                    if ((int) animation.getAnimatedValue() >= 50 && ivStar.isSelected()) {
                        ivStar.setSelected(false);
                        ivStar.setImageResource(ivF);
                    }
                    if (100 == (int) animation.getAnimatedValue()) {
                        if (null != IOnClickAnimation) {
                            // Fires the callback with false while isClick is false, as initSelect
                            // left it; otherwise it only clears isClick.
                            if (!isClick) {
                                IOnClickAnimation.animationEnd(false);
                            } else {
                                isClick = false;
                            }
                        }
                    }
                }
            });
        }

        // On cancel, the star is left at full size and the circle and dots are hidden, so an
        // interrupted run does not freeze mid-burst; the next run sets the circle alpha back to 1.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                vCircle.setInnerCircleRadiusProgress(0);
                vCircle.setOuterCircleRadiusProgress(0);
                vDotsView.setCurrentProgress(0);
                ivStar.setScaleX(1);
                ivStar.setScaleY(1);
                vCircle.setAlpha(0);
                vDotsView.setAlpha(0);
            }
        });

        // The driver runs 400 ms while the turn-on set runs to 450 ms, so the image swap and the
        // callback follow the driver's clock, not the set's.
        animator.setDuration(400);
        animator.start();
        animatorSet.start();
    }


}
