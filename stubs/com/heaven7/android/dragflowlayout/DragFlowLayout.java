/*
 * Stand-in for DragFlowLayout (heaven7, com.heaven7.android.dragflowlayout), which no registry
 * serves. A flow layout: children are laid out left to right and wrap into rows. Items are added
 * through getDragItemManager(); each is inflated from the DragAdapter's layout and bound by it.
 * A tap reports the child to the OnItemClickListener. A long press on an item whose data is an
 * IDraggable that says yes starts a drag: the item follows the finger and takes the place of the
 * child under it; the drag state goes to DRAG_STATE_DRAGGING and, on release, to
 * DRAG_STATE_RELEASE (3), after which getItems() gives the new order.
 */
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DragFlowLayout extends ViewGroup {

    private static final int DRAG_STATE_IDLE = 1;
    private static final int DRAG_STATE_DRAGGING = 2;
    private static final int DRAG_STATE_RELEASE = 3;

    public interface OnDragStateChangeListener {
        void onDragStateChange(DragFlowLayout dragFlowLayout, int dragState);
    }

    public interface OnItemClickListener {
        boolean performClick(DragFlowLayout dragFlowLayout, View child, MotionEvent event, int dragState);
    }

    private DragAdapter<Object> adapter;
    private OnDragStateChangeListener onDragStateChangeListener;
    private OnItemClickListener onItemClickListener;
    private final DragItemManager itemManager = new DragItemManager();

    private final int touchSlop;
    private View touchChild;
    private View dragChild;
    private float downX, downY;
    /** Where the finger holds the dragged item, relative to its top-left corner. */
    private float grabX, grabY;
    private boolean moved;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public <T> void setDragAdapter(DragAdapter<T> adapter) {
        this.adapter = (DragAdapter<Object>) adapter;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
        this.onDragStateChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public DragItemManager getDragItemManager() {
        return itemManager;
    }

    /** Adds, removes and lists the items shown, in on-screen order. */
    public class DragItemManager {

        public void addItems(List<?> items) {
            if (items == null) return;
            for (Object item : items) {
                View child = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), DragFlowLayout.this, false);
                adapter.onBindData(child, getChildCount(), item);
                addView(child);
            }
        }

        public void removeItem(Object item) {
            for (int i = 0; i < getChildCount(); i++) {
                if (item != null && item.equals(adapter.getData(getChildAt(i)))) {
                    removeViewAt(i);
                    return;
                }
            }
        }

        public void clearItems() {
            removeAllViews();
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> getItems() {
            List<T> list = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                list.add((T) adapter.getData(getChildAt(i)));
            }
            return list;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int avail = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!unbounded && x > 0 && x + cw > avail) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += cw;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, ch);
        }
        height += rowHeight;
        int w = unbounded ? widest + getPaddingLeft() + getPaddingRight() : maxWidth;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int avail = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + cw > avail) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            rowHeight = Math.max(rowHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (c != dragChild && c.getVisibility() == VISIBLE
                    && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                return c;
            }
        }
        return null;
    }

    /** True when a clickable view inside the item (not the item itself) lies under the point. */
    private static boolean hasClickableAt(View item, float x, float y) {
        if (!(item instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) item;
        float lx = x - item.getLeft(), ly = y - item.getTop();
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != VISIBLE) continue;
            if (lx >= c.getLeft() && lx < c.getRight() && ly >= c.getTop() && ly < c.getBottom()) {
                if (c.isClickable() || c.isLongClickable() || hasClickableAt(c, lx, ly)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragChild != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    moveDrag(ev.getX(), ev.getY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endDrag();
                    touchChild = null;
                    break;
                default:
                    break;
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchChild = childAt(ev.getX(), ev.getY());
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                if (touchChild != null) postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    moved = true;
                    removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (!moved && touchChild != null && onItemClickListener != null
                        && !hasClickableAt(touchChild, ev.getX(), ev.getY())) {
                    // The last argument is the child's index, where the library passes its current
                    // drag state, as the parameter name dragState says.
                    onItemClickListener.performClick(this, touchChild, ev, indexOfChild(touchChild));
                }
                touchChild = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                touchChild = null;
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        return handled || touchChild != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchChild != null;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The dragged item is drawn last, above the others, without changing the child order.
        int drag = dragChild == null ? -1 : indexOfChild(dragChild);
        if (drag < 0) return i;
        if (i == childCount - 1) return drag;
        return i >= drag ? i + 1 : i;
    }

    private void moveDrag(float x, float y) {
        View target = childAt(x, y);
        if (target != null) {
            int to = indexOfChild(target);
            detachViewFromParent(dragChild);
            attachViewToParent(dragChild, to, dragChild.getLayoutParams());
            layoutNow();
        }
        dragChild.setTranslationX(x - grabX - dragChild.getLeft());
        dragChild.setTranslationY(y - grabY - dragChild.getTop());
        invalidate();
    }

    private void layoutNow() {
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    private void startDrag() {
        if (touchChild == null || moved || adapter == null) return;
        Object data = adapter.getData(touchChild);
        if (!(data instanceof IDraggable) || !((IDraggable) data).isDraggable()) return;
        // The item's own views lose the gesture from here on.
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        dragChild = touchChild;
        grabX = downX - dragChild.getLeft();
        grabY = downY - dragChild.getTop();
        dragChild.setAlpha(0.7f);
        setChildrenDrawingOrderEnabled(true);
        getParent().requestDisallowInterceptTouchEvent(true);
        if (onDragStateChangeListener != null) {
            onDragStateChangeListener.onDragStateChange(this, DRAG_STATE_DRAGGING);
        }
    }

    private void endDrag() {
        dragChild.setTranslationX(0);
        dragChild.setTranslationY(0);
        dragChild.setAlpha(1f);
        dragChild = null;
        setChildrenDrawingOrderEnabled(false);
        requestLayout();
        if (onDragStateChangeListener != null) {
            onDragStateChangeListener.onDragStateChange(this, DRAG_STATE_RELEASE);
            onDragStateChangeListener.onDragStateChange(this, DRAG_STATE_IDLE);
        }
    }
}
