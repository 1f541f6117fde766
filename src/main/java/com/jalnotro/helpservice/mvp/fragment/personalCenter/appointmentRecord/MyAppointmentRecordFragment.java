/*
 * Shows appointment records in a ViewPager with a single page, because titles holds one entry.
 * That page is a MyColumnAppointmentFragment created with "indexPage" 0. It uses the same layout
 * as AppointmentRecordFragment but binds no tab strip, so the page has no indicator. Only the
 * title and the back button are set up here, and the presenter callbacks do nothing.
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

/**
 * 我的预约
 */

public class MyAppointmentRecordFragment extends BaseFragment<IAppointmentRecordView, AppointmentRecordPresenter> implements IAppointmentRecordView {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    /**
     * Used only for the page count: one title gives one page.
     */
    private String[] titles = {"房产"};

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static MyAppointmentRecordFragment newInstance() {
        Bundle args = new Bundle();
        MyAppointmentRecordFragment fragment = new MyAppointmentRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> MyAppointmentRecordFragment.this.finish());
    }

    @Override
    public void initData() {
        mTvTitle.setText("预约记录");
        mTvRight.setVisibility(View.GONE);

        //给ViewPager设置适配器
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its position as "indexPage"; with one page this is always 0.
                MyColumnAppointmentFragment fragement = new MyColumnAppointmentFragment();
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
