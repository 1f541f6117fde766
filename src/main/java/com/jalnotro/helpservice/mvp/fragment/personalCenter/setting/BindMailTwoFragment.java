/*
 * Drives the second step of binding an email address: the address passed to newInstance is shown,
 * a dialog about where the code goes opens on load, and the user enters the emailed code. Requests
 * go out through BindMailTwoPresenter and come back through the IBindMailTwoView callbacks. They
 * chain as getVerifycode to verifycodeSuccess, and as getValidEmailCode to validEmailCodeSuccess
 * to getBindEmail to bindEmailSuccess, which closes the screen. The mail field is shared by every
 * request, and startTime locks the get-code button for a 60-second countdown.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.BindMailTwoPresenter;
import com.jalnotro.helpservice.mvp.view.IBindMailTwoView;
import com.jalnotro.helpservice.util.ToastMaster;

import dev.xesam.android.toolbox.timer.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * 绑定邮箱
 */

public class BindMailTwoFragment extends BaseFragment<IBindMailTwoView, BindMailTwoPresenter> implements IBindMailTwoView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvGetYzm)
    TextView tvGetYzm;
    @BindView(R.id.tvBind)
    TextView tvBind;
    /**
     * Address being bound; set only by newInstance and sent unchanged with every presenter call.
     */
    private String mail;

    /**
     * The address is kept in the field, not in the arguments Bundle, which is left empty.
     */
    public static BindMailTwoFragment newInstance(String mail) {
        Bundle args = new Bundle();
        BindMailTwoFragment fragment = new BindMailTwoFragment();
        fragment.setArguments(args);
        fragment.mail = mail;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_setting_bing_mail_two;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> finish());
        // throttleFirst drops further taps within one second of the first, so a double tap sends
        // one validation request; the trimmed code may be empty, as it is not checked here.
        RxView.clicks(tvBind).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            String yzm = etYzm.getText().toString().trim();
            getPresenter().getValidEmailCode(mail, yzm);
        });
    }

    @Override
    public void initData() {
        mTvTitle.setText("绑定邮箱");
        mTvRight.setVisibility(View.GONE);
        // showDialog runs before tvEmail is filled, and it also wires the get-code button, so that
        // button responds only once initData has run.
        showDialog();
        tvEmail.setText(mail);
    }

    private void showDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_send_mail, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(dialogView).create();
        // Outside taps do not close the dialog; it leaves only through tvAddress.
        dialog.setCanceledOnTouchOutside(false);

        dialogView.findViewById(R.id.tvAddress).setOnClickListener(view -> {
            dialog.dismiss();
            // Closing the dialog starts the countdown directly, without a getVerifycode call in
            // this method.
            startTime();
        });
        TextView tvYzm = dialogView.findViewById(R.id.tvYzm);
        tvYzm.setText(mail);
        dialog.show();

        // Unlike the bind button this subscription has no throttle; repeat taps are held back only
        // by the countdown making the button unclickable.
        RxView.clicks(tvGetYzm).subscribe(aVoid -> getPresenter().getVerifycode(mail));
    }

    @Override
    public BindMailTwoPresenter createPresenter() {
        return new BindMailTwoPresenter(getApp());
    }

    /**
     * Counts 60 000 ms in 100 ms steps; each tick shows whole seconds by integer division, e.g. 59
     * 950 ms left shows 59, and a late tick can show 0 before onFinish restores the text and
     * clickability.
     */
    public void startTime() {
        new CountDownTimer(60 * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Repeated on every tick, so the button stays unclickable for the whole minute.
                tvGetYzm.setClickable(false);
                tvGetYzm.setText(millisUntilFinished / 1000 + "秒后可以重新获取");
            }

            @Override
            public void onPause(long leftTime) {

            }

            @Override
            public void onResume(long leftTime) {

            }

            @Override
            public void onFinish() {
                tvGetYzm.setText("重新获取验证码");
                tvGetYzm.setClickable(true);
            }

            @Override
            public void onCancel(long leftTime) {

            }
        }.start();
    }

    @Override
    public void bindEmailSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            ToastMaster.toast("绑定邮箱成功");
            finish();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void validEmailCodeSuccess(ResponseData responseData) {
        // Only a successful code check moves on to the bind request; a failure toasts the server
        // message and leaves the form for another try.
        if (responseData.isSuccess()) {
            getPresenter().getBindEmail(mail);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Called after getVerifycode; the countdown starts only when the server reports the send
     * succeeded.
     */
    @Override
    public void verifycodeSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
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
