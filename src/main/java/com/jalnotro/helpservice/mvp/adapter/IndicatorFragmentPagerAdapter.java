/*
 * Feeds an indicator view pager with one tab label and one fragment per position, taken from two
 * parallel lists. getCount reads only the tab list. If the fragment list is shorter,
 * getFragmentForPage throws IndexOutOfBoundsException for the extra positions.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class IndicatorFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    List<String> tabList;
    List<Fragment> fragmentList;
    Context context;
    LayoutInflater inflater;
    public IndicatorFragmentPagerAdapter(Context context, FragmentManager fragmentManager,List<Fragment> fragmentList, List<String> tabList) {
        super(fragmentManager);

        this.fragmentList=fragmentList;
        this.tabList=tabList;

        inflater=LayoutInflater.from(context);
        this.context=context;
    }


    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public View getViewForTab(int i, View view, ViewGroup viewGroup) {
        // A recycled tab view is reused as it is. Otherwise tab_top is inflated, and the cast
        // below expects its root to be a TextView.
        if (view==null){
            view=inflater.inflate(R.layout.tab_top,viewGroup,false);
        }
        TextView textView= (TextView) view;
        textView.setText(tabList.get(i));
        return  view;
    }


    @Override
    public Fragment getFragmentForPage(int i) {
        return fragmentList.get(i);
    }

    /**
     * 设置tab栏数据源
     */
    public void setTabList(List<String> tabList) {
        // Only the list reference is swapped and nothing is notified here, so the count and tab
        // texts change when the pager next asks.
        this.tabList = tabList;
    }
}
