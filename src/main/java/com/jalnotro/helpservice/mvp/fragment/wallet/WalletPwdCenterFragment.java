/*
 * Payment center screen with a title and two entries, change password and forget password. Each
 * entry opens its own screen by code through getFragmentIntent, and the back icon closes this one.
 * It loads no data, so initData and the view callbacks are empty.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletPwdCenterPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdCenterView;

/**
 * 支付中心
 */
public class WalletPwdCenterFragment extends BaseFragment<IWalletPwdCenterView, WalletPwdCenterPresenter>
    implements IWalletPwdCenterView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvChangePwd)
    TextView tvChangePwd;

    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;

  public static WalletPwdCenterFragment newInstance() {
        Bundle args = new Bundle();
        WalletPwdCenterFragment fragment = new WalletPwdCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_pwd_center;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        // The title is set in code here rather than taken from the layout.
        tvTitle.setText("支付中心");
        // Each row maps to one code: 4100 for changing the password and 4102 for a forgotten one.
        RxView.clicks(tvChangePwd).subscribe(aVoid -> startActivity(getFragmentIntent(4100)));
        RxView.clicks(tvForgetPwd).subscribe(aVoid -> startActivity(getFragmentIntent(4102)));
    }

    @Override
    public void initData() {

  }

  @Override
  public WalletPwdCenterPresenter createPresenter() {
    // The presenter is built with the app object from getApp(), as in the other wallet screens
    // here.
    return new WalletPwdCenterPresenter(getApp());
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
