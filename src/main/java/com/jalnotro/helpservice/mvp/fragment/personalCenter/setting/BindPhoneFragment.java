/*
 * Lets the user bind a phone number, or change an already bound one, with an SMS code. newInstance
 * stores the mode flag and the current number, and initData switches the title, views and button
 * text by that flag. Sending a code goes getMobileGetBind to getMsg, which starts the 60-second
 * countdown on success; confirming goes getMobileValidBind to enterpriseSuccess, then
 * getBindMobile to bindMobileSuccess, which finishes the screen. Each request is paired with
 * showDelayLoading, and the matching callback closes it.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.BindPhonePresenter;
import com.jalnotro.helpservice.mvp.view.IBindPhoneView;
import com.jalnotro.helpservice.util.ToastMaster;

import dev.xesam.android.toolbox.timer.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号
 */

public class BindPhoneFragment extends BaseFragment<IBindPhoneView, BindPhonePresenter> implements IBindPhoneView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.ivBind)
    ImageView ivBind;
    @BindView(R.id.llyUnBind)
    LinearLayout llyUnBind;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvGetYzm)
    TextView tvGetYzm;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Currently bound number, shown only in change mode.
     */
    private String phone;
    private boolean isBinding;//是否绑定手机号,true:未绑定，false:已绑定
    /**
     * Both values live in fields; the arguments Bundle stays empty.
     */
    public static BindPhoneFragment newInstance(boolean isBinding, String phone) {
        Bundle args = new Bundle();
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        fragment.phone = phone;
        fragment.isBinding = isBinding;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_setting_bind_phone;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> finish());
        // Only an 11-character trimmed number is sent; e.g. "138 0000 0000" trims to 13 characters
        // and is rejected with a toast.
        RxView.clicks(tvGetYzm).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            String phone = etPhone.getText().toString().trim();
            if (phone.isEmpty() || phone.length() != 11) {
                ToastMaster.toast("手机号码为空或者不正确");
            } else {
                showDelayLoading("正在发送验证码...", true);
                getPresenter().getMobileGetBind(phone);
            }
        });

        RxView.clicks(tvBind).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            String phone = etPhone.getText().toString().trim();
            String yzm = etYzm.getText().toString().trim();
            // Here only emptiness is checked, not the 11-character length.
            if(phone.isEmpty()||yzm.isEmpty()){
                ToastMaster.toast("手机号或验证码不能为空");
            }else{
                showDelayLoading("正在修改...",true);
                getPresenter().getMobileValidBind(phone,yzm);
            }

        });
    }

    @Override
    public void initData() {

        mTvRight.setVisibility(View.GONE);
        // true keeps the layout as inflated for binding; false hides ivBind, shows llyUnBind with
        // the current number and relabels the button.
        if(isBinding){//绑定
            mTvTitle.setText("绑定手机号");
        }else{//修改
            mTvTitle.setText("修改手机号");
            ivBind.setVisibility(View.GONE);
            llyUnBind.setVisibility(View.VISIBLE);
            tvPhone.setText(phone);
            tvBind.setText("确认修改");
        }
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(getApp());
    }

    /**
     * Same 60-second countdown as the send-code flow needs: 100 ms ticks, whole seconds by integer
     * division, button unclickable until onFinish.
     */
    public void startTime() {
        new CountDownTimer(60 * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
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

    /**
     * Result of the code check: on success the number is read again from etPhone at this moment,
     * and the loading view is closed before the bind request goes out.
     */
    @Override
    public void enterpriseSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            String phone = etPhone.getText().toString().trim();
            closeDelayLoading();
            if (!phone.isEmpty()) {
                getPresenter().getBindMobile(App.getLoginBean(), phone);//绑定手机
            } else {
                ToastMaster.toast("手机号码不能为空");
            }
        } else {
            // Any failed check shows a fixed wrong-code message rather than the server's text.
            closeDelayLoading();
            ToastMaster.toast("验证码错误");
        }
    }

    /**
     * Result of sending the code; the countdown starts only on success, and on failure the server
     * message is shown for 600 ms, with a fixed send-failed text when that message is empty.
     */
    @Override
    public void getMsg(ResponseData responseData) {
        if (responseData.isSuccess()) {
            startTime();
            closeDelayLoading("验证码发送成功！", 600);
        } else {
            if (responseData.getMsg().isEmpty()) {
                closeDelayLoading("验证码发送失败！", 600);
            } else {
                closeDelayLoading(responseData.getMsg(), 600);
            }
        }
    }

    /**
     * Called once the bind request succeeds; closing the screen is the only response.
     */
    @Override
    public void bindMobileSuccess() {
        finish();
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
}
