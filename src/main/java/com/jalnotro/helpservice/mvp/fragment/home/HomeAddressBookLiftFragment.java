/*
 * Shows three address-book pages, for users, groups and customer service, under a tab indicator
 * that switches them in a ViewPager. initUI builds the pager: it gives the indicator a
 * layout-based scroll bar and colour and size transitions, then joins indicator and pager through
 * IndicatorViewPager with an adapter over the fragments and modulars lists. The two lists are
 * paired by index, so tab i shows fragments.get(i) under the title modulars.get(i). setShowTab
 * switches tabs only after initUI has run.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.fragment.CustomerListFragment;
import com.jalnotro.helpservice.module_group.view.fragment.GroupListFragment;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.fragment.message.MessageAddressbookFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Address book tabs: users, groups and customer service.
 */
public class HomeAddressBookLiftFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;

    private IndicatorViewPager indicatorViewPager;
    /**
     * One page fragment per tab, built along with this instance and handed to the child fragment
     * manager through the adapter.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>(Arrays
            .asList(
                    new MessageAddressbookFragment(),
                    new GroupListFragment(),
                    new CustomerListFragment()
                    ));

    /**
     * Tab titles in the same order as fragments; both lists must keep the same length.
     */
    private List<String> modulars = new ArrayList<>(Arrays
            .asList(
                    "用户",
                    "群组",
                    "客服"
            ));

    public static HomeAddressBookLiftFragment newInstance() {
        Bundle args = new Bundle();
        HomeAddressBookLiftFragment fragment = new HomeAddressBookLiftFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_addressbook_left;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        initViewPager();
    }

    private void initViewPager() {
        Resources res = getResources();
        fragmentTabmainIndicator.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // Selected tab text uses tab_top_text_2 at size 20 and unselected text uses tab_top_text_1
        // at 14, blended as the pager scrolls.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(20, 14));
        // With 3 tabs the limit is 3, so no page is destroyed when the user swipes away from it,
        // and each page keeps its state.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Jumps to tab index without animation; if called before initUI, indicatorViewPager is still
     * null and the resulting exception is only logged, not thrown.
     */
    public void setShowTab(int index) {
        try {
            indicatorViewPager.setCurrentItem(index, false);
        } catch (Exception e) {
            Log.d("setShowTab", e.toString());
        }
    }
}
