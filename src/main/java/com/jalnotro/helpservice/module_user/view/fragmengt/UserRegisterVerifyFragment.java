/*
 * Drives the verification-code screen used after registration details are entered and during
 * password recovery. It reads a flow type string, a RegisterNeedInfoBean and an account from the
 * launching intent. Resend clicks and the completed four-character code are both routed by that
 * type to the matching UserVerifyPresenter request. The presenter answers through the
 * UserVerifyView callbacks below. A successful registration passes through doNext, which stores
 * the login bean in App, registers the push ID and requests a token; the token callback then opens
 * the success screen. One countdown subscription controls the resend label and is restarted after
 * each successful send.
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
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_user.bean.RegisterNeedInfoBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserVerifyView;
import com.jalnotro.helpservice.module_user.presenter.UserVerifyPresenter;
import com.jalnotro.helpservice.module_user.view.view.RegisterSucceesDialog;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Serves as the view handed to its own presenter. initData writes to the bound views, so it relies
 * on them already being bound.
 */
public class UserRegisterVerifyFragment extends BaseFragment<UserVerifyView,UserVerifyPresenter> implements UserVerifyView{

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
     * Push registration ID from JPush, sent as the device number with every registration request.
     */
    private String deviceNo;
    private RegisterNeedInfoBean registerBean;
    /**
     * Copied from the bean in initData; 0 selects the mobile branches and 1 the email branches.
     */
    private int accountType = 0;
    private UserVerifyPresenter presenter;
    /**
     * Flow selector compared against "注册", "快捷注册", "第三方注册", "快捷登录" and "找回密码". It is read at click
     * and input time, so initData has set it before either handler fires.
     */
    private String type;
    /**
     * Used only by the "找回密码" flow, for sending and validating the code and as the extra passed to
     * the next screen.
     */
    private String account;
    /**
     * At most one countdown is kept here, so startTime can cancel the previous one and
     * onDestroyView can stop it.
     */
    private Subscription countdownSubscription;

