package com.jalnotro.helpservice.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flow of label views (hobbies, tags, history) with column and row spacing and an optional line
 * limit.
 */
public class FlowLabelLayout extends FlowLayout {

    public FlowLabelLayout(Context context) {
        super(context);
    }

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int spacing) {
        setChildViewHorizontalPadding(spacing);
    }

    public void setVerticalSpacing(int spacing) {
        setChildViewVerticalPadding(spacing);
    }

    /** Shows at most this many lines; the labels after them are hidden. */
    public void setMaxLins(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }
}
