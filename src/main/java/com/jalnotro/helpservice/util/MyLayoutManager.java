/*
 * Places RecyclerView items in wrapped rows. Each item is measured, and a new row starts when the
 * item would cross the right padding. Every item is laid out on each pass, with no scrolling, and
 * auto-measure lets the RecyclerView size itself to the rows.
 */
package com.jalnotro.helpservice.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out in rows left to right, wrapping to a new row when the next item does not fit,
 * like a flow of tags.
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    public MyLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // The second test keeps an item wider than the row at the start of its row instead of
            // wrapping it to leave an empty row. Example: with a width of 300 and items 200 and
            // 150, the 150 item wraps and top grows by the first row's height.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, left, top, left + w, top + h);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
