/*
 * Task-zone screen: a back button, a tab indicator and a ViewPager with one page per title. initUI
 * wires the back click to finish(), sets up the indicator from mDataList, and gives the pager an
 * adapter whose count comes from the same titles array. No presenter work happens, since initData
 * is empty and the presenter is a plain BasePresenter.
 */
package com.jalnotro.helpservice.mvp.fragment.community.taskZone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.MagicIndicatorUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 任务专区
 */
public class DailyTaskFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private String[] titles = {"每日任务", "新手任务", "进阶任务", "活动任务"};

    /**
     * Arrays.asList is backed by titles, so the indicator labels and the pager count both come
     * from the same four entries.
     */
    private List<String> mDataList = Arrays.asList(titles);


    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_daily_task;
    }

    public static DailyTaskFragment newInstance() {
        Bundle args = new Bundle();
        final DailyTaskFragment fragment = new DailyTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // Each click on the back image closes this screen through finish().
        RxView.clicks(mIvBack).subscribe(o -> finish());
        MagicIndicatorUtils.initMagicIndicator5(context, mMagicIndicator, mViewPager, mDataList);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position is ignored, so every tab gets a fresh DailyTaskItemFragment with no
                // arguments.
                return DailyTaskItemFragment.newInstance();
            }

            @Override
            public int getCount() {
                // titles.length is 4, which matches the four indicator labels.
                return titles.length;
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
