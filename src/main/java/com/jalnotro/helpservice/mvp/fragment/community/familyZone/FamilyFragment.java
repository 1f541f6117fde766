/*
 * Hosts two swipeable tabs, family and group, under a header with back and create-family controls.
 * initUI wires the clicks. initData links the tab indicator to the pager, installs an adapter that
 * builds one child fragment per tab, and listens for page changes so the create button shows only
 * on the first tab. mTitles drives both the tab labels and the page count, so the two stay in
 * step.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 家族Fragment
 *
 */
public class FamilyFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tvCreateFamily)
    TextView mTvCreateFamily;
    private String[] mTitles = new String[]{"家族", "群组"};
    /**
     * Arrays.asList wraps mTitles, which is initialised on the line above, so the list is non-null
     * and holds the same two entries.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    public static FamilyFragment newInstance() {
        Bundle bundle = new Bundle();
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());

        RxView.clicks(mTvCreateFamily).throttleFirst(1, TimeUnit.SECONDS).subscribe(a ->
                startActivity(getFragmentIntent(257)));
    }

    @Override
    public void initData() {
        MagicIndicatorUtils.initMagicIndicator3(context, mMagicIndicator, mViewpager, mDataList);
        // The child fragment manager nests the pages inside this fragment.
        // FragmentStatePagerAdapter may destroy off-screen pages and later recreate them by
        // calling getItem again.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives FamilyZoneFragment and any other position gives
                // GroupZoneFragment; with a count of 2, the only other position is 1.
                if (position == 0){
                    return FamilyZoneFragment.newInstance();
                }
                return GroupZoneFragment.newInstance();
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // INVISIBLE keeps the button's space in the header. The listener fires only when
                // the page changes, so the first page relies on the layout's initial visibility.
                if (i == 0){
                    mTvCreateFamily.setVisibility(View.VISIBLE);
                }else{
                    mTvCreateFamily.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_communit_family;
    }

}
