/*
 * Car-service home screen as an MVP fragment. The layout fragment_car_home supplies four bound
 * views, and initUI wires clicks on two of them: the back image calls finish(), and the new-car
 * text starts the intent from getFragmentIntent(513). Both click streams are throttled, so
 * repeated taps within a second fire once. The presenter is built from getApp(), and the data,
 * error and progress callbacks are empty.
 */
package com.jalnotro.helpservice.mvp.fragment.car;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.car.CarHomePresenter;
import com.jalnotro.helpservice.mvp.view.car.ICarHomeView;

import java.util.concurrent.TimeUnit;

/**
 * 车服务 首页
 */
public class CarHomeFragment extends BaseFragment<ICarHomeView, CarHomePresenter> implements ICarHomeView {

    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.tvNerCar)
    TextView mTvNerCar;
    @BindView(R.id.tvUsedCar)
    TextView mTvUsedCar;
    @BindView(R.id.tvCarRental)
    TextView mTvCarRental;

    @Override
    public void initUI() {
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // neither runs finish() twice nor starts the next screen twice.
        RxView.clicks(mImgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(e->{
                    finish();
                });
        RxView.clicks(mTvNerCar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(e->{
                    startActivity(getFragmentIntent(513));
                });
    }

    public static CarHomeFragment newInstance() {
        Bundle args = new Bundle();

        CarHomeFragment fragment = new CarHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CarHomePresenter createPresenter() {
        return new CarHomePresenter(getApp());
    }

    /**
     * Put the Layout xml file id，Like R.layout.fragment_main
     * 返回 Fragment 的 rootView id
     *
     * @return
     */
    @Override
    public int getRootViewId() {
        return R.layout.fragment_car_home;
    }

    @Override
    public void initData() {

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
}
