/*
 * Takes over mainly vertical single-finger drags from its children, moves the content by scrolling
 * itself against the finger, and on release either reports a close or animates back to zero.
 * onInterceptTouchEvent records the down point and sets dragging, and onTouchEvent reads that same
 * state to scroll and decide. onScrolling turns the drag distance into a 0 to 1 share that drives
 * both the background alpha and the listener.
 */
package com.jalnotro.helpservice.module_information.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A picture page that can be dragged up or down to close. While it is dragged, the content follows
 * the finger and the given background fades; released past a quarter of the height it closes,
 * otherwise it slides back.
 */
public class SlideCloseLayout extends FrameLayout {

    /**
     * Share of the height a release must pass to close: with a 1000 px tall layout, a 300 px drag
     * (0.3) closes and a 200 px drag (0.2) slides back.
     */
    private static final float CLOSE_PERCENT = 0.25f;

    public interface LayoutScrollListener {
        /**
         * @param scrollPercent drag distance as a share of the height, 0 to 1
         */
        void onLayoutScrolling(float scrollPercent);

        void onLayoutScrollRevocery();

        void onLayoutClosed();
    }

    private Drawable gradualBackground;
    private LayoutScrollListener layoutScrollListener;
    /**
     * Distance in pixels, scaled for the screen, a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen position of the last ACTION_DOWN, used as the origin for every later offset of
     * the gesture.
     */
    private float downX;
    private float downY;
    /**
     * Set once the drag is taken over, and cleared on a new ACTION_DOWN and on release, so the up
     * handling runs once per drag.
     */
    private boolean dragging;

    public SlideCloseLayout(Context context) {
        this(context, null);
    }

    public SlideCloseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setGradualBackground(Drawable gradualBackground) {
        this.gradualBackground = gradualBackground;
    }

    public void setLayoutScrollListener(LayoutScrollListener layoutScrollListener) {
        this.layoutScrollListener = layoutScrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the origin fixed while the layout's own scroll moves
                // the content.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - downX);
                float dy = Math.abs(ev.getRawY() - downY);
                // Only a mainly vertical drag is taken; sideways swipes stay with the pager.
                if (ev.getPointerCount() == 1 && dy > touchSlop && dy > dx * 2) {
                    // With a slop of 16, dx 10 and dy 30 is taken (30 > 16 and 30 > 20), but dx 20
                    // and dy 30 is not (30 is not more than 40).
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        // When the drag is not taken, super decides, which leaves the event with the children.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float offset = event.getRawY() - downY;
                    // The scroll is the negative of the offset so the content follows the finger:
                    // a 150 px drag down gives scrollY -150, which draws the content 150 px lower.
                    setScrollY((int) -offset);
                    onScrolling(Math.abs(offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The absolute scroll makes drags up and down count the same; a zero height
                    // gives 0, so an unmeasured layout slides back rather than dividing by zero.
                    float percent = getHeight() == 0 ? 0 : Math.abs(getScrollY()) / (float) getHeight();
                    if (percent > CLOSE_PERCENT) {
                        if (layoutScrollListener != null) {
                            // The layout stays at its scrolled position; removing or finishing it
                            // is left to the listener.
                            layoutScrollListener.onLayoutClosed();
                        }
                    } else {
                        slideBack();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onScrolling(float distance) {
        // With a height of 800, a 200 px drag gives 0.25 and an alpha of 191; the clamp at 1 keeps
        // the alpha from going below 0.
        float percent = getHeight() == 0 ? 0 : Math.min(1f, distance / getHeight());
        if (gradualBackground != null) {
            gradualBackground.setAlpha((int) (255 * (1 - percent)));
        }
        if (layoutScrollListener != null) {
            layoutScrollListener.onLayoutScrolling(percent);
        }
    }

    private void slideBack() {
        // Animates scrollY from where the release left it back to 0 over 200 ms, calling
        // onScrolling on each frame so the listener sees the share shrink.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            setScrollY(value);
            onScrolling(Math.abs(value));
        });
        animator.start();
        if (gradualBackground != null) {
            gradualBackground.setAlpha(255);
        }
        if (layoutScrollListener != null) {
            // This fires as the animation starts, not when it ends.
            layoutScrollListener.onLayoutScrollRevocery();
        }
    }
}
