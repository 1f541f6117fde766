package com.jalnotro.helpservice.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured gaps between the rows of a vertical list (or columns of a horizontal one).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean vertical;
    private final Paint paint = new Paint();
    private final boolean drawFirst;
    private final boolean drawBetween;
    private final boolean drawLast;

    /**
     * @param size        thickness in pixels
     * @param vertical    true for a list laid out top to bottom
     * @param color       colour of the gap
     * @param drawFirst   a gap before the first item
     * @param drawBetween gaps between items
     * @param drawLast    a gap after the last item
     */
    public DividerDecoration(Context context, int size, boolean vertical, @ColorInt int color,
                             boolean drawFirst, boolean drawBetween, boolean drawLast) {
        this.size = size;
        this.vertical = vertical;
        this.drawFirst = drawFirst;
        this.drawBetween = drawBetween;
        this.drawLast = drawLast;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int before = position == 0 && drawFirst ? size : 0;
        int after = position == count - 1 ? (drawLast ? size : 0) : (drawBetween ? size : 0);
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (vertical) {
                if (offsets.top > 0) {
                    c.drawRect(child.getLeft(), child.getTop() - offsets.top, child.getRight(), child.getTop(), paint);
                }
                if (offsets.bottom > 0) {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
                }
            } else {
                if (offsets.left > 0) {
                    c.drawRect(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
                }
                if (offsets.right > 0) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
                }
            }
        }
    }
}
