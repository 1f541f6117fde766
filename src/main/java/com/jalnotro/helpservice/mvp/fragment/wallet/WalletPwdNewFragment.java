/*
 * Lets the user enter a new payment password and submit it. initData enables the next button
 * whenever the input reports a result and stores the finished digits in newPwd; any change in
 * length disables the button again. The throttled next button sends newPwd with the user id to the
 * presenter, whose answer arrives in updateAccountbindPwdResult. When the screen is started with
 * isFirstSetPwd true, the title is blanked and the prompt asks the user to set a password.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletPwdNewPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdNewView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PayPsdInputView;

import java.util.concurrent.TimeUnit;

/**
 * 类的介绍:设置新的支付密码
 */

public class WalletPwdNewFragment extends BaseFragment<IWalletPwdNewView, WalletPwdNewPresenter> implements IWalletPwdNewView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPwdNew)
    PayPsdInputView etPwdNew;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvRemind)
    TextView tvRemind;

    /**
     * Holds the last completed entry from inputFinished. It stays null until the first full entry
     * and is the value the next button submits.
     */
    String newPwd;
    public static WalletPwdNewFragment newInstance() {
        Bundle args = new Bundle();
        WalletPwdNewFragment fragment = new WalletPwdNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public WalletPwdNewPresenter createPresenter() {
        return new WalletPwdNewPresenter(getApp());
    }

    @Override
    public void initUI() {

        RxView.clicks(ivLeft).subscribe(aVoid ->
                finish()
        );
        tvTitle.setText("修改密码");
        // A missing extra counts as false, which keeps the change-password wording set just above.
        if (getIntent().getBooleanExtra("isFirstSetPwd", false)){
            tvTitle.setText("");
            tvRemind.setText("请设置支付密码");
        }

        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                    getPresenter().updateAccountbindPwd(App.getLoginBean().getUserId(), newPwd);
                }
        );
    }

    @Override
    public void initData() {
        etPwdNew.setComparePassword(new PayPsdInputView.onPasswordListener() {
            // 与原密码比对不同
            @Override
            public void onDifference(String oldPwd, String newPwd) {
                // The new password is not compared against anything here, because difference and
                // equality both simply enable the next button.
                nextStateView();
            }

            // 与原密码比对相同
            @Override
            public void onEqual(String psw) {
                nextStateView();
            }

            // 密码输入结束
            @Override
            public void inputFinished(String newPwd) {
                nextStateView();
                // The outer field is assigned through WalletPwdNewFragment.this because the
                // parameter newPwd shadows it.
                WalletPwdNewFragment.this.newPwd = newPwd;
            }
        });

        etPwdNew.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean isMax) {
                // Any edit disables submission until inputFinished stores a fresh value, but
                // newPwd itself still holds the previous entry.
                notNextStateView();
            }
        });
    }

    private void nextStateView() {
        tvNext.setEnabled(true);
        tvNext.setBackgroundResource(R.drawable.bottom_xz);
    }

    private void notNextStateView() {
        tvNext.setEnabled(false);
        tvNext.setBackgroundResource(R.drawable.bottom_wxz);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_pwd_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void updateAccountbindPwdResult(ResponseData<String> data) {
        // On success a toast is shown and the screen closes. Otherwise the response's getMsg text
        // is shown and the user stays on the screen to retry.
        if (data.isSuccess()) {
            ToastMaster.toast("密码设置成功");
            finish();
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
