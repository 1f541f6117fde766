/*
 * Drives the step where the user re-enters the old payment password. initData wires the
 * PayPsdInputView: once input is finished, the presenter checks the password together with the
 * logged-in user's id. The result comes back through checkOldPayPwdSuccess or checkOldPayPwdFail,
 * which either enable the next button or show an error. Editing the digits again disables the
 * button through notNextStateView. The next button opens the screen keyed 4101 and finishes this
 * one, while the forget link opens the screen keyed 4102.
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
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletPwdChangePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdChangeView;
import com.jalnotro.helpservice.view.PayPsdInputView;

import java.util.concurrent.TimeUnit;

/**
 * * 修改密码
 */
public class WalletPwdChangeFragment extends BaseFragment<IWalletPwdChangeView, WalletPwdChangePresenter> implements IWalletPwdChangeView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etOldPwd)
    PayPsdInputView etOldPwd;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPwdStateRemind)
    TextView tvPwdStateRemind;
    @BindView(R.id.tvPwdForget)
    TextView tvPwdForget;
    public static WalletPwdChangeFragment newInstance() {
        Bundle args = new Bundle();
        WalletPwdChangeFragment fragment = new WalletPwdChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public WalletPwdChangePresenter createPresenter() {
        return new WalletPwdChangePresenter(getApp());
    }

    @Override
    public void initUI() {

        RxView.clicks(ivLeft).subscribe(aVoid ->
                finish()
        );
        tvTitle.setText("修改密码");

        // throttleFirst keeps only the first click in any two-second window, so a double tap does
        // not open the next screen twice.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                    startActivity(getFragmentIntent(4101));
                    WalletPwdChangeFragment.this.finish();
                }
        );
        RxView.clicks(tvPwdForget).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid ->
                        startActivity(getFragmentIntent(4102))
        );
    }

    @Override
    public void initData() {

        etOldPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            // 与原密码比对不同
            @Override
            public void onDifference(String oldPwd, String newPwd) {
                tvPwdStateRemind.setText("旧支付密码输入错误");
            }

            // 与原密码比对相同
            @Override
            public void onEqual(String psw) {
                // onEqual marks the input as verified in the same way checkOldPayPwdSuccess does.
                nextStateView();
                tvPwdStateRemind.setText("验证成功");
            }

            // 密码输入结束
            @Override
            public void inputFinished(String oldPwd) {
                // The presenter's check decides the outcome, and its answer returns through
                // checkOldPayPwdSuccess or checkOldPayPwdFail.
                getPresenter().checkOldPayPwd(oldPwd, App.getLoginBean().getUserId());
            }
        });

        etOldPwd.setPasswordLengthChanged(new PayPsdInputView.onPasswordLengthListener() {
            @Override
            public void passwordChanged(boolean isMax) {
                // isMax is ignored, so any change in length disables the next button and clears
                // the message until a new check succeeds, even when the digits reach full length.
                notNextStateView();
            }
        });
    }

    /**
     * This is the only place in this class that makes tvNext clickable again, and it also switches
     * the background to bottom_xz.
     */
    private void nextStateView() {
        tvNext.setEnabled(true);
        tvNext.setBackgroundResource(R.drawable.bottom_xz);
    }

    /**
     * Besides disabling the button, this blanks the status text so an old success or error message
     * does not stay visible while the digits are edited.
     */
    private void notNextStateView() {
        tvNext.setEnabled(false);
        tvNext.setBackgroundResource(R.drawable.bottom_wxz);
        tvPwdStateRemind.setText("");
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_pwd_change;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void checkOldPayPwdSuccess() {
        nextStateView();
        tvPwdStateRemind.setText("验证成功");
    }

    @Override
    public void checkOldPayPwdFail() {
        tvPwdStateRemind.setText("旧支付密码输入错误");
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
