/*
 * Shows two ranking pages, a group ranking and a couple ranking, in a ViewPager switched by a
 * fixed tab strip. The page fragments and their labels are built in field initializers and paired
 * by index. `initUI` attaches the scroll bar, text transition and adapter. This class takes no
 * arguments and has no data to load.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.view.fragment.GroupClassifyChildFragment;
import com.jalnotro.helpservice.module_lovejourney.ui.CoupleRankFragment;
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

public class HomeRankHomeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Both page fragments are created when this fragment object is constructed. Index 0 pairs with
     * "社群榜" and index 1 with "情侣榜" in `modulars`.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(
            GroupClassifyChildFragment.newInstance("1", "", "", true),
            new CoupleRankFragment()));

    public static HomeRankHomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeRankHomeFragment fragment = new HomeRankHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order must match `fragments`, because the adapter uses index i of both lists for tab i.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("社群榜", "情侣榜"));

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }

    @Override
    public void initUI() {
        initViewPager();
    }


    @Override
    public void initData() {

    }

    private void initViewPager() {
        Resources resources = getResources();

        fragmentTabmainIndicator.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));
        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelect = resources.getColor(R.color.tab_top_text_1);
        // The selected and unselected colours come from two different colour resources. The text
        // sizes 20 and 14 give the two tab states different sizes.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelect).setSize(20, 14));

        // With two tabs the limit is 2, so neither page is destroyed when the user swipes away
        // from it.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_rank_home;
    }

}
