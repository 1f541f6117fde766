/*
 * Hosts two tabs of appointment records in a ViewPager linked to a MagicIndicator tab strip. Each
 * page is a new AppointmentMyFragment whose "indexPage" argument is its position, and that
 * fragment loads data only at position 0, so the second tab shows its empty view. This class sets
 * the title, the back button and the pager; its presenter callbacks do nothing.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.appointmentRecord;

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
import com.jalnotro.helpservice.mvp.presenter.AppointmentRecordPresenter;
import com.jalnotro.helpservice.mvp.view.IAppointmentRecordView;
import com.jalnotro.helpservice.util.MagicIndicatorUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 预约记录
 */

public class AppointmentRecordFragment extends BaseFragment<IAppointmentRecordView, AppointmentRecordPresenter> implements IAppointmentRecordView {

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
     * These strings label the tabs and also set the page count, so adding a title adds a page.
     */
    private String[] titles = {"预约我的", "我预约的"};

    /**
     * Arrays.asList gives a fixed-size list backed by titles; it is passed to the tab strip as its
     * labels.
     */
    private List<String> mDataList = Arrays.asList(titles);


    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> AppointmentRecordFragment.this.finish());
    }

    @Override
    public void initData() {
        mTvTitle.setText("预约记录");
        mTvRight.setVisibility(View.GONE);

        MagicIndicatorUtils.initMagicIndicator2(context, mMagicIndicator, mViewPager, mDataList);

        //给ViewPager设置适配器
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new page is built on each call and receives its tab position through the
                // "indexPage" argument.
                AppointmentMyFragment fragement = new AppointmentMyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("indexPage", position);
                fragement.setArguments(bundle);

                return fragement;
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });

    }

    @Override
    public AppointmentRecordPresenter createPresenter() {
        return new AppointmentRecordPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_appointment_record;
    }
}
