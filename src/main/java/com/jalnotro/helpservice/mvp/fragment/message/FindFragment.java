/*
 * Hosts a three-tab page in which each title in modulars is paired by index with the child
 * fragment at the same position in fragments. initData builds the pager. It styles the indicator
 * with a drawable bar and text colours and sizes, keeps every page alive offscreen, and attaches
 * an IndicatorFragmentPagerAdapter over the child fragment manager. initUI handles the back image
 * and a throttled add button that opens an activity built by getFragmentIntent. The presenter is a
 * GroupInfoPresenter built from the app.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FindFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_add)
    ImageView tv_add;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    CustomViewPager fragmentTabmainViewPager;

    private IndicatorViewPager indicatorViewPager;
    /**
     * Must keep the same length and order as fragments, since the adapter pairs titles and pages
     * by position.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("找人", "找社群", "找小组"));
    /**
     * Built when the FindFragment instance is constructed, so each instance owns its own three
     * child fragments.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            FindFriendFragment.newInstance(), FindGroupFragment.newInstance(), FindTeamFragment.newInstance())
    );

    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap starts a single activity.
        RxView.clicks(tv_add).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> startActivity(getFragmentIntent(24577)));
    }

    @Override
    public void initData() {
        initViewPager();

    }

    private void initViewPager() {
        fragmentTabmainViewPager.setScanScroll(false);
        Resources res = getResources();
        Drawable centerBg = res.getDrawable(R.drawable.indicator_bg_new);
        DrawableBar indicatorController = new DrawableBar(getContext(), centerBg);
        fragmentTabmainIndicator.setScrollBar(indicatorController);

        int textSelectColor = res.getColor(R.color.tab_top_text_2);
        int textUnSelectColor = res.getColor(R.color.tab_top_text_1);
        // Selected tabs use tab_top_text_2 at size 21 and unselected tabs use tab_top_text_1 at
        // size 14; the listener applies these as the selection moves.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(textSelectColor
                , textUnSelectColor).setSize(21, 14));
        // With a limit equal to the tab count, 3, no page is torn down when switching between
        // tabs.
        fragmentTabmainViewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, fragmentTabmainViewPager);
        // Using the child fragment manager nests the three pages under this fragment, so their
        // lifecycle follows this fragment's.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(),
                fragments, modulars));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {

            }
        });
    }


    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }
}
