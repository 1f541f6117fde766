/*
 * Shows a three-tab screen: a fixed indicator strip above a ViewPager whose pages are child
 * fragments. initUI builds the pager once the views are bound. It styles the tab bar, then ties
 * the indicator to the pager through IndicatorViewPager, with an adapter fed the parallel
 * fragments and modulars lists. Each title in modulars labels the fragment at the same index, so
 * both lists must keep the same length and order.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.fragment.CustomerListFragment;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAddressBookBusinessFragment extends BaseFragment<BaseView, BasePresenter<BaseView>>{
    private IndicatorViewPager indicatorViewPager;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;

    //存放fragment
    private List<Fragment> fragments    = new ArrayList<>(Arrays.asList(new HomeXwydFragment(), new HomeXwydFragment(), new CustomerListFragment()));
    /**
     * Tab titles, matched by index to fragments; the first two pages are separate HomeXwydFragment
     * instances under different titles.
     */
    private List<String>   modulars     = new ArrayList<>(Arrays.asList("专客", "专群", "客服"));

    /**
     * Attaches an empty Bundle, so callers get a fragment with arguments set but no values in
     * them.
     */
    public static HomeAddressBookBusinessFragment newInstance() {
        Bundle                             args     = new Bundle();
        HomeAddressBookBusinessFragment fragment = new HomeAddressBookBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void initUI() {

        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        final Resources res = getResources();
        // Draws the selected-tab marker from the scrollbar_layoutbar layout.
        fragmentTabmainIndicator.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));

        int selectColor   = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);

        // Selected tab text uses selectColor at size 20, and the others use unSelectColor at size
        // 14.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor)
                .setSize(20, 14));

        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager is used because the pages live inside this fragment, not the
        // activity.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(),
                fragments, modulars));
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_addressbook_business;
    }

    @Override
    public void initData() {

    }

}
