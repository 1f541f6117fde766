package com.jalnotro.helpservice.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text of a dynamic that shows at most COLLAPSED_LINES lines; longer text gets a 全文 link below
 * it that opens the whole text (then 收起 folds it again). The text itself is not clickable, so a
 * tap on it still reaches the list row.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 5;

    private final TextView tvText;
    private final TextView tvToggle;
    private boolean collapsed = true;
    private boolean relayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvText.setTextColor(Color.parseColor("#1F2336"));
        addView(tvText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvToggle = new TextView(context);
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvToggle.setTextColor(Color.parseColor("#4F5FFF"));
        tvToggle.setPadding(0, 4, 0, 4);
        tvToggle.setVisibility(GONE);
        tvToggle.setOnClickListener(v -> {
            collapsed = !collapsed;
            relayout = true;
            requestLayout();
        });
        addView(tvToggle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows new text, folded.
     */
    public void setText(CharSequence text) {
        collapsed = true;
        relayout = true;
        tvText.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return tvText.getText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measured at full length first to learn whether the text needs folding at all.
        tvToggle.setVisibility(GONE);
        tvText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tvText.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            tvText.setMaxLines(COLLAPSED_LINES);
        }
        tvToggle.setText(collapsed ? "全文" : "收起");
        tvToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
