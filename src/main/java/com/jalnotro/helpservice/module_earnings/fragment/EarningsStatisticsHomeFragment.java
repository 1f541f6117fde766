/*
 * Hosts two tabs, a monthly statistics page and a totals page, in a ViewPager driven by a
 * FixedIndicatorView. initUI reads a page index from the host intent into a static field, sets the
 * window to pan when the keyboard opens, and builds the pager. Both pages are created once per
 * instance and kept in memory by the offscreen limit. It needs no requests of its own, so it uses
 * a plain BasePresenter.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 统计
 * </pre>
 */

public class EarningsStatisticsHomeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;

    /**
     * Parallel to modulars: the page at index i gets the title at index i, so adding a tab means
     * adding to both lists in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            new EarningsStatisticsMonthFragment(),
            new EarningsStatisticsTotalFragment()
    ));
    private List<String> modulars = new ArrayList<String>(Arrays.asList(
            "月统计",
            "总计"
    ));
    private IndicatorViewPager indicatorViewPager;//主视图

    /**
     * Static, so the last value read in initUI is shared by every instance; it is 0 when the extra
     * is absent.
     */
    public static int intPageIndex = 0;//传进来的页码

    public static EarningsStatisticsHomeFragment newInstance() {
        Bundle args = new Bundle();
        EarningsStatisticsHomeFragment fragment = new EarningsStatisticsHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());

    }


    @Override
    public void initUI() {
        // The extra key is the PAGEINDEX constant below, so a caller must put the page under that
        // same key.
        intPageIndex = getIntent().getIntExtra(PAGEINDEX, 0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViewPager();
        initPageIndex();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_statistics_home;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewPager() {
        Resources res = getResources();
        int selectColor = res.getColor(R.color.color_4f5fff);//切换后颜色
        int unSelectColor = res.getColor(R.color.black);//默认颜色
        // The selected tab text is drawn at size 21 in the accent color, and unselected tabs at 14
        // in black.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(21, 14));
        //保留全部页面
        info_viewpager.setOffscreenPageLimit(modulars.size());

        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    private void initPageIndex() {
    }

    public static final String PAGEINDEX = "PAGEINDEX";//页码传递
}
