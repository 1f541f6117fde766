/*
 * Verifies the user with an SMS code sent to the logged-in mobile number before moving on to the
 * screen keyed 4101. initData sets up the code input and then fires the send link once, which asks
 * the presenter to send a code. sendSmsCodeSuccess starts the presenter's countdown, whose ticks
 * and end come back through afreshSmsCountdownOnNext and afreshSmsCountdownCompleted to lock and
 * unlock the link. A finished code is checked by the presenter, and the answer arrives through
 * checkPayCodeSuccess or checkPayCodeFail.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletPwdMsgCodeAuthPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdMsgCodeAuthView;
import com.jalnotro.helpservice.util.MobileUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PayPsdInputView;

import java.util.concurrent.TimeUnit;

/**
 * 类的介绍:短信验证码验证界面
 */
public class WalletPwdMsgCodeAuthFragment extends BaseFragment<IWalletPwdMsgCodeAuthView, WalletPwdMsgCodeAuthPresenter> implements IWalletPwdMsgCodeAuthView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etMsgCode)
    PayPsdInputView etMsgCode;
    @BindView(R.id.tvMsgStateRemind)
    TextView tvMsgStateRemind;
    @BindView(R.id.tvRemindSendSms)
    TextView tvRemindSendSms;

    public static WalletPwdMsgCodeAuthFragment newInstance() {
        Bundle args = new Bundle();
        WalletPwdMsgCodeAuthFragment fragment = new WalletPwdMsgCodeAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public WalletPwdMsgCodeAuthPresenter createPresenter() {
        return new WalletPwdMsgCodeAuthPresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(aVoid ->
                finish()
        );

        tvTitle.setText("身份验证");

        // tvMsgStateRemind doubles as the send/resend link. Throttling drops extra taps within two
        // seconds, and the countdown disables the link between sends.
        RxView.clicks(tvMsgStateRemind).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid ->
                getPresenter().sendPayCode(App.getLoginBean().getMobile())
        );
    }

    @Override
    public void initData() {
        etMsgCode.setComparePassword(new PayPsdInputView.onPasswordListener() {
            // 与原密码比对不同
            @Override
            public void onDifference(String oldPwd, String newPwd) {
                Toast.makeText(getActivity(), "验证码不正确", Toast.LENGTH_SHORT).show();
            }

            // 与原密码比对相同
            @Override
            public void onEqual(String psw) {
            }

            // 密码输入结束
            @Override
            public void inputFinished(String code) {
                // The mobile number and the typed code both go to the presenter, and the outcome
                // returns through checkPayCodeSuccess or checkPayCodeFail.
                getPresenter().checkPayCode(App.getLoginBean().getMobile(), code);
            }
        });
        // Sends the first code automatically by firing the same click a user would make, so it
        // depends on initUI having already subscribed to clicks on this view.
        tvMsgStateRemind.performClick();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_pwd_msgcodeauth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void afreshSmsCountdownOnNext(Long aLong) {
        // Each tick shows the remaining seconds; for example, a tick of 42 displays "42 s
        // 后重新获取验证码". The link is also greyed out and disabled until the countdown completes.
        tvMsgStateRemind.setText(aLong + " s 后重新获取验证码");
        tvMsgStateRemind.setEnabled(false);
        tvMsgStateRemind.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void afreshSmsCountdownCompleted() {
        tvMsgStateRemind.setText("获取验证码");
        tvMsgStateRemind.setTextColor(Color.BLUE);
        tvMsgStateRemind.setEnabled(true);
    }

    @Override
    public void sendSmsCodeSuccess() {
        getPresenter().initAfreshSmsCountdown();
        // The hint text of tvRemindSendSms serves as the sentence prefix, and the masked mobile
        // number from MobileUtil.hideMobileNo is appended inside a dark font tag that
        // Html.fromHtml renders.
        tvRemindSendSms.setText(Html.fromHtml(tvRemindSendSms.getHint() + "<font color='#222222'>" +
                MobileUtil.hideMobileNo(App.getLoginBean().getMobile())));
    }

    @Override
    public void sendSmsCodeFail(String msg) {
        ToastMaster.toast(msg);
        // A failed send shows the message and closes the screen, since no code could be verified.
        finish();
    }

    @Override
    public void checkPayCodeSuccess() {
        Intent intent = getFragmentIntent(4101);
        // Forwards the isFirstSetPwd flag this screen was started with, defaulting to false when
        // it is absent, so the screen keyed 4101 receives the same value.
        intent.putExtra("isFirstSetPwd", getIntent().getBooleanExtra("isFirstSetPwd", false));
        startActivity(intent);
        WalletPwdMsgCodeAuthFragment.this.finish();
    }

    @Override
    public void checkPayCodeFail() {
        ToastMaster.toast("验证码错误");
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
