/*
 * A horizontal picker that lays its items out around the selected index and shifts them by the
 * current drag offset. The touch handler tracks one gesture: a press, then either a drag past the
 * touch slop or a tap. On release it works out a target index and passes it to select, which
 * clears the offset and tells the listener only when the index changed. Subclasses supply drawItem
 * and are given each box that overlaps the view.
 */
package com.jalnotro.helpservice.module_video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal picker: its items side by side, the selected one in the middle (over the centre
 * background). Dragging moves the items and lets go on the nearest one; tapping an item selects
 * it. Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    /** Items visible at once; the middle one is the selected one. */
    private static final int VISIBLE_ITEM_COUNT = 3;

    private final List<T> mData = new ArrayList<>();
    /**
     * Pixels a finger must travel before the gesture counts as a drag; anything shorter ends as a
     * tap.
     */
    private final int mTouchSlop;
    private Drawable mCenterItemBackground;
    private OnSelectedListener mListener;
    /**
     * Index into mData; setData, setSelectedPosition and select keep it within the list, or at 0
     * when the list is empty.
     */
    private int mSelected;
    /** The drag in pixels since the touch began. */
    private float mMoveX;
    /**
     * X of ACTION_DOWN; mMoveX is measured from here.
     */
    private float mDownX;
    private boolean mDragging;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Keeps the old selection if it still fits, otherwise clamps it. With 5 selected and a new
        // list of 3 items it becomes 2; an empty list gives max(0, -1) = 0.
        mSelected = Math.max(0, Math.min(mSelected, mData.size() - 1));
        invalidate();
    }

    public void setCenterItemBackground(Drawable drawable) {
        mCenterItemBackground = drawable;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /** Selects the item at position without telling the listener. */
    public void setSelectedPosition(int position) {
        if (position >= 0 && position < mData.size()) {
            mSelected = position;
            mMoveX = 0;
            invalidate();
        }
    }

    protected int getItemWidth() {
        // Integer division, so a 400 px view gives 133 px boxes and leaves 1 px unused.
        return getWidth() / VISIBLE_ITEM_COUNT;
    }

    /** Draws item data at position within the box from left to left + itemWidth. */
    protected abstract void drawItem(Canvas canvas, List<T> data, int position, int relative, float left, int itemWidth);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemWidth = getItemWidth();
        if (itemWidth == 0) {
            return;
        }
        // Left edge of the middle box; a 300 px view with 100 px boxes gives 100.
        float centerLeft = (getWidth() - itemWidth) / 2f;
        if (mCenterItemBackground != null) {
            mCenterItemBackground.setBounds((int) centerLeft, 0, (int) centerLeft + itemWidth, getHeight());
            mCenterItemBackground.draw(canvas);
        }
        for (int i = 0; i < mData.size(); i++) {
            // With 2 selected, 100 px boxes, centerLeft 100 and a drag of +50, item 1 starts at
            // 100 - 100 + 50 = 50.
            float left = centerLeft + (i - mSelected) * itemWidth + mMoveX;
            // Skips boxes lying wholly outside the view.
            if (left + itemWidth < 0 || left > getWidth()) {
                continue;
            }
            drawItem(canvas, mData, i, i - mSelected, left, itemWidth);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the view gets no further events of that gesture.
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move under the slop leaves mDragging false, so the release is still handled as
                // a tap.
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mMoveX = event.getX() - mDownX;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                int itemWidth = Math.max(1, getItemWidth());
                if (mDragging) {
                    // A drag to the right brings earlier items to the middle, hence the minus.
                    // With 100 px boxes and mMoveX 160, round(1.6) = 2 moves the selection back by
                    // two.
                    target = mSelected - Math.round(mMoveX / itemWidth);
                } else {
                    float centerLeft = (getWidth() - itemWidth) / 2f;
                    // Finds the box under the finger. With centerLeft 100 and 100 px boxes, x 250
                    // gives floor(1.5) = 1 and x 50 gives floor(-0.5) = -1; floor keeps taps left
                    // of centre negative.
                    target = mSelected + (int) Math.floor((event.getX() - centerLeft) / itemWidth);
                    performClick();
                }
                // Clamps the target, so a drag or tap past either end stops on the first or last
                // item.
                select(Math.max(0, Math.min(mData.size() - 1, target)));
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The selection stays as it was; only the offset is dropped.
                mMoveX = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int position) {
        // Checked before mSelected is overwritten; the offset is cleared even when the index is
        // unchanged, so the items snap back.
        boolean changed = position != mSelected;
        mSelected = position;
        mMoveX = 0;
        mDragging = false;
        invalidate();
        if (changed && mListener != null) {
            mListener.onSelected(this, position);
        }
    }

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}
