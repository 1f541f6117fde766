/*
 * Builds a two-tab pager holding BeautyStandardFragment and then BeautySeniorFragment, titled by a
 * parallel string array. The tab bar is bound only after the adapter is set.
 */
package com.jalnotro.helpservice.module_video.fragment.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.base.BaseFragment;
import com.teltarel.yyxarch.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordBeautyFragment extends BaseFragment {


    private List<Fragment> fragments;

    @Override
    public int initLayoutResID() {
        return R.layout.fragment_record_beauty;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        SlidingTabLayout mTabLayout = fv(R.id.mTabLayout);
        ViewPager mViewPager = fv(R.id.mViewPager);
        //init Fragment
        fragments = new ArrayList<>();
        //标准
        fragments.add(BeautyStandardFragment.newInstance());
        //高级选项
        fragments.add(BeautySeniorFragment.newInstance());
        // The titles must stay in the same order as the fragments list, because the adapter pairs
        // them by position.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), new String[]{"标准", "高级选项"}, fragments));
        // This needs the adapter set first, because the tab bar takes its tab titles from it.
        mTabLayout.setViewPager(mViewPager);
    }

    public static RecordBeautyFragment newInstance() {
        Bundle args = new Bundle();
        RecordBeautyFragment fragment = new RecordBeautyFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
