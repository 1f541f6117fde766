/*
 * Serves the given fragments as pages by position. The list reference is kept, not copied, so
 * later changes to it reach the pager only after notifyDataSetChanged on this adapter.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one per fragment of the list.
 */
public class LJViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public LJViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
