/*
 * Draws a filled horizontal bar under each visible child of a RecyclerView that uses a vertical
 * LinearLayoutManager. getItemOffsets reserves lineHeight pixels below every item, and onDraw
 * paints the bar into that strip with the shared Paint. Both methods do nothing when lineHeight is
 * not positive.
 */
package com.jalnotro.helpservice.module_ethnic.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线
 *
 * 分割线的布局方向必须为垂直方向.
 *
 * paddingLeft和paddingRight可以控制分割的长度.
 *
 */
public class SakaRecyclerViewDivider extends RecyclerView.ItemDecoration {

    private int lineHeight;  // 线的高度
    private int paddingLeft;
    private int paddingRight;
    @ColorInt
    private int color;
    private Paint paint;
    /**
     * Scratch rectangle reused in onDraw: it first receives each child's decorated bounds, then is
     * overwritten with the bar's rectangle, so no Rect is allocated per frame.
     */
    private Rect bound = new Rect();

    /**
     * 分割线参数
     * @param lineHeight 分割线高度
     * @param paddingLeft 左padding
     * @param paddingRight 右padding
     * @param color 颜色
     */
    public SakaRecyclerViewDivider(int lineHeight, int paddingLeft, int paddingRight, @ColorInt int color) {
        super();
        this.lineHeight = lineHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.color = color;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if( parent == null || parent.getLayoutManager() == null) return;

        if( lineHeight <= 0 ) return;   // 高度<=0, 不绘制

        // Saving the canvas lets restore undo the padding clip below, so that clip does not affect
        // later drawing.
        c.save();

        // 绘制起点->终点
        int start, end;
        // With clipToPadding, the bar spans only the padded content area. For example, width 1080
        // with paddings 16 gives start 16 and end 1064.
        if( parent.getClipToPadding() ) {
            start = parent.getPaddingLeft();
            end = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(start, parent.getPaddingTop(),
                end, parent.getHeight() - parent.getPaddingBottom());
        }
        else {
            start = 0;
            end = parent.getWidth();
        }


        final int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bound);
            // Adding translationY keeps the bar attached to items that are animating.
            final int bottom = bound.bottom + Math.round(child.getTranslationY());
            // The bar fills the bottom lineHeight pixels of the decorated bounds, which is the
            // strip reserved by getItemOffsets.
            final int top = bottom - lineHeight;
            bound.set(paddingLeft + start, top, end - paddingRight, bottom);
            c.drawRect(bound, paint);
        }

        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if( parent == null || parent.getLayoutManager() == null )
            return;

        // The checks run on every offset query, so an unsupported layout manager fails during
        // layout.
        if( !(parent.getLayoutManager() instanceof LinearLayoutManager) ) {
            throw new IllegalArgumentException("layout manager must he LinearLayoutManager!!");
        }

        // 线性布局的方向只能为垂直
        if( ((LinearLayoutManager)parent.getLayoutManager()).getOrientation() != LinearLayoutManager.VERTICAL ) {
            throw new IllegalArgumentException("layout manager orientation must be vertical!!");
        }

        if( lineHeight <= 0 ) return;   // 分割线的绘制高度<=0, 不用设置itemDecoration的高度.

        // 划区定义在每个项目底部
        outRect.set(0, 0, 0, lineHeight);
    }
}
