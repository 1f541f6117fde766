/*
 * Feeds an IndicatorViewPager with one tab title and one fragment per position, both taken by
 * index from the lists passed in. The tab count comes from tabList alone, so fragmentList needs an
 * entry at every title index or getFragmentForPage throws.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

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

public class GroupIndicatorFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<Fragment> fragmentList;
    List<String> tabList;

    public GroupIndicatorFragmentPagerAdapter(Context context,FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> tabList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        this.tabList = tabList;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused when one is passed in. The inflated top_top2 root is cast
        // to TextView, so that layout must have a TextView as its root.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.top_top2, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabList.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return this.fragmentList.get(position);
    }
}
