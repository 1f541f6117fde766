package com.jalnotro.helpservice.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * TextView that is either folded to a few lines (ending in an ellipsis) or shows its whole text.
 * setExpandable(true) folds it, meaning it can be expanded; setExpandable(false) shows every line.
 * It starts folded.
 */
public class PhilExpandableTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;
    private boolean expandable = true;

    public PhilExpandableTextView(Context context) {
        this(context, null);
    }

    public PhilExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        apply();
    }

    public PhilExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        apply();
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        apply();
    }

    /** true while folded. */
    public boolean getExpandableStatus() {
        return expandable;
    }

    private void apply() {
        setMaxLines(expandable ? FOLDED_LINES : Integer.MAX_VALUE);
        setEllipsize(expandable ? TextUtils.TruncateAt.END : null);
    }
}