    /**
     * Fixed value sent with both password-recovery calls; the registration flows take theirs from
     * registerBean instead.
     */
    private String societytype="1";

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // sends one request.
        RxView.clicks(tvGetYzm).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Equal types share a request: "注册" and "第三方注册" both pick SMS or email from the bean's
            // account type, and the two quick flows send nothing.
            if (type.equals("注册")) {
                if (registerBean.getAccountType() == 0) {
                    presenter.getMobileVerifyCode(registerBean.getCountryCode(), registerBean.getMobile(),registerBean.getSocietytype());
                } else if (registerBean.getAccountType() == 1) {// 邮箱号注册
                    presenter.getEmailVerifyCode(registerBean.getEmail(),registerBean.getSocietytype());
                }
            } else if (type.equals("快捷注册")) {

            } else if (type.equals("第三方注册")) {
                if (registerBean.getAccountType() == 0) {
                    presenter.getMobileVerifyCode(registerBean.getCountryCode(), registerBean.getMobile(),registerBean.getSocietytype());
                } else if (registerBean.getAccountType() == 1) {// 邮箱号注册
                    presenter.getEmailVerifyCode(registerBean.getEmail(),registerBean.getSocietytype());
                }
            } else if (type.equals("快捷登录")) {

            } else if (type.equals("找回密码")) {
                // The recovery flow has no registerBean, so it uses the intent's account and the
                // fixed societytype.
                getPresenter().sendUserVerifyCode(account,societytype);
            }
        });
    }

    @Override
    public void initData() {
        // Captured once here and reused by every registration call made from the input listener.
        deviceNo = JPushInterface.getRegistrationID(getApp());
        type = getIntent().getStringExtra("type");
        LogUtil.e("abc", "----type--=" + type);
        // registerBean is null in the recovery flow; the null check below skips the title and hint
        // setup in that case.
        registerBean = (RegisterNeedInfoBean) getIntent().getSerializableExtra("registerBean");
        account = getIntent().getStringExtra("account");
        if (registerBean != null) {
            accountType = registerBean.getAccountType();
            if (accountType == 0) {
                String phone = registerBean.getMobile();
                tvTitle.setText("验证手机");
                // Masks the middle of the number. For "13812345678", the first three characters
                // "138" and everything from index 7, "5678", show as "138 **** 5678".
                String last = phone.substring(0, 3);
                String end = phone.substring(7);
                tvPhone.setText("我们已向 " + last + " **** " + end + " 发送验证码短信，请查看短信并输入验证码");
            } else if (accountType == 1) {
                tvTitle.setText("验证邮箱");
                tvPhone.setText("我们已向您的邮箱发送验证码，请查看邮箱信息并输入验证码");
            }

        }
        // toggleSoftInput flips the keyboard's current visibility, so the code input gets the
        // keyboard when it is hidden.
        InputMethodManager imm = (InputMethodManager) verifyEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        verifyEditText.setInputCompleteListener((registerWay, s) -> {
            // A request is sent only when the fourth character is entered; shorter input does
            // nothing.
            if (s.length() == 4) {
                // Each result callback that handles these requests calls closeDelayLoading, for
                // success and failure alike.
                showDelayLoading("加载中...", true);
                if (type.equals("注册")) {
                    if (registerBean.getAccountType() == 0) {
                        presenter.registerByMobile(registerBean, s, deviceNo);
                    } else if (registerBean.getAccountType() == 1) {
                        presenter.registerByEmail(registerBean, s, deviceNo);
                    }
                } else if (type.equals("快捷注册")) {

                } else if (type.equals("第三方注册")) {
                    presenter.registerByThirdPlatform(registerBean, s, deviceNo);
                } else if (type.equals("快捷登录")) {

                } else if (type.equals("找回密码")) {
                    getPresenter().validUserVerifyCode(account,societytype, s);
                }
            }
        });
        // The countdown starts straight away, because the first code is treated as already sent
        // when this screen opens.
        startTime();
    }


    /**
     * 重新发送验证码
     */
    public void startTime() {
        // Cancelling first stops an older timer from writing to the same label alongside the new
        // one.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        // interval emits 0, 1, 2 … once per second, take(61) stops after 60, and map turns them
        // into 60, 59 … 0. The label therefore counts from 60 down to 0 before onCompleted runs.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    // Runs at subscription time on the caller's thread, before the first tick, so
                    // the label is disabled and greyed immediately.
                    @Override
                    public void call() {
                        tvGetYzm.setClickable(false);
                        tvGetYzm.setTextColor(Color.parseColor("#ff666666"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Fires one second after the 0 tick and restores the clickable, coloured
                        // resend text.
                        tvGetYzm.setText("重新获取验证码");
                        tvGetYzm.setClickable(true);
                        tvGetYzm.setTextColor(Color.parseColor("#FF3429FF"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick rewrites the label with the remaining seconds and keeps it
                        // unclickable.
                        tvGetYzm.setText(aLong + "秒后可重新获取验证码");
                        tvGetYzm.setClickable(false);
                        tvGetYzm.setTextColor(Color.parseColor("#ff666666"));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so its callbacks no longer update a label whose view is being torn down.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
        super.onDestroyView();
    }

    public void subRegisterSucceed(ResponseData<SubRegisterBean> data) {
        // The dialog shows the userNo from the response; closing it only shows a toast.
        RegisterSucceesDialog dialog = new RegisterSucceesDialog(getActivity(), data.getData().userNo, new RegisterSucceesDialog.FinishListener() {
            @Override
            public void registerFinish() {
                ToastMaster.toast("注册成功");
            }
        });
        dialog.show();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_verify;
    }

    /**
     * 登录成功设置登录信息和融云登录
     */
    @Override
    public void loginByVerifyCodeSuccess(ResponseData<LoginBean> userData) {
        closeDelayLoading();
        // On success the login bean decides between the info-completion screen and the normal
        // login setup.
        if (userData.isSuccess()) {
            isGoTOFillInfo(userData.getData());
        }else {
            ToastMaster.toast(userData.getMsg());
        }
    }

    public void isGoTOFillInfo(LoginBean loginBean) {
        // Status "4" goes to info completion without storing the bean in App. Any other status, or
        // a null bean, follows the login setup branch.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getStatus()) && loginBean.getStatus().equals("4")) {
            // Screen 21252 receives the user's picture, nickname, number and verify value, plus a
            // type string that marks this flow.
            Intent intent = getFragmentIntent(21252);
            intent.putExtra("pass", "");
            intent.putExtra("imgPath",loginBean.getHeadImg());
            intent.putExtra("nick",loginBean.getNickName());
            intent.putExtra("userNo",loginBean.getUserNo());
            intent.putExtra("verify",loginBean.getVerify());
            intent.putExtra("type","快捷登录补录信息");
            startActivity(intent);
        } else {
            // The bean must be stored before the next lines read the user ID back through
            // App.getLoginBean().
            App.setLoginBean(loginBean);
            String ragId = JPushInterface.getRegistrationID(getApp());
            if (!TextUtils.isEmpty(ragId)) {
                presenter.jpushRegister("android", ragId, "",
                        App.getLoginBean().getUserId());
            }
            presenter.getToken("1", App.getLoginBean().getUserId());
        }

    }

    @Override
    public UserVerifyPresenter createPresenter() {
        // The instance is also kept in the field because this class calls both presenter and
        // getPresenter().
        presenter = new UserVerifyPresenter(getApp());
        return presenter;
    }


    @Override
    public void subRegister(ResponseData<SubRegisterBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            subRegisterSucceed(data);
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void reSendVerifyCode(ResponseData data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void jpushRegister(ResponseData data) {
        LoginBean loginBean = App.getLoginBean();
        if (data.isSuccess()) {
            if (loginBean != null) {
                // On success the response status is saved as the push-registration marker; on
                // failure the marker is cleared to an empty string.
                loginBean.setJpushRegister(data.getStatus());
            }
        } else {
            if (loginBean != null) {
                loginBean.setJpushRegister("");
            }
            ToastMaster.toast("极光推送：" + data.getMsg());
        }
        // Writes back whatever App held, including null if no login bean was stored.
        App.setLoginBean(loginBean);
    }

    @Override
    public void getToken(ResponseData data) {
        LoginBean loginBean = App.getLoginBean();
        if (data.isSuccess() && data.getData() != null) {
            // The token is the string form of the response data; an empty string is treated as a
            // failure and shown as a toast.
            if (!TextUtils.isEmpty(data.getData().toString())) {
                if (loginBean != null) {
                    loginBean.setLoginToken(data.getData().toString());
                    App.setLoginBean(loginBean);
                }
                // Connects only after the token is saved, or when no login bean exists to hold it.
                getApp().connet();
            } else {
                ToastMaster.toast(data.getMsg());
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }

        // Runs after every token response, success or failure, and ends the registration flow
        // started in doNext.
        toRegisterSuccessPage();
    }

    /**
     * Progress and stream events from the presenter are not used by this screen.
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
     * Code validation for recovery arrives through validUserVerifyCodeResult instead.
     */
    @Override
    public void getVlidVerifyCode(ResponseData data) {

    }

    @Override
    public void sendVerifyCode(ResponseData<RetrievePasswordBean> data) {
        if (data.isSuccess()) {
            ToastMaster.toast("发送验证码成功");
            startTime();
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void subThirdauthRegister(ResponseData<SubRegisterBean> data) {

    }


    @Override
    public void registerByMobileResult(ResponseData<LoginBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            // Mobile, email and third-party registration all finish through doNext.
            doNext(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void sendUserVerifyCodeResult(ResponseData<Object> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            startTime();
            ToastMaster.toast(data.getMsg());
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void validUserVerifyCodeResult(ResponseData<Object> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            // Screen 21256 continues password recovery with the same account.
            Intent intent = getFragmentIntent(21256);
            intent.putExtra("account",account);
            startActivity(intent);
        }else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void registerByEmailResult(ResponseData<LoginBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            doNext(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void registerByThirdPlatformResult(ResponseData<LoginBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            doNext(data);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getMobileVerifyCodeSuccess(ResponseData data) {
        closeDelayLoading();
        // 获取短信验证码成功之后的处理
        if (data.isSuccess()) {
            startTime();
            ToastMaster.toast(data.getMsg());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getEmailVerifyCodeSuccess(ResponseData data) {
        closeDelayLoading();
        // 获取邮箱验证码成功之后的处理
        if (data.isSuccess()) {
            startTime();
            ToastMaster.toast(data.getMsg());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * 注册之后进行的操作
     */
    private void doNext(ResponseData<LoginBean> data) {
        // The new login bean must be stored first, because the following calls read the user ID
        // from App.
        App.setLoginBean(data.getData());
        String ragId = JPushInterface.getRegistrationID(getApp());
        if (!TextUtils.isEmpty(ragId)) {
            presenter.jpushRegister("android", ragId, "",
                    App.getLoginBean().getUserId());
        }
        getPresenter().getToken("1", App.getLoginBean().getUserId());
    }

    /**
     * 跳转到注册成功页面
     */
    private void toRegisterSuccessPage() {
        Intent intent = getFragmentIntent(21264);
        // Reads the bean stored in doNext to pass its user number to screen 21264.
        intent.putExtra("account", App.getLoginBean().getUserNo());
        startActivity(intent);
    }
}
