/*
 * Supplies a ViewPager with five fixed text pages built in code, none of them drawn from data.
 * instantiateItem creates each page on demand, adds it to the container and returns it as its own
 * key. That is why isViewFromObject compares identity, and why destroyItem removes that same view.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pages of one integral bill row: five pages (the row's previous/next buttons stop at the fifth),
 * each a caption "n / 5".
 */
public class CommunityIntegralBillViewPagerAdapter extends PagerAdapter {
    private static final int PAGES = 5;
    private final Context context;

    public CommunityIntegralBillViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.DKGRAY);
        // Positions count from 0, so position 0 reads "1 / 5" and position 4 reads "5 / 5".
        page.setText((position + 1) + " / " + PAGES);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
