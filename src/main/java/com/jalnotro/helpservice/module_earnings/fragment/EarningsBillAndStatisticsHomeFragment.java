/*
 * Hosts the two-tab personal earnings screen, with a fixed indicator strip above a ViewPager that
 * a child-fragment adapter fills by pairing each fragment with a tab title. initUI reads the
 * requested page index from the host intent and switches soft-input handling to pan. It then wires
 * the back icon to the base finish() and builds the pager. Views must already be bound when initUI
 * runs, since initViewPager works on the indicator and pager fields directly.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收益-》个人收益 收益账单、收益统计Fragment
 */
public class EarningsBillAndStatisticsHomeFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    private IndicatorViewPager indicatorViewPager;
    public static final String PAGEINDEX = "PAGEINDEX";
    /**
     * Static, so the index read in initUI is held at class level and shared by every instance
     * rather than stored per fragment.
     */
    public static int intPageIndex = 0;
    /**
     * Position matters: index 0 (EarningsBillFragment) pairs with the title "账单" and index 1
     * (EarningsStatisticsHomeFragment) with "统计" in modulars, so both lists must keep the same
     * length and order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(new EarningsBillFragment(), new EarningsStatisticsHomeFragment()));
    private List<String> modulars = new ArrayList<String>(Arrays.asList("账单", "统计"));
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;


    public EarningsBillAndStatisticsHomeFragment() {
    }

    public static EarningsBillAndStatisticsHomeFragment newInstance() {
        Bundle args = new Bundle();
        EarningsBillAndStatisticsHomeFragment fragment = new EarningsBillAndStatisticsHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_billandstatistics_home;
    }

    @Override
    public void initData() {

    }


    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public void initUI() {

        // Defaults to 0, the first tab, when the intent carries no PAGEINDEX extra.
        intPageIndex = getIntent().getIntExtra(PAGEINDEX, 0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        RxView.clicks(ivLeft).subscribe(aVoid -> {
            finish();
        });
        initViewPager();
        initPageIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The offscreen limit set below is modulars.size(), which is 2 here. That is more than the
     * single neighbour either page has, so neither tab's fragment is torn down while switching.
     */
    private void initViewPager() {
        Resources res = getResources();
        fragmentTabmainIndicator.setScrollBar(new DrawableBar(getContext(), res.getDrawable(R.drawable.bg_indicator_white)));
        int textColorNormal = res.getColor(R.color.white);
        int textColorSelect = res.getColor(R.color.color_80FFFFFF);
        // Both sizes are 18, so a tab transition changes only the text colour and never the text
        // size.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(textColorNormal, textColorSelect).setSize(18, 18));
        // 设置ViewPager保留界面不重新加载的页面数
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager is used because the pages live inside this fragment; the
        // adapter gets the fragment and title lists and matches them by position.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    private void initPageIndex() {
    }



}
