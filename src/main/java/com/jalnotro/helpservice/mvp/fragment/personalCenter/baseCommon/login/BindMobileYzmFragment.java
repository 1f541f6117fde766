/*
 * Drives a screen where the user enters a four-digit SMS code sent to a phone number. The "type"
 * extra from the host intent decides which presenter request sends the code and which one checks
 * it. initData reads the extras, sends a first code for types 4 to 8, masks the number and starts
 * a 60-second resend countdown. The presenter then calls back into the matching *Success method,
 * which closes the loading dialog, updates the login bean held by App, and opens another screen or
 * finishes. For type 3, a successful login also requests push registration and a token, and the
 * token callback finishes all activities.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.BindMobileYzmPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IBindMobileYzmView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.SystemUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class BindMobileYzmFragment extends BaseFragment<IBindMobileYzmView, BindMobileYzmPresenter> implements IBindMobileYzmView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.verifyEditText)
    VerifyEditText verifyEditText;
    @BindView(R.id.tvGetYzm)
    TextView tvGetYzm;
    @BindView(R.id.tvYzmTitle)
    TextView tvYzmTitle;
    /**
     * Branch selector read in initData; every click, input and bind callback compares it with "1"
     * to "8", so it must be non-null before initUI's listeners fire.
     */
    private String type;
    private String phone;
    /**
     * Only forwarded to the next screen after a type "1" code check succeeds.
     */
    private String pwd;
    private String countryCode;
    /**
     * headImg, nickName, openId and openPlatform are read only for types "4" and "5" and stay null
     * otherwise.
     */
    private String headImg;
    private String nickName;
    private String openId;
    private String openPlatform;
    private String state;


    /**
     * Arguments are left empty; the values this screen uses come from the host intent in initData.
     */
    public static BindMobileYzmFragment newInstance() {
        Bundle args = new Bundle();
        BindMobileYzmFragment fragment = new BindMobileYzmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_bind_phone_yzm;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        // throttleFirst drops taps within one second of an accepted tap, so a quick double tap
        // sends one request. While the countdown runs the view is also made unclickable.
        RxView.clicks(tvGetYzm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (type.equals("4")) {
                    getPresenter().thirdauthSendVerifyCode(countryCode, phone);
                } else if (type.equals("6")) {
                    getPresenter().sendVerifyCodeToCurrMobile(App.getLoginBean().getUserId());
                } else if (type.equals("7")) {
                    getPresenter().getBindingMobileVerifyCode(countryCode, phone);
                } else if (type.equals("8")) {
                    getPresenter().getBindingMobileVerifyCode(countryCode, phone);
                } else {
                    getPresenter().getRegisterSendVerifyCode(countryCode, phone);
                }

            }
        });
        verifyEditText.setInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void onInputComplete(TextView view, String result) {
                // The request starts only when exactly four characters have been entered.
                if (result.length() == 4) {//输入完成
                    showDelayLoading("加载中...", true);
                    if (type.equals("1")) {
                        getPresenter().getRegisterValidVerifyCode(countryCode, phone, result);
                    } else if (type.equals("2")) {
                        getPresenter().getVlidVerifyCode(countryCode, phone, result);
                    } else if (type.equals("3")) {
                        getPresenter().loginByVerifyCode(countryCode, phone, SystemUtil.getUniquePsuedoID(), null, null, result);
                    } else if (type.equals("4")) {
                        // "1", "2" and "3" choose the bind request for the matching platform; any
                        // other value makes no request.
                        switch (openPlatform) {
                            case "1"://微信
                                getPresenter().thirdauthBindingWeixin(openId, countryCode, headImg, phone, nickName, result);
                                break;
                            case "2"://qq
                                getPresenter().thirdauthBindingQQ(openId, countryCode, headImg, phone, nickName, result);
                                break;
                            case "3"://新浪微博
                                getPresenter().thirdauthBindingBlog(openId, countryCode, headImg, phone, nickName, result);
                                break;
                        }
                    } else if (type.equals("5")) {
                        // Type "5" opens another screen and passes it the number, country code and
                        // third-party profile fields.
                        Intent intent = getFragmentIntent(833);
                        intent.putExtra("countryCode", countryCode);
                        intent.putExtra("headImg", headImg);
                        intent.putExtra("mobile", phone);
                        intent.putExtra("nickName", nickName);
                        intent.putExtra("openId", openId);
                        intent.putExtra("openPlatform", openPlatform);
                        startActivity(intent);
                    } else if (type.equals("6")) {
                        // Type "6" opens the next screen without a presenter request.
                        startActivity(getFragmentIntent(865));
                    } else if (type.equals("7")) {
                        showDelayLoading("加载中...", true);
                        getPresenter().bindingMobile(countryCode, phone, result);
                    } else if (type.equals("8")) {
                        showDelayLoading("加载中...", true);
                        getPresenter().bindingMobile(countryCode, phone, result);
                    }
                }
            }
        });
    }

    /**
     * Types "1" to "3" send no code here, yet the countdown still starts, so resend stays locked
     * for the first minute.
     */
    @Override
    public void initData() {
        tvTitle.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        phone = getIntent().getStringExtra("mobile");
        pwd = getIntent().getStringExtra("pwd");
        countryCode = getIntent().getStringExtra("countryCode");
        state = getIntent().getStringExtra("state");
        if (type.equals("4") || type.equals("5")) {
            headImg = getIntent().getStringExtra("headImg");
            nickName = getIntent().getStringExtra("nickName");
            openId = getIntent().getStringExtra("openId");
            openPlatform = getIntent().getStringExtra("openPlatform");
            if (type.equals("4")) {
                getPresenter().thirdauthSendVerifyCode(countryCode, phone);
            } else {
                getPresenter().getRegisterSendVerifyCode(countryCode, phone);
            }
        } else if (type.equals("6")) {
            // Type "6" sends to the logged-in user's own number, so App.getLoginBean() must be
            // non-null.
            getPresenter().sendVerifyCodeToCurrMobile(App.getLoginBean().getUserId());
            tvYzmTitle.setText("为了确认您的身份，需要验证手机号");
            tvYzmTitle.setTextSize(21);
        } else if (type.equals("7")) {
            getPresenter().getBindingMobileVerifyCode(countryCode, phone);
        } else if (type.equals("8")) {
            getPresenter().getBindingMobileVerifyCode(countryCode, phone);
        }
        // Shows the first three digits and everything from index 7 on. For example, "12345678901"
        // becomes "123 **** 8901". phone must be non-null with at least seven characters, or
        // substring throws.
        tvPhone.setText("我们已向 " + phone.substring(0, 3) + " **** " + phone.substring(7) + " 发送验证码短信，请查看短信并输入验证码");
        startTime();
        // 打开软键盘
        InputMethodManager imm = (InputMethodManager) verifyEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility, so it opens the keyboard only if it is
        // hidden at this point.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public BindMobileYzmPresenter createPresenter() {
        return new BindMobileYzmPresenter(getApp());
    }

    /**
     * The three generic view callbacks do nothing; this screen reacts only to the per-request
     * callbacks below.
     */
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
     * Type "1" result. On success it passes mobile and pwd to the next screen and closes this one.
     * Otherwise closeDelayLoading gets the server message and 500.
     */
    @Override
    public void getRegisterValidVerifyCodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            Intent intent = getFragmentIntent(834);
            intent.putExtra("mobile", phone);
            intent.putExtra("pwd", pwd);
            startActivity(intent);
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * Type "2" result. This screen is not finished on success, so it stays in the back stack under
     * the next one.
     */
    @Override
    public void getVlidVerifyCodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            Intent intent = getFragmentIntent(836);
            intent.putExtra("mobile", phone);
            startActivity(intent);
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * Type "3" result. The bean is stored first because the following requests read userId from
     * App.getLoginBean().
     */
    @Override
    public void loginByVerifyCodeSuccess(ResponseData<LoginBean> data) {
        if (data.isSuccess()) {// 登录成功
            closeDelayLoading();
            App.setLoginBean(data.getData());
            String jPushSigin = JPushInterface.getRegistrationID(getApp());
            // Push registration is requested only when the registration ID is non-empty. The token
            // request below is always sent.
            if (!TextUtils.isEmpty(jPushSigin)) {
                getPresenter().jpushRegister("android", jPushSigin, "", App.getLoginBean().getUserId());
            }
            getPresenter().getToken("1", App.getLoginBean().getUserId());
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * A successful send restarts the countdown. A failure only shows the message and leaves the
     * button as it is.
     */
    @Override
    public void getRegisterSendVerifyCodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getBindingMobileVerifyCodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Types "7" and "8". The cached bean must be non-null, since its mobile is overwritten with
     * the newly bound number.
     */
    @Override
    public void bindingMobileSuccess(ResponseData data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            LoginBean loginBean = App.getLoginBean();
            loginBean.setMobile(phone);
            App.setLoginBean(loginBean);
            // Type "8" posts event 3041 and closes only this screen. Type "7" finishes every
            // activity.
            if (type.equals("8")) {
                EventBus.getDefault().post(new DataSynEvent<>(3041, ""));
                this.finish();
            } else {
                getApp().getActivityManager().finishAllActivity();
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * Stores the returned status as the push flag, or an empty string on failure. It tolerates a
     * null bean but still writes it back to App.
     */
    @Override
    public void jpushRegister(ResponseData data) {
        LoginBean loginBean = App.getLoginBean();
        if (data.isSuccess()) {
            if (loginBean != null) {
                loginBean.setJpushRegister(data.getStatus());
            }
        } else {
            if (loginBean != null) {
                loginBean.setJpushRegister("");
            }
            ToastMaster.toast("极光推送：" + data.getMsg());
        }
        App.setLoginBean(loginBean);
    }

    @Override
    public void getToken(ResponseData data) {
        // The token is saved, and connet() called, only when data is non-null and its string form
        // is non-empty.
        if (data.isSuccess() && null != data.getData()) {
            if (!TextUtils.isEmpty(data.getData().toString())) {
                LoginBean loginBean = App.getLoginBean();
                if (loginBean != null) {
                    loginBean.setLoginToken(data.getData().toString());
                    App.setLoginBean(loginBean);
                }
                getApp().connet();
            } else {
                ToastMaster.toast(data.getMsg());
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
        // Runs whether or not the token was obtained, so the login flow always ends here by
        // posting 3010 and finishing all activities.
        EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
        getApp().getActivityManager().finishAllActivity();
    }

    /**
     * 软件倒计时
     */
    public void startTime() {
        // interval starts at 0 and ticks every second; take(61) keeps ticks 0 to 60, and the map
        // turns them into 60 down to 0. The label therefore counts from 60 to 0 over about a
        // minute before onCompleted re-enables the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long increase) {
                        return 60 - increase;
                    }
                })
                .doOnSubscribe(new Action0() {
                    // Runs when subscribe is called, so the button is locked before the first tick
                    // arrives.
                    @Override
                    public void call() {
                        tvGetYzm.setClickable(false);
                        tvGetYzm.setTextColor(Color.parseColor("#ff666666"));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Restores the resend label, clickability and accent color after the final
                    // tick.
                    @Override
                    public void onCompleted() {
                        tvGetYzm.setText("重新获取验证码短信");
                        tvGetYzm.setClickable(true);
                        tvGetYzm.setTextColor(Color.parseColor("#FF3429FF"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the error; the button keeps its last state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetYzm.setText(aLong + "秒后可重新获取验证码");
                        tvGetYzm.setClickable(false);
                        tvGetYzm.setTextColor(Color.parseColor("#ff666666"));
                    }
                });
    }
}
