/*
 * Shows a login screen with two tabs, one for account and password and one for phone and
 * verification code, plus three third-party platform buttons, and passes login, code and platform
 * requests to a LoginPresenter. initUI wires the clicks and text watchers and reads the loginType
 * argument that onCreate restores. When loginType is "3", the second tab shows an account,
 * password and company-name form instead of the code form. The presenter answers through the
 * ILoginView callbacks here: a successful login stores the user in App, posts an EventBus event
 * and closes the screen, while a successful code request starts a 60-step countdown. The countdown
 * ticks on a Timer thread and redraws the code button through a Handler, and onDestroyView stops
 * both.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.LoginPresenter;
import com.jalnotro.helpservice.mvp.view.ILoginView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment<ILoginView, LoginPresenter> implements ILoginView {


    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvAccountLogin)
    TextView mTvAccountLogin;
    @BindView(R.id.tvVerificationLogin)
    TextView mTvVerificationLogin;
    @BindView(R.id.llyAccount)
    LinearLayout mLlyAccount;
    @BindView(R.id.llyVerification)
    LinearLayout mLlyVerification;
    @BindView(R.id.clyThirdParty)
    ConstraintLayout mClyThirdParty;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.ivCloseName)
    ImageView mIvCloseName;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.ivShowPwd)
    ImageView mIvShowPwd;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.tvGetCode)
    TextView mTvGetCode;
    @BindView(R.id.tvCode)
    EditText mTvCode;
    @BindView(R.id.ll_childaccount)
    LinearLayout ll_childaccount;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivClosecpName)
    ImageView ivClosecpName;
    @BindView(R.id.tvWatchLogin)
    TextView tvWatchLogin;
    @BindView(R.id.tvQqLogin)
    TextView tvQqLogin;
    @BindView(R.id.tvWeiboLogin)
    TextView tvWeiboLogin;

    /**
     * True while the second tab is selected; the login click uses it to choose which presenter
     * call to make.
     */
    private boolean isMail = false;
    /**
     * Whether the password is shown as plain text; each tap on mIvShowPwd flips it.
     */
    private boolean eyeOpen;
    /**
     * Countdown value: the Timer thread writes it and the handler's looper thread reads it.
     */
    private int recLen = 60;
    private String loginType;

    /**
     * Cancelled when the countdown ends and in onDestroyView; getCodeSuccess replaces it before
     * each new countdown.
     */
    Timer timer = new Timer();

    /**
     * Bound to the looper of the thread that builds the fragment, so tick updates to mTvGetCode
     * run there and not on the Timer thread.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mTvGetCode.setText(recLen + "后可重新发送");
                    mTvGetCode.setClickable(false);
                    // Starting from 60, the 61st tick brings recLen to -1. That stops the timer
                    // and re-enables the button, overwriting the text set a moment earlier in the
                    // same call. The 60th tick still shows 0.
                    if (recLen < 0) {
                        timer.cancel();
                        mTvGetCode.setText("获取验证码");
                        mTvGetCode.setClickable(true);
                    }
                    break;
            }
        }

    };

    /**
     * Tick body runs on the Timer thread, so it only decrements the count and posts message 1 for
     * the handler to draw.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            recLen--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * loginType is kept in the Bundle so it survives recreation. initUI and initData call equals on
     * it, so it must not be null.
     */
    public static LoginFragment newInstance(String loginType) {
        Bundle bundle = new Bundle();
        bundle.putString("loginType", loginType);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        fragment.loginType = loginType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Prefers the Bundle value and falls back to the field set by newInstance; after
            // recreation the field starts null, so only the Bundle holds the type.
            loginType = getArguments().getString("loginType", loginType);
        }
    }

    @Override
    public App getApp() {
        return super.getApp();
    }

    @Override
    public void initUI() {
        // The account tab starts selected, which matches isMail starting false.
        mTvAccountLogin.setSelected(true);
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
        // Returning to the account tab restores the password form and third-party row, resets the
        // hint, and hides the company-name row.
        RxView.clicks(mTvAccountLogin).subscribe(aVoid -> {
            mTvAccountLogin.setSelected(true);
            mTvVerificationLogin.setSelected(false);
            mClyThirdParty.setVisibility(View.VISIBLE);
            mLlyAccount.setVisibility(View.VISIBLE);
            mLlyVerification.setVisibility(View.GONE);
            mEtPhone.setHint("请输入邦族账号/手机号/邮箱");
            isMail = false;

            if (loginType.equals("3")) {
                mEtPhone.setHint("请输入邦族账号");
            }
            ll_childaccount.setVisibility(View.GONE);
        });
        // For loginType "3" this tab keeps the password form visible and adds the company-name
        // row; for any other type it shows the code form.
        RxView.clicks(mTvVerificationLogin).subscribe(aVoid -> {
            mTvVerificationLogin.setSelected(true);
            mTvAccountLogin.setSelected(false);
            mClyThirdParty.setVisibility(View.GONE);
            mLlyAccount.setVisibility(View.GONE);
            mLlyVerification.setVisibility(View.VISIBLE);
            mEtPhone.setHint("请输入手机号");
            isMail = true;

            if (loginType.equals("3")) {
                ll_childaccount.setVisibility(View.VISIBLE);
                mLlyAccount.setVisibility(View.VISIBLE);
                mLlyVerification.setVisibility(View.GONE);
            } else {
                ll_childaccount.setVisibility(View.GONE);
            }
        });
        // throttleFirst passes the first tap and drops further taps for one second. Here the tap
        // opens the screen for code 105 with key_SELECT_TYPE set, then closes this one.
        RxView.clicks(mTvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(105);
                    intent.putExtra("key_SELECT_TYPE", true);
                    startActivity(intent);
                    finish();
                });
        // There are three paths. The account tab sends phone and password with loginType. The
        // second tab with loginType "3" checks phone, password and company name in that order,
        // stops at the first empty one, and sends type "4". Any other second tab sends phone and
        // code. Only the "3" path checks for empty input here.
        RxView.clicks(mTvLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String phone = mEtPhone.getText().toString().trim();
                    if (isMail) {
                        if (loginType.equals("3")) {
                            String pwd = mEtPwd.getText().toString().trim();
                            String companyName = etName.getText().toString().trim();
                            if (phone.isEmpty()) {
                                ToastMaster.toast("账号或手机号不能为空！");
                                mEtPhone.setFocusable(true);
                                return;
                            }
                            if (pwd.isEmpty()) {
                                ToastMaster.toast("密码不能为空！");
                                mEtPwd.setFocusable(true);
                                return;
                            }
                            if (companyName.isEmpty()) {
                                ToastMaster.toast("企业名称不能为空！");
                                etName.setFocusable(true);
                                return;
                            }
                            getPresenter().getLoginAccount(phone, pwd, "4", companyName);
                        } else {
                            String code = mTvCode.getText().toString().trim();
                            getPresenter().getLoginVerifycode(phone, code, loginType);
                        }
                    } else {
                        String pwd = mEtPwd.getText().toString().trim();
                        getPresenter().getLoginAccount(phone, pwd, loginType, null);
                    }
                });
        RxView.clicks(mTvGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String phone = mEtPhone.getText().toString().trim();
                    // The countdown starts only when the presenter reports success through
                    // getCodeSuccess, not on the tap itself.
                    getPresenter().getMobileGetLogin(phone, loginType);
                });
        RxView.clicks(mIvShowPwd)
                .subscribe(aVoid -> {
                    if (eyeOpen) {
                        //隐藏密码
                        mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mIvShowPwd.setImageResource(R.drawable.mima_icon_bukeshi);
                        // Puts the cursor back at the end of the text after the display mode
                        // changes.
                        mEtPwd.setSelection(mEtPwd.getText().length());
                        eyeOpen = false;
                    } else {
                        //显示密码
                        mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        mIvShowPwd.setImageResource(R.drawable.mima_icon_keshi);
                        mEtPwd.setSelection(mEtPwd.getText().length());
                        eyeOpen = true;
                    }
                });
        RxView.clicks(mIvCloseName).subscribe(aVoid -> mEtPhone.setText(""));
        RxView.clicks(ivClosecpName).subscribe(aVoid -> etName.setText(""));
        // Clear buttons appear only while their field holds non-blank text; whitespace alone keeps
        // them hidden.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    mIvCloseName.setVisibility(View.VISIBLE);
                } else {
                    mIvCloseName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    ivClosecpName.setVisibility(View.VISIBLE);
                } else {
                    ivClosecpName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each platform button passes the platform name and its own fixed type string to the
        // presenter.
        RxView.clicks(tvWatchLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> getPresenter().openPlatform(Wechat.NAME, "3"));
        RxView.clicks(tvQqLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> getPresenter().openPlatform(QQ.NAME, "1"));
        RxView.clicks(tvWeiboLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> getPresenter().openPlatform(SinaWeibo.NAME, "2"));
    }

    @Override
    public void initData() {
        mTvTitle.setText("登录");
        mTvRight.setText("注册");
        // Only the second tab's label changes for loginType "3"; the title and right-hand label
        // are the same for every type.
        if (loginType.equals("3")) {
            mTvVerificationLogin.setText("子账号登录");
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroyView() {
        // Stops further ticks and drops queued messages before the views are unbound, so no tick
        // writes to a released mTvGetCode.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getLoginSuccess(ResponseData responseData) {
        // Only a successful response is acted on in this method.
        if (responseData.isSuccess()) {
            ToastMaster.toast("登录成功");
            // Serializes the data with fastjson and reads it back with Gson, turning whatever
            // object getData holds into a typed LoginBean.
            LoginBean loginBean = new Gson().fromJson(JSON.toJSONString(responseData.getData()), LoginBean.class);
            App.setLoginBean(loginBean);
            loginBean.getUserType();
            // Subscribers receive the bean under event code 3000; the screen closes only after the
            // event is posted.
            DataSynEvent<LoginBean> loginEvent = new DataSynEvent<>(3000, loginBean);
            EventBus.getDefault().post(loginEvent);
            finish();
        }
    }

    @Override
    public void getCodeSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // a cancelled Timer or an already scheduled TimerTask cannot be reused, so start a fresh countdown
            timer.cancel();
            recLen = 60;
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    recLen--;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            // The first tick comes after one second and then one per second, so the button first
            // shows 59.
            timer.schedule(task, 1000, 1000);
        } else {
            // On failure the response message is toasted and any running countdown is left as it
            // is.
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_login;
    }

    @Override
    public void unbindOpenPlat(String id, String openPlatform, String nickname) {
        // Passes the third-party id, platform and nickname to the screen for code 4377, and this
        // screen stays open.
        ToastMaster.toast("未绑定帐号");
        Intent intent = getFragmentIntent(4377);
        intent.putExtra("openId", id);
        intent.putExtra("openPlatform", openPlatform);
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }
}
