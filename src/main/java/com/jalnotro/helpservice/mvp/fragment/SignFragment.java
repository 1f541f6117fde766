/*
 * Shows a spinning wheel screen. Tapping the go image starts the wheel, and when the wheel layout
 * reports where it stopped, a toast shows that position and the matching entry from the names
 * string array. The back image closes the screen. The view callbacks required by ISignView are
 * left empty.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.ToastUtils;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.SignPresenter;
import com.jalnotro.helpservice.mvp.view.ISignView;
import com.jalnotro.helpservice.view.LuckPanLayout;
import com.jalnotro.helpservice.view.RotatePan;

import java.util.concurrent.TimeUnit;

public class SignFragment extends BaseFragment<ISignView, SignPresenter> implements ISignView,LuckPanLayout.AnimationEndListener {

    @BindView(R.id.rotatePan)
    RotatePan mRotatePan;
    @BindView(R.id.go)
    ImageView mGo;
    @BindView(R.id.luckpan_layout)
    LuckPanLayout mLuckpanLayout;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Loaded in initUI from R.array.names and indexed by the position reported in endAnimation.
     */
    private String[] strs;

    public static SignFragment newInstance() {
        Bundle args = new Bundle();
        SignFragment fragment = new SignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        strs = getResources().getStringArray(R.array.names);

        // Registers this fragment so that LuckPanLayout calls endAnimation once a spin finishes.
        mLuckpanLayout.setAnimationEndListener(this);

        // throttleFirst lets at most one spin start per second, however fast the go image is
        // tapped.
        RxView.clicks(mGo).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            mRotatePan.startRotate(-1);
        });

        mRotatePan.setRotate(1);

        RxView.clicks(mIvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
    }

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter(getApp());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_sign;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The position is used directly as an index into strs, so it must be less than the array's
     * length.
     */
    @Override
    public void endAnimation(int position) {
        ToastUtils.showToast(context, "Position = " + position + "," + strs[position]);
    }
}
