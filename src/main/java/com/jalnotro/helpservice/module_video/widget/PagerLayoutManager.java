/*
 * A LinearLayoutManager paired with a PagerSnapHelper that reports page events to an
 * OnViewPagerListener. Attaching to a window hooks up the snap helper and the child attach
 * listener. Each scroll call stores its delta in mDrift, which later tells the listener the scroll
 * direction. The first layout with children fires onInitComplete once, each return to idle reports
 * the snapped page, and each child detached after that is reported as a released page.
 */
package com.jalnotro.helpservice.module_video.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that turns a list of full-screen items into pages: a fling stops on one
 * item, and the OnViewPagerListener is told when the first page is laid out, when a page is
 * settled on and when a page leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Makes a fling settle on one item; findSnapView then gives the page in view.
     */
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /** Direction of the last scroll: positive towards the next page. */
    private int mDrift;
    /**
     * Set once at the first layout with children and never reset; page releases are reported only
     * after it.
     */
    private boolean mInitCompleted;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeOnChildAttachStateChangeListener(this);
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // getChildAt(0) is the first child laid out, normally the first page.
        if (!mInitCompleted && mOnViewPagerListener != null && getChildCount() > 0) {
            mInitCompleted = true;
            mOnViewPagerListener.onInitComplete(getChildAt(0));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Pages are reported only when scrolling stops, not while it runs.
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
            return;
        }
        View snapView = mPagerSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // The second argument is true on the last item; mDrift of 0 also counts as forward.
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, mDrift >= 0, snapView);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before super so the next idle or detach event knows the direction; positive dy
        // moves towards later items.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // The release direction comes from the last scroll delta, as in onScrollStateChanged.
        if (mInitCompleted && mOnViewPagerListener != null && mRecyclerView != null) {
            mOnViewPagerListener.onPageRelease(mDrift >= 0, mRecyclerView.getChildAdapterPosition(view), view);
        }
    }
}
