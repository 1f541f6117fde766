/*
 * Keeps the default scroll speed but always aligns the target view's start edge with the
 * container's start edge.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class AdvertiseLinearSmoothScroller extends LinearSmoothScroller {

    public AdvertiseLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference and both end edges. For example, a view starting at 300 in a box
        // starting at 0 gives -300, which moves the view to the box start.
        return (boxStart - viewStart);
    }
}
