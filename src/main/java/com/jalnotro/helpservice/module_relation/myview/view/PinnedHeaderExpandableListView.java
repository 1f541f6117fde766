/*
 * Registers itself as its own scroll listener. On every scroll and layout it maps the first
 * visible flat position to a group and child, and asks the adapter which header state applies
 * there. The header view is never added as a child: this list measures, lays out and draws it
 * after the rows. It also intercepts touches that land inside the header. mHeaderViewVisible, set
 * only when the header is configured, gates both the drawing and the touch interception.
 */
package com.jalnotro.helpservice.module_relation.myview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the row of the group being scrolled through pinned at its top.
 * The header view (setHeaderView) is filled by the adapter's HeaderAdapter.configureHeader; when the
 * last child of a group reaches the top, the next group's row pushes the header up. A tap on the
 * pinned header opens or closes its group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Implemented by the adapter of this list.
     */
    public interface HeaderAdapter {
        /**
         * 0: no header; 1: header at the top; 2: header pushed up by the next group row.
         * childPosition is -1 for a group row.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * alpha runs from 0 to 255; it is 255 except in the pushed-up state, where it shrinks with
         * the part of the header still on screen.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        /**
         * Set to 1 after a header tap expands the group and to 0 after one collapses it.
         */
        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    /**
     * Told when a tap on the pinned header closes its group.
     */
    public interface OnClickStatusListener {
        void closeGroupStatus();
    }

    /**
     * Kept out of the child list, so nothing measures, lays out or draws it unless this class
     * does.
     */
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    private HeaderAdapter mAdapter;
    private OnClickStatusListener mOnClickStatusListener;
    /**
     * True from an ACTION_DOWN inside the header until ACTION_UP or ACTION_CANCEL, so the whole
     * gesture goes to the header instead of the rows.
     */
    private boolean mHeaderTouched;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // An outside call to setOnScrollListener would replace this listener, and the header would
        // stop following scrolls.
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        if (view != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // With a fading-edge length of zero, no top fade is drawn over the pinned header.
            setFadingEdgeLength(0);
        }
        // Triggers onMeasure and onLayout so the new header gets its size and position.
        requestLayout();
    }

    public void setOnClickStatusListener(OnClickStatusListener listener) {
        mOnClickStatusListener = listener;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement HeaderAdapter leaves mAdapter null, and
        // configureHeaderView then keeps the header hidden.
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // Measured with the list's own specs, since the header gets no measure pass as a
            // child.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // Re-run after every layout, so expanding, collapsing or a data change updates the
            // header even without a scroll.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Places and fills the header for the row at flat list position {@code position}.
     */
    private void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter() == null) {
            mHeaderViewVisible = false;
            return;
        }
        // The flat position counts group and child rows alike; the packed result splits it into a
        // group index and a child index.
        long packed = getExpandableListPosition(position);
        // A NULL type comes back for flat positions that map to no group or child, such as a list
        // header or footer row.
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
            mHeaderViewVisible = false;
            return;
        }
        int groupPosition = getPackedPositionGroup(packed);
        int childPosition = getPackedPositionChild(packed);
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case 1:
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, 255);
                // Laid out again only when the header has been moved, for example when a pushed-up
                // state left it shifted upward.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case 2: {
                View firstView = getChildAt(0);
                int y = 0;
                int alpha = 255;
                // Example: with a header height of 60 and the first row's bottom at 40, y is -20,
                // the header spans -20 to 40, and alpha is 255*40/60 = 170. While the bottom is at
                // least 60, the header stays at 0 and fully opaque.
                if (firstView != null && firstView.getBottom() < mHeaderViewHeight) {
                    y = firstView.getBottom() - mHeaderViewHeight;
                    alpha = 255 * (mHeaderViewHeight + y) / mHeaderViewHeight;
                }
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            }
            default:
                mHeaderViewVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after the rows so it covers the first visible one.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderViewVisible && mHeaderView != null) {
            // The bounds come from the header's current layout, so in the pushed-up state the
            // touch area moves up with it.
            boolean inHeader = ev.getX() >= mHeaderView.getLeft() && ev.getX() <= mHeaderView.getRight()
                    && ev.getY() >= mHeaderView.getTop() && ev.getY() <= mHeaderView.getBottom();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (inHeader) {
                        mHeaderTouched = true;
                        // Consuming the down event keeps the list from starting a row press or a
                        // scroll for this gesture.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mHeaderTouched) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mHeaderTouched) {
                        mHeaderTouched = false;
                        // A release outside the header still ends the gesture, but only a release
                        // inside it counts as a tap.
                        if (inHeader) {
                            onHeaderClick();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (mHeaderTouched) {
                        mHeaderTouched = false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Touches outside the header, or any touch while it is hidden, go to the list as usual.
        return super.dispatchTouchEvent(ev);
    }

    private void onHeaderClick() {
        // Uses the same first visible position that configured the header, so the tap acts on the
        // group the header shows.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
            return;
        }
        int groupPosition = getPackedPositionGroup(packed);
        if (isGroupExpanded(groupPosition)) {
            collapseGroup(groupPosition);
            mAdapter.setGroupClickStatus(groupPosition, 0);
            // Scrolls the group's row to the top, so after a collapse the user sees that group
            // rather than the rows that moved into its place.
            setSelectedGroup(groupPosition);
            if (mOnClickStatusListener != null) {
                // The listener hears only about closing; an expand from the header is not
                // reported.
                mOnClickStatusListener.closeGroupStatus();
            }
        } else {
            expandGroup(groupPosition);
            mAdapter.setGroupClickStatus(groupPosition, 1);
            setSelectedGroup(groupPosition);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // invalidate makes dispatchDraw repaint the header even when the scroll did not redraw the
        // rows.
        configureHeaderView(firstVisibleItem);
        invalidate();
    }
}
