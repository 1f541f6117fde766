/*
 * Shows and hides the reader's top and bottom menu bars with slide-and-fade animations, driven by
 * calls to setVisibility. GONE and VISIBLE change only the two bar children and slide them off or
 * onto the screen edges, while INVISIBLE hides the whole layout at once. isShow records the last
 * GONE or VISIBLE call, and setShow sets it directly without animating. onFinishInflate must run
 * before setVisibility, because setVisibility uses the bars it looks up.
 */
package com.jalnotro.helpservice.module_caricature.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.teltarel.yyxarch.utils.ScreenUtils;

public class ReaderMenuLayout extends RelativeLayout {
    /**
     * Children 2 and 3 of this layout, set in onFinishInflate and null until then.
     */
    private RelativeLayout mTop, mBottom;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Defaults to false; setShow can change it without any animation, so it can differ from what
     * is on screen.
     */
    private boolean isShow;

    /**
     * Duration in milliseconds of every bar animation.
     */
    private static final int ANIMATION_TIME = 200;

    public ReaderMenuLayout(Context context) {
        this(context, null);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bars are looked up by position, so the layout XML must keep RelativeLayouts as its
        // third and fourth children.
        mTop = (RelativeLayout) this.getChildAt(2);
        mBottom = (RelativeLayout) this.getChildAt(3);
    }

    @Override
    public void setVisibility(int visibility) {
        // Slide distances are 55 + 55 = 110 dp for the top bar and 60 dp for the bottom bar,
        // converted to pixels on each call.
        int mTopHeight = ScreenUtils.INSTANCE.dip2px(55 + 55);
        int mBottomHeight = ScreenUtils.INSTANCE.dip2px(60);
        switch (visibility) {
            //隐藏顶部和底部菜单
            case View.GONE: {
                // Only the bars are hidden; this branch does not call super, so the layout itself
                // stays visible.
                mTop.setVisibility(GONE);
                mBottom.setVisibility(GONE);
                AnimationSet asTop = new AnimationSet(true);
                // The top bar moves up by its slide distance and the bottom bar moves down by its
                // own, each fading out over ANIMATION_TIME.
                TranslateAnimation translateAnimationSelfTop = new TranslateAnimation(0.0f, 0.0f, 0.0f, -mTopHeight);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                asTop.addAnimation(translateAnimationSelfTop);
                asTop.addAnimation(alphaAnimation);
                asTop.setDuration(ANIMATION_TIME);
                mTop.startAnimation(asTop);

                AnimationSet asbBottom = new AnimationSet(true);
                TranslateAnimation translateAnimationSelfBottom = new TranslateAnimation(0.0f, 0.0f, 0.0f, mBottomHeight);
                asbBottom.addAnimation(translateAnimationSelfBottom);
                asbBottom.addAnimation(alphaAnimation);
                asbBottom.setDuration(ANIMATION_TIME);
                mBottom.startAnimation(asbBottom);
                isShow = false;
            }
            break;
            case View.INVISIBLE: {
                // INVISIBLE hides the whole layout without animation and leaves isShow unchanged.
                super.setVisibility(INVISIBLE);
            }
            break;
            //显示菜单
            case View.VISIBLE: {
                // This branch sets only the bars visible and does not call super, so the layout's
                // own visibility stays as it was.
                mTop.setVisibility(VISIBLE);
                mBottom.setVisibility(VISIBLE);
                AnimationSet asTop = new AnimationSet(true);
                // This reverses the hide motion: each bar starts off its edge by the same distance
                // and slides back while fading in.
                TranslateAnimation translateAnimationSelfTop = new TranslateAnimation(0.0f, 0.0f, -mTopHeight, 0.0f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                asTop.addAnimation(translateAnimationSelfTop);
                asTop.addAnimation(alphaAnimation);
                asTop.setDuration(ANIMATION_TIME);
                mTop.startAnimation(asTop);

                AnimationSet asbBottom = new AnimationSet(true);
                TranslateAnimation translateAnimationSelfBottom = new TranslateAnimation(0.0f, 0.0f, mBottomHeight, 0.0f);
                asbBottom.addAnimation(translateAnimationSelfBottom);
                asbBottom.addAnimation(alphaAnimation);
                asbBottom.setDuration(ANIMATION_TIME);
                mBottom.startAnimation(asbBottom);
                isShow = true;
            }
            break;
        }
    }
}
