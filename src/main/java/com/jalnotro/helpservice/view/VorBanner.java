/*
 * Stacks a ViewFlipper of pages and a row of indicator dots in one FrameLayout. setVPages fills
 * the flipper through the holder creator, setPageIndicator builds one dot per data item, and the
 * flipper's overridden setDisplayedChild keeps the dots in step on every page change.
 * setPageIndicator may come before or after setVPages, because setVPages rebuilds the dots when
 * the indicator resources are already known. Pages slide in from below and out through the top
 * over 300 ms.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner whose pages turn upwards (vertically), one page per item built by the holders from
 * setVPages; it turns by itself every startTurning period and shows a row of page dots.
 */
public class VorBanner<T> extends FrameLayout {

    /**
     * setPageIndicatorAlign moves the dots to the bottom left.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT
    }

    private final ViewFlipper flipper;
    private final LinearLayout dots;
    /**
     * Starts empty, so setPageIndicator called before any pages builds no dots.
     */
    private List<T> datas = new ArrayList<>();
    /**
     * Kept so that setVPages can rebuild the dots for a new page count.
     */
    private int[] indicatorRes;
    private boolean turning;

    public VorBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewAnimator sends showNext, showPrevious and the automatic flips through
        // setDisplayedChild, so this override updates the dots on every page change. The index is
        // read back with getDisplayedChild because an out-of-range argument wraps around.
        flipper = new ViewFlipper(context) {
            @Override
            public void setDisplayedChild(int whichChild) {
                super.setDisplayedChild(whichChild);
                updateDots(getDisplayedChild());
            }
        };
        // Incoming page moves from one own height below to its place; the outgoing one moves from
        // its place to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(300);
        out.setDuration(300);
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);
        // The flipper is added before the dots, so the dots are drawn over the pages.
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 6dp above the bottom edge; setPageIndicatorAlign reuses this value as the left margin.
        dotsParams.bottomMargin = (int) (6 * getResources().getDisplayMetrics().density);
        addView(dots, dotsParams);
    }

    @SuppressWarnings("unchecked")
    public VorBanner setVPages(CBViewHolderCreator holderCreator, List<T> datas) {
        // A null list becomes an empty one, so datas is never null afterwards.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        flipper.removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            // Each page gets its own holder; the cast is unchecked because the creator is a raw
            // type.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, this.datas.get(i));
            flipper.addView(view);
        }
        // Rebuilds the dots so their count matches the new pages.
        if (indicatorRes != null) {
            setPageIndicator(indicatorRes);
        }
        return this;
    }

    /** Dots: indicatorRes[0] for other pages, indicatorRes[1] for the current one. */
    public VorBanner setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        dots.removeAllViews();
        // 4dp on each side, so neighbouring dots are 8dp apart.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(pad, 0, pad, 0);
            dots.addView(dot);
        }
        // Marks the page shown now at once, without waiting for the next flip.
        updateDots(flipper.getDisplayedChild());
        return this;
    }

    private void updateDots(int current) {
        // The null check on dots covers page changes that arrive before dots is assigned in the
        // constructor; fewer than two resources draws nothing.
        if (dots == null || indicatorRes == null || indicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == current ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    public VorBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) dots.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.leftMargin = lp.bottomMargin;
        dots.setLayoutParams(lp);
        return this;
    }

    /**
     * The interval is in milliseconds, narrowed to int for setFlipInterval.
     */
    public VorBanner startTurning(long autoTurningTime) {
        turning = true;
        flipper.setFlipInterval((int) autoTurningTime);
        flipper.startFlipping();
        return this;
    }

    public boolean isTurning() {
        return turning;
    }
}
