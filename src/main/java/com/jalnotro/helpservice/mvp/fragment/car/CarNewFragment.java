/*
 * New-car selection screen that inflates fragment_car_new and binds the back image to finish()
 * with a one-second click throttle. In initData it writes a count into mTvSelectNum through a
 * formatted string resource. Its presenter is built from getApp(), and the other view callbacks
 * are empty.
 */
package com.jalnotro.helpservice.mvp.fragment.car;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.car.CarNewPresenter;
import com.jalnotro.helpservice.mvp.view.car.ICarNewView;

import java.util.concurrent.TimeUnit;

/**
 * 新车选车
 */
public class CarNewFragment extends BaseFragment<ICarNewView, CarNewPresenter> implements ICarNewView {


    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.tvSelectNum)
    TextView mTvSelectNum;

    @Override
    public CarNewPresenter createPresenter() {
        return new CarNewPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_car_new;
    }

    @Override
    public void initUI() {
        RxView.clicks(mImgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(e->{
            finish();
        });
    }

    @Override
    public void initData() {
        // The count is fixed at 666 here. getString substitutes it into the format of
        // car_selection_conditions, so the resource's single placeholder receives 666.
        int num = 666;
        mTvSelectNum.setText(getString(R.string.car_selection_conditions, num));
    }

    public static CarNewFragment newInstance() {
        Bundle args = new Bundle();
        CarNewFragment fragment = new CarNewFragment();
        fragment.setArguments(args);
        return fragment;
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
