/*
 * Shows a member management screen with two tabs over a ViewPager and a header button that opens
 * an add-member screen. initUI connects the indicator to the pager using the tab titles, and gives
 * the pager an adapter that creates one list fragment per tab. initData sets the title and the
 * right button's text. The tab count comes from the titles array, so titles and pages stay in
 * step.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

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
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MamageMemberFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    //构造方法
    public static MamageMemberFragment newInstance() {
        Bundle bundle = new Bundle();
        MamageMemberFragment fragment = new MamageMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvRight)
    TextView mTvRight;

    @BindView(R.id.tvRight2)
    TextView mTvRight2;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * titles drives both the indicator labels and the adapter's page count.
     */
    private String[] titles = {"活跃成员", "考察期成员"};

    /**
     * Arrays.asList wraps titles without copying, so this list and the array always show the same
     * two entries.
     */
    private List<String> mDataList = Arrays.asList(titles);

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_mamage_member;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });

        MagicIndicatorUtils.initMagicIndicator3(context, mMagicIndicator, mViewPager, mDataList);

        // The child fragment manager ties the page fragments to this fragment's lifecycle;
        // FragmentStatePagerAdapter may destroy off-screen pages and save their state.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The position is ignored, so both tabs get a fresh, identical
                // MamageMemberItemFragment.
                return MamageMemberItemFragment.newInstance();
            }

            @Override
            public int getCount() {
                // With the two titles this returns 2; adding a title adds a page.
                return titles.length;
            }
        });

        // throttleFirst passes one click per second; the right button opens the screen built from
        // code 260.
        RxView.clicks(mTvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(260));
        });
    }

    @Override
    public void initData() {

        mTvTitle.setText("管理成员");
        mTvRight.setText("添加成员");

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

}
