/*
 * A plain ScrollView that fades a given view in as it scrolls and takes vertical drags away from
 * its children. fadingHeight defaults to 240 and is replaced by fadingHeightView's measured height
 * when that view is set. Each scroll offset is turned into an alpha of offset / fadingHeight, with
 * small offsets forced to 0 and large ones capped at 1. Touch interception compares the raw
 * vertical travel since the down event with the touch slop.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {
    private View fadingView;
    private View fadingHeightView;
    /**
     * The number of scroll pixels needed to reach full opacity. It is refreshed from
     * fadingHeightView in onMeasure.
     */
    private int fadingHeight = 240;
    private int oldY;
    /**
     * The system touch slop, scaled for the screen and set in each constructor.
     */
    private int mTouchSlop;
    private int downY;
    private int downX;

    public MyScrollview(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFadingView(View fadingView) {
        this.fadingView = fadingView;
    }

    public void setFadingHeightView(View fadingHeightView) {
        this.fadingHeightView = fadingHeightView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshed after every measure pass, so the fade follows layout changes of the reference
        // view.
        if (null != fadingHeightView)
            fadingHeight = fadingHeightView.getMeasuredHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fadingView != null) {
            // With fadingHeight 240: t=30 gives alpha 0, t=60 gives 0.25, and t=500 is capped at
            // 240, giving 1.0.
            float alpha = t > fadingHeight ? fadingHeight : (t <= 30 ? 0 : t);
            updateActionBarAlpha(alpha / fadingHeight);
        }

    }

    /**
     * Any exception from setActionBarAlpha is printed and dropped rather than passed to the scroll
     * callback.
     */
    void updateActionBarAlpha(float i) {
        try {
            setActionBarAlpha(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set action bar alpha.
     */
    public void setActionBarAlpha(float alpha) throws Exception {
        // Direct callers get an exception when no fading view is set; the scroll path checks for
        // this first.
        if (null == fadingView) {
            throw new Exception("fadingView is null...");
        }
        fadingView.setAlpha(alpha);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:

                downX = (int) ev.getRawX();
                // Screen-based raw coordinates stay stable while the content scrolls under the
                // finger.
                downY = (int) ev.getRawY();

                break;

            case MotionEvent.ACTION_MOVE:

                int moveY = (int) ev.getRawY();

                // Horizontal travel is ignored. Once vertical travel passes the slop, true claims
                // the gesture for this ScrollView.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }

        // Otherwise, ScrollView's own intercept logic decides.
        return super.onInterceptTouchEvent(ev);
    }


}
