/*
 * Shows the full family listing as a swipeable set of four tabs with a back arrow. initData links
 * a MagicIndicator to the ViewPager through MagicIndicatorUtils and then sets a pager adapter
 * whose page count and titles both come from mTitles. Every page is a new
 * CommunityAllFamilyFragment, so the tabs differ only by title.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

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
 * 描述：全部家族
 */
public class AllFamilyFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Tab titles, in order: recommended, family ranking, active this month and newest created; the
     * length of 4 becomes the page count in getCount.
     */
    private String[] mTitles = new String[]{"推荐", "家族排行", "本月活跃", "最新创建"};
    /**
     * Arrays.asList wraps mTitles without copying, so the indicator and getPageTitle read the same
     * strings. This line must stay below mTitles, because an initializer sees a null array
     * otherwise and Arrays.asList(null) throws NullPointerException.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    public static AllFamilyFragment newInstance() {
        Bundle bundle = new Bundle();
        AllFamilyFragment fragment = new AllFamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());

    }

    @Override
    public void initData() {
        MagicIndicatorUtils.initMagicIndicator4(context, mMagicIndicator, mViewPager, mDataList);

        // getChildFragmentManager keeps the page fragments nested under this fragment rather than
        // under the activity.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // position is ignored: for example position 2 (本月活跃) gets the same kind of
                // fragment, with the same empty arguments, as position 0.
                return CommunityAllFamilyFragment.newInstance();
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // position runs from 0 to getCount() - 1, which is 3, so it stays inside mTitles.
                return mTitles[position];
            }
        });
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_communit_all_family;
    }
}
