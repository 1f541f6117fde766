// Stand-in for the shizhefei ViewPagerIndicator ScrollIndicatorView: a HorizontalScrollView holding
// a row of tabs of their own width (a FixedIndicatorView) and scrolling the selected tab into view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new FixedIndicatorView(context);
        tabs.setFillWidth(false);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void scrollToTab(final int item) {
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabs.getItemView(item);
                if (tab != null) {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.setAdapter(adapter);
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return tabs.getIndicatorAdapter();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {
        tabs.setOnItemSelectListener(onItemSelectedListener);
    }

    @Override
    public OnItemSelectedListener getOnItemSelectListener() {
        return tabs.getOnItemSelectListener();
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener onIndicatorItemClickListener) {
        tabs.setOnIndicatorItemClickListener(onIndicatorItemClickListener);
    }

    @Override
    public OnIndicatorItemClickListener getOnIndicatorItemClickListener() {
        return tabs.getOnIndicatorItemClickListener();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        tabs.setOnTransitionListener(onTransitionListener);
    }

    @Override
    public OnTransitionListener getOnTransitionListener() {
        return tabs.getOnTransitionListener();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        tabs.setScrollBar(scrollBar);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        tabs.setCurrentItem(item, anim);
        scrollToTab(tabs.getCurrentItem());
    }

    @Override
    public int getCurrentItem() {
        return tabs.getCurrentItem();
    }

    @Override
    public int getPreSelectItem() {
        return tabs.getPreSelectItem();
    }

    @Override
    public View getItemView(int item) {
        return tabs.getItemView(item);
    }

    @Override
    public void setItemClickable(boolean clickable) {
        tabs.setItemClickable(clickable);
    }

    @Override
    public boolean isItemClickable() {
        return tabs.isItemClickable();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabs.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabs.onPageScrollStateChanged(state);
    }
}
