/*
 * Hosts two tabs of point details: a tab indicator above a ViewPager whose pages are
 * IntegralDetailItemFragment instances. initUI links the indicator to the pager through
 * MagicIndicatorUtils with the tab titles, then gives the pager its adapter. initData only sets
 * the title. No page-specific view callbacks are used, so a plain BasePresenter is created.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 介绍：积分明细
 */
public class IntegralDetailFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String[] tabTitles = new String[]{"自获积分", "下提积分"};
    /**
     * A fixed-size list backed by tabTitles, so the indicator's titles and the adapter's page
     * count of two stay in step.
     */
    private List<String> mDataList = Arrays.asList(tabTitles);

    public static IntegralDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        IntegralDetailFragment detailsFragment = new IntegralDetailFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_integral_detail;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvClose).subscribe(aVoid -> finish());

        MagicIndicatorUtils.initMagicIndicator3(context, mMagicIndicator, mViewPager, mDataList);
        // The adapter uses the child fragment manager, so the pages belong to this fragment. A
        // state pager adapter may destroy off-screen pages and keep only their saved state. Every
        // position gets a new page built the same way, and the position is not passed on.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IntegralDetailItemFragment.newInstance();
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("积分明细");

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
