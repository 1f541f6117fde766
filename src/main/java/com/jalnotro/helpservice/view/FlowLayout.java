/*
 * Arranges visible children in wrapped rows. onMeasure walks them once to count lines and sum row
 * heights, and onLayout walks them again with the same wrap test to place each child, so the two
 * passes must keep that test and the spacing values in step. The spacing fields add gaps only
 * between neighbours on a row and between rows, never at the outer edges. When maxLines is above
 * zero, onMeasure stops at the first child that would open an extra line, and onLayout gives every
 * child from there on an empty rectangle at the origin.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when the width is used up. The
 * child padding setters give the gap between two children on a line and between two lines. With a
 * line limit set, children past the last allowed line are not shown.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Gap in pixels between two neighbours on one row, set through setChildViewHorizontalPadding.
     */
    protected int horizontalSpacing;
    /**
     * Gap in pixels between two rows, set through setChildViewVerticalPadding.
     */
    protected int verticalSpacing;
    /** 0 means no limit. */
    protected int maxLines;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildViewHorizontalPadding(int padding) {
        horizontalSpacing = padding;
        requestLayout();
    }

    public void setChildViewVerticalPadding(int padding) {
        verticalSpacing = padding;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever wraps, so all children sit on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child always opens line one, and a child wider than the whole width still
            // gets a line of its own instead of being dropped. Example with maxWidth 100 and
            // spacing 10: widths 40 and 40 share a row (40 + 10 + 40 = 90), and a third 40 would
            // reach 140, so it wraps.
            if (lines == 0 || lineWidth + horizontalSpacing + w > maxWidth) {
                // Reaching the limit ends the loop, so later children are neither measured nor
                // counted in the height.
                if (maxLines > 0 && lines == maxLines) break;
                // Closes the previous row by adding its height plus one row gap before the new row
                // starts.
                height += (lines > 0 ? lineHeight + verticalSpacing : 0);
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += horizontalSpacing + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row is never closed inside the loop. With no visible children lineHeight stays
        // 0 and the size comes from padding alone.
        height += lineHeight;
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, but x already includes the left padding, so it is
            // compared with the right edge rather than the inner width.
            if (lines == 0 || x + horizontalSpacing + w > maxRight) {
                if (lines > 0) {
                    x = getPaddingLeft();
                    y += lineHeight + verticalSpacing;
                    lineHeight = 0;
                }
                lines++;
            } else {
                x += horizontalSpacing;
            }
            // Once the line count passes the limit, each remaining child gets an empty rectangle
            // and does not advance x, so it stays attached but takes no space.
            if (maxLines > 0 && lines > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Both passes cast to MarginLayoutParams. ViewGroup converts a child added with other params
     * through generateLayoutParams(LayoutParams) below.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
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
}
