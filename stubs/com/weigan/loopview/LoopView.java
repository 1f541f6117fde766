/*
 * Stand-in for LoopView (weigan, com.weigan.loopview), which no registry serves. A looping wheel
 * drawn on a Canvas: seven rows visible, the middle one selected between two divider lines.
 * Dragging turns it; on release it settles on the nearest row and reports that index.
 */
package com.weigan.loopview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ROWS = 7;

    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int initPosition;
    private int selectedItem;
    /** Scroll distance in pixels; row i sits in the middle when offset == i * rowHeight. */
    private float offset;
    private float lastY;
    private ValueAnimator settle;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub ignores attrs, so the wheel takes its colours and its 16sp text size only from
     * this code. The library's LoopView reads such settings from XML attributes.
     */
    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerPaint.setColor(Color.rgb(0x31, 0x31, 0x31));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.rgb(0xAF, 0xAF, 0xAF));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        setTextSize(16);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        moveTo(initPosition);
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        moveTo(initPosition);
    }

    public void setCurrentPosition(int position) {
        moveTo(position);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    private void moveTo(int position) {
        if (settle != null) settle.cancel();
        int n = items.size();
        selectedItem = n == 0 ? 0 : Math.max(0, Math.min(n - 1, position));
        offset = selectedItem * rowHeight();
        invalidate();
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * 2.2f;
    }

    private int indexAt(int row) {
        int n = items.size();
        return ((row % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        offset = selectedItem * rowHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rh = rowHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, cy - rh / 2, getWidth(), cy - rh / 2, linePaint);
        canvas.drawLine(0, cy + rh / 2, getWidth(), cy + rh / 2, linePaint);
        if (items.isEmpty()) return;
        int centerRow = Math.round(offset / rh);
        for (int row = centerRow - VISIBLE_ROWS / 2 - 1; row <= centerRow + VISIBLE_ROWS / 2 + 1; row++) {
            float y = cy + row * rh - offset;
            Paint p = Math.abs(y - cy) < rh / 2 ? centerPaint : outerPaint;
            Paint.FontMetrics fm = p.getFontMetrics();
            canvas.drawText(items.get(indexAt(row)), cx, y - (fm.ascent + fm.descent) / 2, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release only settles on the nearest row. Unlike the library's wheel, there is
                // no fling here that carries the wheel on at the finger's speed before it stops.
                settleToNearest();
                return true;
            default:
                return true;
        }
    }

    private void settleToNearest() {
        final float rh = rowHeight();
        final int row = Math.round(offset / rh);
        settle = ValueAnimator.ofFloat(offset, row * rh);
        settle.setDuration(150);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.start();
        // The wheel loops: the row may lie outside 0..n-1 and maps back through indexAt.
        selectedItem = indexAt(row);
        final int selected = selectedItem;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onItemSelected(selected);
            }
        });
    }
}
