/*
 * Draws a row or column of equally sized TextView dots and marks one of them selected, so a
 * selector background can show which one is current. The XML attributes, or the chained setters
 * followed by showView, fix the count, size, margin, background and direction, and initViews
 * rebuilds every child from those fields. setViewPager takes the count and current page from the
 * pager's adapter, rebuilds, and then moves the selected mark through select on each page change.
 */
package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

public class IndicatorView extends LinearLayout {
    private int count = 0;
    /**
     * Index of the child in the selected state; select reads it as the previous index before
     * overwriting it.
     */
    private int selection = 0;
    private int dotWidth = 0;
    private int dotHeight = 0;
    private int dotMargin = 0;
    /**
     * -1 means no background resource, and initViews then leaves each dot with the TextView
     * default background.
     */
    private int dotRes = -1;
    /**
     * Passed to setOrientation, so the XML value must be one of LinearLayout's HORIZONTAL or
     * VERTICAL constants.
     */
    private int dotOrientation = LinearLayout.HORIZONTAL;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        count = ta.getInteger(R.styleable.IndicatorView_count, count);
        // getDimension returns pixels as a float and the cast truncates, so 7.5px becomes 7.
        dotWidth = (int) ta.getDimension(R.styleable.IndicatorView_dotWidth, dotWidth);
        dotHeight = (int) ta.getDimension(R.styleable.IndicatorView_dotHeight, dotHeight);
        dotMargin = (int) ta.getDimension(R.styleable.IndicatorView_dotMargin, dotMargin);
        dotRes = ta.getResourceId(R.styleable.IndicatorView_dotRes, dotRes);
        dotOrientation=ta.getInt(R.styleable.IndicatorView_dotOrientation, LinearLayout.HORIZONTAL);
        ta.recycle();
        // Only this constructor builds the dots; after the one-argument constructor, callers build
        // them through showView or setViewPager.
        initViews();
    }

    /**
     * The setters only store the value; the dots change at the next showView or setViewPager.
     */
    public IndicatorView setCount(int count) {
        this.count = count;
        return this;
    }

    public IndicatorView setDotWidth(int dotWidth) {
        this.dotWidth = dotWidth;
        return this;
    }

    public IndicatorView setDotHeight(int dotHeight) {
        this.dotHeight = dotHeight;
        return this;
    }

    public IndicatorView setDotMargin(int dotMargin) {
        this.dotMargin = dotMargin;
        return this;
    }

    public IndicatorView setDotRes(int dotRes) {
        this.dotRes = dotRes;
        return this;
    }

    private void initViews() {
        setOrientation(dotOrientation);
        // Clearing first lets repeated calls replace the dots instead of appending a second set.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(getContext());
            if (dotRes != -1)
                textView.setBackgroundResource(dotRes);
            // Only the child at selection starts selected; if selection is not below count, none
            // does.
            textView.setSelected(i == selection);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            // The margin goes on the left and right only, so two neighbouring dots in a row sit 2
            // × dotMargin apart.
            lp.leftMargin = dotMargin;
            lp.rightMargin = dotMargin;
            textView.setLayoutParams(lp);
            addView(textView);
        }
    }


    /**
     * Touches just the previous and new child; both indexes must be existing children, since
     * getChildAt returns null outside the range.
     */
    public void select(int position) {
        int lastSelection = this.selection;
        this.selection = position;

        getChildAt(lastSelection).setSelected(false);
        getChildAt(position).setSelected(true);
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null)
            return;
        // The pager's adapter count replaces any count given in XML.
        count = viewPager.getAdapter().getCount();
        selection = viewPager.getCurrentItem();
        // Only onPageSelected acts; the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Rebuilding after setting count and selection makes the dots match the pager before the
        // first page change.
        showView();
    }

    public void showView() {
        initViews();

    }
}
