/*
 * Serves a fixed list of fragments as ViewPager pages, with tab titles taken from a separate list.
 * setFragments and setTitleList have to be called before the pager asks for pages or titles,
 * because getCount, getItem and getPageTitle read those lists directly.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class BillsPagerAdapter extends FragmentStatePagerAdapter {



    /**
     * The pages in order; getItem returns these same instances.
     */
    private List<Fragment> fragments;
    private List<String> titleList;//Tab块标题列表

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public BillsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) super.instantiateItem(container, position);
        } catch (Exception e){
            // the page cannot be created, so report the cause
            throw new IllegalStateException("Cannot instantiate page " + position, e);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Wraps around with modulo, so with 3 titles position 4 gets the title at index 1; an
        // empty title list throws.
        return titleList.get(position % titleList.size()) ;
    }

    // pages are kept instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
