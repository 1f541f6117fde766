/*
 * Shows the screen where the user enters a four-character SMS code for one of five flows, chosen
 * by the "type" extra: "注册", "快捷注册", "第三方注册", "快捷登录" or "找回密码". initData copies the launching
 * intent's extras into fields, shows the masked phone number, toggles the soft keyboard, wires the
 * code box and starts the resend countdown. Entering a code or tapping resend calls
 * UserVerifyPresenter, which reports back through the view callbacks below. Those callbacks close
 * the loading dialog, then toast, shake the hint or start another screen. A successful quick login
 * goes on through JPush registration and token retrieval, and both of these update the login bean
 * held by App.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserVerifyView;
import com.jalnotro.helpservice.module_user.presenter.UserVerifyPresenter;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.view.view.RegisterSucceesDialog;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.SystemUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * The fragment is also the UserVerifyView that its presenter calls back, and createPresenter
 * builds that presenter from the App.
 */
public class UserVerifyFragment extends BaseFragment<UserVerifyView, UserVerifyPresenter> implements UserVerifyView {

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
    @BindView(R.id.tvHine)
    TextView tvHine;

    /**
     * All of these come from intent extras in initData, except deviceNo, which is the JPush
     * registration ID. Both the click handler and the input listener call equals on type, so the
     * "type" extra must be present.
     */
    private String countryCode, phone, imgCode, deviceNo, pass, nick, imgPath, type, openId, openPlatform, account;

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a double tap sends one request. "找回密码" asks for a code for account with "1", and the
        // other four types resend to countryCode and phone. Any other type does nothing.
        RxView.clicks(tvGetYzm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (type.equals("注册")) {
                        getPresenter().reSendVerifyCode(countryCode, phone);
                    } else if (type.equals("快捷注册")) {
                        getPresenter().reSendVerifyCode(countryCode, phone);
                    } else if (type.equals("第三方注册")) {
                        getPresenter().reSendVerifyCode(countryCode, phone);
                    }  else if (type.equals("快捷登录")) {
                        getPresenter().reSendVerifyCode(countryCode, phone);
                    }else if (type.equals("找回密码")) {
                        getPresenter().sendUserVerifyCode(account, "1");
                    }
                });
    }

    @Override
    public void initData() {
        countryCode = getIntent().getStringExtra("countryCode");
        phone = getIntent().getStringExtra("phone");
        imgCode = getIntent().getStringExtra("imgCode");
        pass = getIntent().getStringExtra("pass");
        nick = getIntent().getStringExtra("nick");
        imgPath = getIntent().getStringExtra("imgPath");
        openId = getIntent().getStringExtra("openId");
        openPlatform = getIntent().getStringExtra("openPlatform");
        type = getIntent().getStringExtra("type");
        account = getIntent().getStringExtra("account");
        // This ID can be empty. The registration requests pass it through unchanged, while
        // isGoTOFillInfo checks its own copy for emptiness before using it.
        deviceNo = JPushInterface.getRegistrationID(getApp());
        tvTitle.setText("输入验证码");
        // This masks the middle of the number, so "12345678901" shows as "123 **** 8901". phone
        // needs at least seven characters, or substring throws.
        tvPhone.setText("我们已向 " + phone.substring(0, 3) + " **** " + phone.substring(7) + " 发送验证码短信，请查看短信并输入验证码");
        //获取输入法管理器
        InputMethodManager imm = (InputMethodManager) verifyEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //调用该方法，内部会自动判断输入法是否打开，若打开则关闭；若关闭则打开。
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Nothing is sent until exactly 4 characters are entered. The two registration types
        // register the phone with the code; the others send it with their own request.
        verifyEditText.setInputCompleteListener((isInputComplete, content) -> {
            // Only a complete four-character code sends a request. "第三方注册" sends the code with the
            // third-party account data and empty strings in the two slots after deviceNo. "快捷登录"
            // sends it with a pseudo device ID and two nulls, and "找回密码" checks it against
            // account.
            if (content.length() == 4) {
                showDelayLoading("加载中...", true);
                if (!type.equals("注册") && !type.equals("快捷注册")) {
                    if (type.equals("第三方注册")) {
                        getPresenter().subThirdauthRegister(countryCode, deviceNo, "", "", phone, nick, imgPath, openId, openPlatform, content);
                    } else if (type.equals("快捷登录")) {
                        getPresenter().loginByVerifyCode(countryCode, phone, SystemUtil.getUniquePsuedoID(),null, null, content);
                    }else if (type.equals("找回密码")) {
                        getPresenter().validUserVerifyCode(account, "1", content);
                    }
                } else {
                    getPresenter().subRegister(countryCode, deviceNo, imgCode, phone, content);
                }
            }
            // This runs on every callback, whatever the length, with an empty message and false.
            // The failure handlers below pass the server message and true instead.
            TextUtil.showShakeView(tvHine, "", false);
        });
        startTime();
    }

    /**
     * Each successful resend also calls this. interval emits 0, 1, 2…, take(61) keeps 0 through
     * 60, and map turns them into 60 down to 0. The label therefore counts from 60 to 0 over about
     * a minute, and then onCompleted makes the button clickable again.
     */
    public void startTime() {
        // 倒计时
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        tvGetYzm.setClickable(false);
                        tvGetYzm.setTextColor(Color.parseColor("#4F5FFF"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tvGetYzm.setText("重新获取验证码短信");
                        tvGetYzm.setClickable(true);
                        tvGetYzm.setTextColor(Color.parseColor("#4F5FFF"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long num) {
                        tvGetYzm.setText(num + "秒后可重新获取验证码");
                        tvGetYzm.setClickable(false);
                        tvGetYzm.setTextColor(Color.parseColor("#4F5FFF"));
                    }
                });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_verify;
    }

    /**
     * These callbacks are left empty, so calls to them change nothing on this screen.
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

    @Override
    public UserVerifyPresenter createPresenter() {
        return new UserVerifyPresenter(getApp());
    }

    /**
     * This handles the result of subRegister, which the input listener sends for "注册" and "快捷注册".
     * Success opens the success dialog, and failure toasts the server message.
     */
    @Override
    public void subRegister(ResponseData<SubRegisterBean> registerBean) {
        closeDelayLoading();
        if (registerBean.isSuccess()) {
            subRegisterSucceed(registerBean);
        } else {
            ToastMaster.toast(registerBean.getMsg());
        }
    }

    /**
     * The dialog shows the new userNo. Only when the dialog calls registerFinish is the
     * getFragmentIntent(21252) intent started, carrying pass, nick, imgPath, userNo and the
     * original type. subThirdauthRegister reuses this.
     */
    public void subRegisterSucceed(ResponseData<SubRegisterBean> responseData) {
        RegisterSucceesDialog registerSucceesDialog = new RegisterSucceesDialog(getActivity(), responseData.getData().userNo, new RegisterSucceesDialog.FinishListener() {
            @Override
            public void registerFinish() {
                SubRegisterBean data = responseData.getData();
                Intent intent = getFragmentIntent(21252);
                intent.putExtra("pass", pass);
                intent.putExtra("nick", nick);
                intent.putExtra("imgPath", imgPath);
                intent.putExtra("userNo", data.userNo);
                intent.putExtra("type", type);
                UserVerifyFragment.this.startActivity(intent);
            }
        });
        registerSucceesDialog.show();
    }

    @Override
    public void registerByMobileResult(ResponseData registerBean) {

    }

    @Override
    public void getMobileVerifyCodeSuccess(ResponseData bean) {

    }

    @Override
    public void getEmailVerifyCodeSuccess(ResponseData bean) {

    }

    @Override
    public void registerByEmailResult(ResponseData registerBean) {

    }

    /**
     * This handles the result of the "快捷登录" request. On success, the returned LoginBean is passed
     * to isGoTOFillInfo.
     */
    @Override
    public void loginByVerifyCodeSuccess(ResponseData<LoginBean> responseData) {
        closeDelayLoading();
        if (responseData.isSuccess())
            isGoTOFillInfo(responseData.getData());
        else
            ToastMaster.toast(responseData.getMsg());
    }

    /**
     * A status of "4" opens the 21252 intent with type "快捷登录补录信息" and an empty pass, without
     * storing the login. Any other status stores the bean in App first, because both follow-up
     * requests read the user ID back from App. JPush registration is skipped when the registration
     * ID is empty, and token retrieval always follows.
     */
    public void isGoTOFillInfo(LoginBean loginBean) {
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getStatus()) && loginBean.getStatus().equals("4")) {
            Intent intent = getFragmentIntent(21252);
            intent.putExtra("pass", "");
            intent.putExtra("imgPath", loginBean.getHeadImg());
            intent.putExtra("nick", loginBean.getNickName());
            intent.putExtra("userNo", loginBean.getUserNo());
            intent.putExtra("verify", loginBean.getVerify());
            intent.putExtra("type", "快捷登录补录信息");
            UserVerifyFragment.this.startActivity(intent);
        } else {
            App.setLoginBean(loginBean);
            String deviceNo = JPushInterface.getRegistrationID(getApp());
            if (!TextUtils.isEmpty(deviceNo))
                getPresenter().jpushRegister("android", deviceNo, "", App.getLoginBean().getUserId());
            getPresenter().getToken("1", App.getLoginBean().getUserId());
        }
    }

    /**
     * On success with type "第三方注册", this shows the same dialog as subRegister. Any other type
     * skips the dialog and starts the 21252 intent directly, with an empty pass.
     */
    @Override
    public void subThirdauthRegister(ResponseData<SubRegisterBean> responseData) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            SubRegisterBean subRegisterBean = responseData.getData();
            if ("第三方注册".equals(type)) {
                subRegisterSucceed(responseData);
            } else {
                Intent intent = getFragmentIntent(21252);
                intent.putExtra("pass", "");
                intent.putExtra("userNo", subRegisterBean.userNo);
                intent.putExtra("nick", nick);
                intent.putExtra("imgPath", imgPath);
                intent.putExtra("type", type);
                UserVerifyFragment.this.startActivity(intent);
            }
        } else {
            ToastMaster.toast(responseData.getMsg());
        }

    }

    @Override
    public void registerByThirdPlatformResult(ResponseData<LoginBean> registerBean) {

    }

    /**
     * This handles the result of reSendVerifyCode. On success, calling startTime again disables
     * the button and restarts the 60-second count.
     */
    @Override
    public void reSendVerifyCode(ResponseData responseData) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * On success, this copies the response status onto the login bean held by App. On failure, it
     * sets the field to an empty string and toasts the message with a JPush prefix.
     */
    @Override
    public void jpushRegister(ResponseData registerBean) {
        LoginBean loginBean = App.getLoginBean();
        if (registerBean.isSuccess()) {
            if (loginBean != null) {
                loginBean.setJpushRegister(registerBean.getStatus());
            }
        } else {
            if (loginBean != null)
                loginBean.setJpushRegister("");
            ToastMaster.toast("极光推送：" + registerBean.getMsg());
        }
        App.setLoginBean(loginBean);
    }

    /**
     * This is the end of the quick-login path. A non-empty data string is saved as the login token
     * on the stored bean before getApp().connet() runs, and otherwise only a toast is shown.
     * Either way, all activities are finished and a DataSynEvent with code 3010 is posted through
     * EventBus, so the screen closes whether or not a token arrived.
     */
    @Override
    public void getToken(ResponseData loginBean) {
        LoginBean SysLoginBean = App.getLoginBean();
        if (loginBean.isSuccess() && loginBean.getData() != null) {
            if (!TextUtils.isEmpty(loginBean.getData().toString())) {
                if (SysLoginBean != null) {
                    SysLoginBean.setLoginToken(loginBean.getData().toString());
                    App.setLoginBean(SysLoginBean);
                }
                getApp().connet();
            } else
                ToastMaster.toast(loginBean.getMsg());
        } else
            ToastMaster.toast(loginBean.getMsg());
        getApp().getActivityManager().finishAllActivity();
        EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
    }

    /**
     * This handles the result the same way as reSendVerifyCode: success toasts and restarts the
     * countdown, and failure toasts the server message.
     */
    @Override
    public void sendVerifyCode(ResponseData<RetrievePasswordBean> responseData) {
        if (responseData.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * On success, the 21256 intent carries phone, whereas validUserVerifyCodeResult passes
     * account. Failure shakes the hint with the server message.
     */
    @Override
    public void getVlidVerifyCode(ResponseData responseData) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            Intent intent = getFragmentIntent(21256);
            intent.putExtra("phone", phone);
            UserVerifyFragment.this.startActivity(intent);
        } else {
            TextUtil.showShakeView(tvHine, responseData.getMsg(), true);
        }
    }

    /**
     * This handles the result of the "找回密码" resend sent from initUI's click handler.
     */
    @Override
    public void sendUserVerifyCodeResult(ResponseData<Object> result) {
        closeDelayLoading();
        if (result.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    /**
     * This handles the result of the "找回密码" code check sent by the input listener. On success, the
     * 21256 intent carries account.
     */
    @Override
    public void validUserVerifyCodeResult(ResponseData<Object> result) {
        closeDelayLoading();
        if (result.isSuccess()) {
            Intent intent = getFragmentIntent(21256);
            intent.putExtra("account", account);
            UserVerifyFragment.this.startActivity(intent);
        } else {
            TextUtil.showShakeView(tvHine, result.getMsg(), true);
        }
    }


}
