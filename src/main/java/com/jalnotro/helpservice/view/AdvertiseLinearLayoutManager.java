/*
 * Lays out items like a plain LinearLayoutManager, but sends smoothScrollToPosition through
 * AdvertiseLinearSmoothScroller. A programmatic smooth scroll therefore lines up the target item's
 * start with the list's start.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AdvertiseLinearLayoutManager extends LinearLayoutManager {

    public AdvertiseLinearLayoutManager(Context context) {
        super(context);
    }

    public AdvertiseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AdvertiseLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call, and the state argument is not used. The target
        // must be set before startSmoothScroll so the scroller knows which view to move to.
        AdvertiseLinearSmoothScroller scroller = new AdvertiseLinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
