/*
 * Runs the login screen for three kinds of identifier: account number, mobile number and email.
 * Each can be used with a password or a verification code, and the screen also offers WeChat, QQ,
 * Weibo and Alipay sign-in through the presenter. The user types an identifier and taps the match
 * button; the presenter looks up linked accounts, and the pick from the popup is appended in
 * brackets to the account field and kept in strPipeiNo, which checkInput requires before it
 * enables login. doLogin splits the field text at the bracket and picks one of six presenter calls
 * from intLoginType and isSecurityCode. Presenter callbacks route success through isGoTOFillInfo
 * and getToken, which decide where to navigate. A LiveEventBus observer on "loginSuccessMh" is
 * registered in initData and removed in onDestroy, and it closes the page when another login
 * finishes.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.LoginThirdBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_lovejourney.utils.StringContentUtil;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserLoginView;
import com.jalnotro.helpservice.module_user.presenter.UserLoginPresenter;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.module_user.view.view.DeleteAccountDialog;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.module_video.view.popup.LeisureUserLoginPiPeiPopup;
import com.jalnotro.helpservice.module_video.view.popup.LeisureUserLoginPwdTypePopup;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MobileUtil;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.StringUtil;
import com.jalnotro.helpservice.util.SystemUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 账号/手机/邮箱登录
 */
public class LeisureUserLoginFragment extends BaseFragment<UserLoginView, UserLoginPresenter> implements
        UserLoginView {

    /**
     * Holds either the password or the verification code, depending on isSecurityCode; its input
     * type and hint are swapped when the mode changes.
     */
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    /**
     * After a match is chosen, the text reads "identifier(match)", so every reader cuts it at the
     * first "(" to get the bare identifier.
     */
    @BindView(R.id.etAccount)
    DrawableEditText etAccount;
    /**
     * Its selected state is the login gate: checkInput sets it, and the click handler ignores taps
     * while it is not selected.
     */
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Target of TextUtil.showShakeView for error messages; checkInput clears it with an empty
     * message on every call.
     */
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvRetrievePassword)
    TextView tvRetrievePassword;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.rb_zhanghao)
    RadioButton rbZhanghao;
    @BindView(R.id.rb_phone)
    RadioButton rbPhone;
    @BindView(R.id.rb_email)
    RadioButton rbEmail;
    /**
     * Created in showVerifyPopWin when a failed login returns an image code; a successful slide
     * calls doLogin again.
     */
    private VerifyPopWin verifyPopWin;
    /**
     * 1 by default. In getToken, 1 finishes all activities and -1 posts "loginSuccessMh" and
     * finishes this page; getUserByThirdAuthResult also forwards the host's type extra when it is
     * -1.
     */
    private int type = 1;
    /**
     * When true, getToken opens TabMainActivity and finishes, and this branch is checked before
     * type.
     */
    private boolean fromGuidePage = false;
    /**
     * Tracks whether the password is shown in plain text; the mode-switch handlers click ivPwdShow
     * to turn it off again.
     */
    private boolean eyeOpen;

    @BindView(R.id.tvZfbLogin)
    TextView tvZfbLogin;
    @BindView(R.id.ivAccountMore)
    ImageView ivAccountMore;

    //登录历史账号
    private List<LoginBean> loginBeans;
    /**
     * Created in initUI; initData calls setNewData on it, so initUI has to run first.
     */
    private LoginHistoricalAccountAdapter historicalAccountAdapter;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tvWeixiLogin)
    TextView tvWeixiLogin;
    @BindView(R.id.tvQqLogin)
    TextView tvQqLogin;
    @BindView(R.id.tvWeiboLogin)
    TextView tvWeiboLogin;
    @BindView(R.id.ivImg)
    ImageView ivImg;

    private String leftStrDes;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    /**
     * The full mobile number chosen from the account match popup. The field shows only the starred
     * form, so this value is what the SMS request and the account verification-code login receive.
     */
    private String remindMobile;
    /**
     * True when the chosen account match is a mobile number. It decides between SMS and email code
     * sending, and between the two loginByAccountVerifyCode argument sets.
     */
    private boolean remindContentIsMobile;
    @BindView(R.id.tvPiPei)
    TextView tvPiPei;

    /**
     * Also changes checkInput's password rule: at least 4 characters in code mode, against at
     * least 6 plus VerifyUtil.passVerify in password mode.
     */
    private boolean isSecurityCode = false;//是否使用验证码登录
    @BindView(R.id.tvPwdType)
    TextView tvPwdType;

    /**
     * type and fromGuidePage are stored in fields and in the arguments Bundle. initData reads them
     * back, so a fragment rebuilt by the system keeps them.
     */
    public static LeisureUserLoginFragment newInstance(int type, boolean fromGuidePage) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("fromGuidePage", fromGuidePage);
        LeisureUserLoginFragment fragment = new LeisureUserLoginFragment();
        fragment.setArguments(args);
        fragment.type = type;
        fragment.fromGuidePage = fromGuidePage;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_leisure_user_login;
    }

    /**
     * Also decides the history list filter, the adapter's label, the input filters on etAccount
     * and which presenter call doLogin and the match button make.
     */
    private int intLoginType = LOGIN_TYPE_ACCOUNT;//登录类型，0账号，1手机，2邮箱
    /**
     * The match chosen from a lookup popup; null means no match is confirmed, which keeps the
     * login button disabled. It is cleared whenever the account field gains focus.
     */
    private String strPipeiNo;
    /**
     * Wires the click streams and field listeners. throttleFirst(1, SECONDS) drops repeat taps
     * within a second, so one burst of taps sends one request; the match button uses a two-second
     * window.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initUI() {
        //找回密码
        RxView.clicks(tvRetrievePassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    startActivity(getFragmentIntent(21254));
                });

        //登录
        RxView.clicks(tvLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Tapping while not selected does nothing and shows no message; the button
                    // only becomes selected once identifier, password and match all pass
                    // checkInput.
                    if (tvLogin.isSelected()) { //验证器
                        doLogin();
                    }
                });


        //密码显示
        RxView.clicks(ivPwdShow)
                .subscribe(v -> {
                    // PasswordTransformationMethod masks the text and
                    // HideReturnsTransformationMethod shows it plainly; setSelection puts the
                    // cursor back at the end after the transformation change.
                    if (eyeOpen) {//点开了小眼睛
                        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        ivPwdShow.setImageResource(R.drawable.mima_icon_bukeshi);
                        etPwd.setSelection(etPwd.getText().length());
                        eyeOpen = false;
                    } else {
                        etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        ivPwdShow.setImageResource(R.drawable.mima_icon_keshi);
                        etPwd.setSelection(etPwd.getText().length());
                        eyeOpen = true;
                    }
                });

        //微信登录
        RxView.clicks(tvWeixiLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Each third-party tap shows a loading indicator before the presenter opens
                    // the platform; it is closed in onCompleted or in the failure branch of
                    // thirdauthLogin.
                    showDelayLoading("登录中...", true);
                    getPresenter().openPlatform(Wechat.NAME, "1");
                });

        //QQ登录
        RxView.clicks(tvQqLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    showDelayLoading("登录中...", true);
                    getPresenter().openPlatform(QQ.NAME, "3");
                });

        //微博登录
        RxView.clicks(tvWeiboLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    showDelayLoading("登录中...", true);
                    getPresenter().openPlatform(SinaWeibo.NAME, "4");
                });

        //下拉出历史账号
        RxView.clicks(ivAccountMore)
                .subscribe(v -> {
                    // Reloads the stored accounts each time the list opens and filters them by
                    // mode, so phone mode only lists entries with a non-empty mobile and email
                    // mode only entries with a non-empty email.
                    if (rvRecyclerView.getVisibility() == View.GONE) {
                        rvRecyclerView.setVisibility(View.VISIBLE);
                        ivAccountMore.setImageResource(R.drawable.pull_up);
                        loginBeans = App.getListLoginBean();
                        //判断当前是否是手机登录或是邮箱登录
                        if (intLoginType == LOGIN_TYPE_PHONE) {
                            List<LoginBean> list = new ArrayList<>();
                            for (LoginBean loginBean : loginBeans) {
                                if (!StringUtil.isEmpty(loginBean.getMobile())) {
                                    list.add(loginBean);
                                }
                            }
                            historicalAccountAdapter.setNewData(list);
                        } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                            List<LoginBean> list = new ArrayList<>();
                            for (LoginBean loginBean : loginBeans) {
                                if (!StringUtil.isEmpty(loginBean.getEmail())) {
                                    list.add(loginBean);
                                }
                            }
                            historicalAccountAdapter.setNewData(list);
                        } else {
                            historicalAccountAdapter.setNewData(loginBeans);
                        }

                        // Closing the list only hides it and resets the arrow; the adapter data
                        // stays as last set.
                        historicalAccountAdapter.notifyDataSetChanged();
                    } else {
                        rvRecyclerView.setVisibility(View.GONE);
                        ivAccountMore.setImageResource(R.drawable.drop_down);
                    }
                });


        //账号 - 验证 登录判空，控制匹配按钮显示
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Running checkInput on every keystroke keeps the login button state in step with
                // the text.
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString().trim();
                if (intLoginType == LOGIN_TYPE_ACCOUNT && s.toString().length() >= 8) {
                    tvPiPei.setVisibility(View.VISIBLE);
                } else if (intLoginType == LOGIN_TYPE_PHONE && s.toString().length() >= 11) {
                    tvPiPei.setVisibility(View.VISIBLE);
                } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                    //去掉括号及其后的匹配内容
                    if (input.contains("(")) {
                        int f = input.indexOf("(");
                        input = input.substring(0, f);
                    } else if (input.contains(")")) {
                        int f = input.indexOf(")");
                        input = input.substring(0, f);
                    }
                    if (MobileUtil.isEmail(input)) {
                        tvPiPei.setVisibility(View.VISIBLE);
                    } else {
                        tvPiPei.setVisibility(View.GONE);
                    }
                } else {
                    // Covers short account or phone input, so the match button hides again when
                    // the text is shortened.
                    tvPiPei.setVisibility(View.GONE);
                }
            }
        });

        //密码 - 验证 登录判空
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //账号失焦
        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving the field in account mode, a complete number without a match suffix
                // moves focus to the password field.
                if (!hasFocus) {
                    //账号失焦
                    checkInput();
                    if (intLoginType == LOGIN_TYPE_ACCOUNT) {
                        writeAccountRemindPhoneNo();
                    }
                } else {
                    //账号获取焦点
                    settingEtAccountInputType(true);
                    String noStr = etAccount.getText().toString().trim();
                    String accountStr = "";
                    if (noStr.contains("(")) {
                        accountStr = noStr.substring(0, noStr.indexOf("("));
                        etAccount.setText(accountStr);
                        etAccount.setSelection(accountStr.length());
                    } else if (noStr.contains(")")) {
                        accountStr = noStr.substring(0, noStr.indexOf(")"));
                        etAccount.setText(accountStr);
                        etAccount.setSelection(accountStr.length());
                    }

                    // Clearing the match here means any edit needs a fresh lookup before login is
                    // enabled again.
                    strPipeiNo = null;
                    checkInput();
                }
            }
        });

        //密码失焦
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkInput();
                }
            }
        });


        // The adapter must exist before initData runs, because initData fills it from the stored
        // history.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        historicalAccountAdapter = new LoginHistoricalAccountAdapter();
        rvRecyclerView.setAdapter(historicalAccountAdapter);

        // Picking a history entry hides the list, loads the avatar and fills the field with the
        // value for the current mode; only account mode also rechecks input and may move focus to
        // the password.
        historicalAccountAdapter.setOnItemClickListener((adapter, view, position) -> {
            //账号选择
            rvRecyclerView.setVisibility(View.GONE);
            LoginBean item = historicalAccountAdapter.getItem(position);
            Glide.with(context)
                    .load(item.getHeadImg())
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.head_image)
                    .into(ivImg);

            if (intLoginType == LOGIN_TYPE_ACCOUNT) {
                etAccount.setText(item.getUserNo());
                etAccount.setSelection(item.getUserNo().length() );
                checkInput();
                writeAccountRemindPhoneNo();
            } else if (intLoginType == LOGIN_TYPE_PHONE) {
                etAccount.setText(item.getMobile());
                etAccount.setSelection(item.getMobile().length());
            } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                etAccount.setText(item.getEmail());
            }
            ivAccountMore.setImageResource(R.drawable.drop_down);
        });

        // Clearing the field through the right-hand drawable also fires the text watcher, which
        // hides the match button.
        etAccount.setOnDrawableRightListener(() -> {//账号删除
            etAccount.setText("");
        });
        etPwd.setOnDrawableRightListener(() -> {//密码删除
            etPwd.setText("");
        });

        //支付宝登录
        RxView.clicks(tvZfbLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Alipay login first fetches an auth info string; getAlipayAuthInfoResult
                    // continues the flow.
                    showDelayLoading("登录中...", true);
                    getPresenter().getAlipayAuthInfo();
                });

        //获取验证码
        RxView.clicks(tvGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    String text = etAccount.getText().toString().trim();
                    String userNo = null;
                    try {
                        userNo = text.substring(text.indexOf("(")+1, text.indexOf(")"));
                    } catch (Exception e) {

                    }
                    String account = text;
                    if (text.contains("(")) {
                        account = text.substring(0, text.indexOf("("));
                    } else if (text.contains(")")) {
                        account = text.substring(0, text.indexOf(")"));
                    }

                    // Account mode needs a chosen match. A mobile match sends the SMS to the full
                    // remindMobile with country code 86; otherwise the bracketed email receives
                    // the code.
                    if (intLoginType == LOGIN_TYPE_ACCOUNT) {
                        if (null != userNo) {
                            if (remindContentIsMobile) {
                                getPresenter().sendMobileVerifyCode("86", remindMobile, "1");
                            } else {
                                getPresenter().sendEmailVerifyCode(userNo, "1");
                            }
                        } else {
                            ToastMaster.toast("手机号为空");
                        }
                    } else if (intLoginType == LOGIN_TYPE_PHONE) {
                        if (null != account) {
                            getPresenter().sendMobileVerifyCode("86", account, "1");
                        } else {
                            ToastMaster.toast("手机号为空");
                        }
                    } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                        if (null != account) {
                            getPresenter().sendEmailVerifyCode(account, "1");
                        } else {
                            ToastMaster.toast("邮箱为空");
                        }
                    }

                });

        //匹配
        RxView.clicks(tvPiPei)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // Looks up linked accounts for the bare identifier, with the bracket suffix
                    // removed, using the call that fits the current mode.
                    String text = etAccount.getText().toString().trim();
                    String account = text;
                    if (text.contains("(")) {
                        account = text.substring(0, text.indexOf("("));
                    } else if (text.contains(")")) {
                        account = text.substring(0, text.indexOf(")"));
                    }
                    if (intLoginType == LOGIN_TYPE_ACCOUNT) {
                        getPresenter().getUserByAccount(account, societytype);
                    } else if (intLoginType == LOGIN_TYPE_PHONE) {
                        getPresenter().getUserByMobile("86", account, societytype);
                    } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                        getPresenter().getUserByEmail(account, societytype);
                    }
                });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            fromGuidePage = getArguments().getBoolean("fromGuidePage", fromGuidePage);
        }
        // The agreement line is put together from four styled pieces; LinkMovementMethod is set at
        // the end so taps on the two ClickableSpans reach their onClick.
        SpannableString readNow = new SpannableString("登录表示您已阅读、理解并同意");
        readNow.setSpan(new ForegroundColorSpan(Color.parseColor("#1F2336")), 0, readNow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString serverAgreenment = new SpannableString("《星云平台服务协议》");
        serverAgreenment.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "星云平台服务协议");
                intent.putExtra("url", "http://m.platform.example//user/serverAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link style with a fixed colour and no underline.
                ds.setColor(Color.parseColor("#4F5FFF"));
                ds.setUnderlineText(false);
            }
        }, 0, serverAgreenment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString disagree = new SpannableString("，若你不同意协议或者政策，请勿进行后续操作！");
        SpannableString privacyPolicy = new SpannableString(" 《星云隐私保护政策》");
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "星云隐私保护政策");
                intent.putExtra("url", "http://m.platform.example//user/secretAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4F5FFF"));
                ds.setUnderlineText(false);
            }
        }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(readNow);
        tvAgreement.append(serverAgreenment);
        tvAgreement.append(" 、 ");
        tvAgreement.append(privacyPolicy);
        tvAgreement.append(disagree);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // With stored history, the first entry's number and avatar prefill the form and the
        // dropdown arrow shows; without it the arrow is INVISIBLE, so it keeps its layout space.
        loginBeans = App.getListLoginBean();
        if (loginBeans != null && loginBeans.size() > 0) {
            historicalAccountAdapter.setNewData(loginBeans);
            String userNo = loginBeans.get(0).getUserNo();
            String headImg = loginBeans.get(0).getHeadImg();
            etAccount.setText(userNo);
            if (!TextUtils.isEmpty(userNo)) {
                etAccount.setSelection(userNo.length());
            }
            if (!TextUtils.isEmpty(headImg)) {
                Glide.with(context)
                        .load(headImg)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.head_image)
                        .into(ivImg);
            }

            ivAccountMore.setVisibility(View.VISIBLE);
        } else {
            ivAccountMore.setVisibility(View.INVISIBLE);
        }

        // When the host intent has "openType", its "loginBean" extra replaces the history prefill;
        // with no bean, the field is cleared and the avatar falls back to the placeholder.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("openType"))) {
            LoginBean loginBean = (LoginBean) getIntent().getSerializableExtra("loginBean");
            if (loginBean != null) {
                etAccount.setText(loginBean.getUserNo());
                if (!TextUtils.isEmpty(loginBean.getUserNo())) {
                    etAccount.setSelection(loginBean.getUserNo().length());
                }
                if (!TextUtils.isEmpty(loginBean.getHeadImg())) {
                    Glide.with(context)
                            .load(loginBean.getHeadImg())
                            .bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.head_image)
                            .into(ivImg);
                }
            } else {
                etAccount.setText("");
                Glide.with(context)
                        .load("")
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.head_image)
                        .into(ivImg);
            }
        }

        // setChecked only changes the radio's look and does not run the @OnClick handler;
        // intLoginType already starts as the account type.
        rbZhanghao.setChecked(true);

        //监听登录成功，结束当前页面
        LiveEventBus
                .get()
                .with("loginSuccessMh", Integer.class)
                .observeForever(loginSuccessObserver);
    }

    /**
     * Any value posted to "loginSuccessMh", including the one getToken posts when type is -1,
     * finishes this page.
     */
    private final android.arch.lifecycle.Observer<Integer> loginSuccessObserver = integer -> {
        LeisureUserLoginFragment.this.finish();
    };

    /**
     * Shows stored accounts with an avatar and a label chosen from intLoginType when each row
     * binds; the delete button asks for confirmation first.
     */
    public class LoginHistoricalAccountAdapter extends BaseQuickAdapter<LoginBean, BaseViewHolder> {

        public LoginHistoricalAccountAdapter() {
            super(R.layout.item_uesr_historical_account);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoginBean item) {
            Glide.with(mContext)
                    .load(item.getHeadImg())
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.head_image)
                    .into((ImageView) helper.getView(R.id.ivImg));

            if (intLoginType == LOGIN_TYPE_ACCOUNT) {
                helper.setText(R.id.tvUserNo, item.getUserNo());
            } else if (intLoginType == LOGIN_TYPE_PHONE) {
                helper.setText(R.id.tvUserNo, item.getMobile());
            } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                helper.setText(R.id.tvUserNo, item.getEmail());
            }

            helper.getView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation text uses the user number whatever the current mode.
                    String msg = "确定删除星云号" + item.getUserNo() + "?";
                    new DeleteAccountDialog(getActivity(), msg, new DeleteAccountDialog.DeleteListener() {
                        @Override
                        public void delete() {
                            // Deletes the entry from the App store, the field list and the
                            // adapter's data, then redraws.
                            App.removeLoginBean(item);
                            loginBeans.remove(item);
                            getData().remove(item);
                            notifyDataSetChanged();
                        }
                    }).show();
                }
            });
        }

    }

    /**
     * 设置删除图标
     *
     * @param editText
     */
    public void setDeleteIcon(EditText editText) {
        // Shows the clear drawable only while the field has focus and non-blank text; otherwise
        // all compound drawables are removed.
        if (editText.isFocused() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 检查输入内容
     */
    public void checkInput() {
        // Enables login only when three rules all hold. The bare identifier must be at least 6
        // characters in account mode, at least 11 in phone mode, or pass MobileUtil.isEmail in
        // email mode. The password must meet the rule for the current mode, and strPipeiNo must be
        // non-null.
        String strUserNo = etAccount.getText().toString().trim();
        String strPwd = etPwd.getText().toString().trim();
        String strUserNoReg = null;
        try {
            strUserNoReg = strUserNo.substring(strUserNo.indexOf("(")+1, strUserNo.indexOf(")"));
        } catch (Exception e) {

        }
        String strUserNoText = strUserNo;
        if (strUserNo.contains("(")) {
            strUserNoText = strUserNo.substring(0, strUserNo.indexOf("("));
        } else if (strUserNo.contains(")")) {
            strUserNoText = strUserNo.substring(0, strUserNo.indexOf(")"));
        }

        boolean isName, isPwd;
        if ((intLoginType == LOGIN_TYPE_ACCOUNT && strUserNoText.length() >= 6)
            ||(intLoginType == LOGIN_TYPE_PHONE && strUserNoText.length() >= 11)
            ||(intLoginType == LOGIN_TYPE_EMAIL && MobileUtil.isEmail(strUserNoText))){
            //account ok
            isName = true;
        } else {
            isName = false;
        }

        // For example, in code mode "1234" passes and "123" fails; in password mode the text needs
        // at least 6 characters and must pass VerifyUtil.passVerify.
        if ((!isSecurityCode && strPwd.length() >= 6 && VerifyUtil.passVerify(strPwd))
            || (isSecurityCode && strPwd.length() >= 4)){
            //pwd ok
            isPwd = true;
        } else {
            isPwd = false;
        }

        if (isName && isPwd && strPipeiNo != null) {
            tvLogin.setSelected(true);
        } else {
            tvLogin.setSelected(false);
        }
        TextUtil.showShakeView(tvHine, "", false);
    }

    /**
     * The slider location comes from the server's image code; on a successful slide, doLogin sends
     * the form again as it stands.
     */
    private void showVerifyPopWin(int location, List<String> verifImgs) {
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void verifySucceed(String blockLocation) {
                doLogin();
            }
        });
        verifyPopWin.setBlockLocation(location, 200, verifImgs);
        verifyPopWin.showPopupWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public UserLoginPresenter createPresenter()
    {
        return new UserLoginPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }


    @Override
    public void onError(Throwable e) {

    }

    /**
     * Closes the loading indicator started by the login, third-party and Alipay taps once a
     * presenter request completes.
     */
    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    /**
     * On failure it shows the server message, closes the loading indicator and may open the slider
     * check through isGoToVerify.
     */
    @Override
    public void loginAccountSuccess(ResponseData<LoginBean> data) {
        if (data.isSuccess()) {
            isGoTOFillInfo(data.getData(), "账号登录补录信息");
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
            closeDelayLoading();
            isGoToVerify(data);
        }
    }

    @Override
    public void jpushRegister(ResponseData data) {

    }

    @Override
    public void thirdauthLogin(ResponseData<LoginBean> data, String openId, String openPlatform, String nick, String imgPath) {
        // On success it caches the platform, openId, avatar and nickname under "userThirdCache"
        // before continuing. A status of "-2" opens the third-party registration page with that
        // profile instead of showing an error.
        if (data.isSuccess()) {
            LoginBean loginBean = data.getData();
            LoginThirdBean bean = new LoginThirdBean();
            bean.setType(openPlatform);
            bean.setOpenid(openId);
            bean.setHeadImg(imgPath);
            bean.setNickname(nick);
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_third_cache.sp", "userThirdCache", bean);
            isGoTOFillInfo(loginBean, "第三方登录补录信息");
        } else {
            closeDelayLoading();
            if (data != null && data.getStatus().equals("-2")) {
                Intent intent = getFragmentIntent(21253);
                intent.putExtra("nick", nick);
                intent.putExtra("imgPath", imgPath);
                intent.putExtra("openId", openId);
                intent.putExtra("openPlatform", openPlatform);
                intent.putExtra("type", "第三方注册");
                startActivity(intent);
            } else {
                TextUtil.showShakeView(tvHine, data.getMsg(), true);
            }
        }
    }

    @Override
    public void validateLoginImgCode(ResponseData<ImgCodeBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            TextUtil.showShakeView(tvHine, "", true);
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        }
    }

    @Override
    public void getToken(ResponseData data) {
        LoginBean loginBean =App.getLoginBean();
        if (data.isSuccess() && data.getData() != null) {
            if (!TextUtils.isEmpty(data.getData().toString())) {
                if (loginBean != null) {
                    loginBean.setLoginToken(data.getData().toString());
                    App.setLoginBean(loginBean);
                }
                getApp().connet();
                TextUtil.showShakeView(tvHine, "", true);
            } else {
                TextUtil.showShakeView(tvHine, data.getMsg(), true);
            }
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        }
        EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN"));
        TextUtil.showShakeView(tvHine, "", true);

        // Navigation is chosen in order: guide page first, then type 1, then type -1; any other
        // type with fromGuidePage false stays on this page.
        if (fromGuidePage){
            startActivity(new Intent(getContext(), TabMainActivity.class));
            finish();
        } else if (type == 1) {
            getApp().getActivityManager().finishAllActivity();
            EventBus.getDefault().post(new DataSynEvent<>(3010, "isDirectLogin"));
        } else if (type == -1) {
            LiveEventBus
                    .get()
                    .with("loginSuccessMh", Integer.class)
                    .postValue(1);
            finish();
        }
    }

    /**
     * The String parameter type hides the int field type inside this method. Status "4" opens the
     * fill-in page with the user's details. Otherwise, third-party logins look the user up with
     * getUserByThirdAuth, while other logins store the bean and publish "cont" as avatar, comma,
     * nickname, for example "a.png,Tom". They then register for push and request the token, which
     * leads to getToken.
     */
    public void isGoTOFillInfo(LoginBean bean, String type) {
        if (bean!=null&&!TextUtils.isEmpty(bean.getStatus())&&bean.getStatus().equals("4")) {
            Intent intent = getFragmentIntent(21252);
            intent.putExtra("pass", "");
            intent.putExtra("userNo", bean.getUserNo());
            intent.putExtra("verify", bean.getVerify());
            intent.putExtra("nick", bean.getNickName());
            intent.putExtra("imgPath", bean.getHeadImg());
            intent.putExtra("type", type);
            intent.putExtra("inviteNo", bean.getInviteNo());
            startActivity(intent);
        } else {
            if (type.equals("第三方登录补录信息")) {
                getPresenter().getUserByThirdAuth(bean.getUserId(),"1", type, null);
            } else {
                App.setLoginBean(bean);
                String cont = App.getLoginBean().getHeadImg() + "," + App.getLoginBean().getNickName();
                LiveEventBus
                        .get()
                        .with("cont", String.class)
                        .postValue(cont);
                closeDelayLoading("登录成功", 1000L);
                getApp().jpushRegister();
                getPresenter().getToken("1", App.getLoginBean().getUserId());
            }
        }
    }

    /**
     * @param data
     */
    public void isGoToVerify(ResponseData<LoginBean> data) {
        // The image code is base64-decoded and parsed as an int slider location, so a non-numeric
        // decode would throw NumberFormatException; with no image code, only the message is shown.
        if (data != null) {
            String Verify = data.getData() != null ? data.getData().imgCode : null;
            if (!TextUtils.isEmpty(Verify)) {
                List<String> verifImgs = data.getData().verifImgs;

                showVerifyPopWin(Integer.parseInt(new String(DESUtil.base64decode(Verify))), verifImgs);
            }
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        } else {
            TextUtil.showShakeView(tvHine, "登录失败", true);
        }
    }

    @Override
    public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void getUserByAccountResult(ResponseData<LeisureGetUserByAccountBean> result) {
        if (result.isSuccess()) {
            //匹配
            if (result.getData() != null) {
                showAccountPiPeiView(result.getData());
            }
            checkInput();
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    /**
     * 获取用户信息（手机号）
     */
    @Override
    public void getUserByMobileResult(ResponseListData<LeisureGetUserByAccountBean> result) {
        if (result.isSuccess()) {
            //匹配
            showPiPeiView(result.getData());
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    /**
     * 获取用户信息（邮箱）
     */
    @Override
    public void getUserByEmailResult(ResponseListData<LeisureGetUserByAccountBean> result) {
        if (result.isSuccess()) {
            //匹配
            showPiPeiView(result.getData());
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    /**
     * 获取用户信息（第三方登录）
     */
    @Override
    public void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> result) {
        if (result.isSuccess()) {
            Intent intent = getFragmentIntent(86808);
            if (type == -1) {
                intent.putExtra("type", getIntent().getIntExtra("type", 1));
            }
            intent.putExtra("LeisureGetUserByAccountBean", result.getData());
            startActivity(intent);
            closeDelayLoading();
        } else {
            ToastMaster.toast(result.getMsg());
            closeDelayLoading();
        }
    }

    /**
     * 发送短信成功
     */
    @Override
    public void sendMobileVerifyCodeSuccess(ResponseData result) {
        if (result.isSuccess()) {
            //显示倒时器
            startTime();
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }


    /**
     * 发送邮箱成功
     */
    @Override
    public void sendEmailVerifyCodeSuccess(ResponseData result) {
        if (result.isSuccess()) {
            //显示倒时器
            startTime();
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    /**
     * 账号输入完整且未带匹配内容时，焦点移到密码框
     */
    public void writeAccountRemindPhoneNo() {
        String currInput = etAccount.getText().toString().trim();
        if (currInput.length() >= 6) {
            if (currInput.contains("(")) {

            } else if (currInput.contains(")")) {

            } else {
                etPwd.setFocusable(true);
                etPwd.setFocusableInTouchMode(true);
                etPwd.requestFocus();
            }
        }
    }

    /**
     * 倒计时
     */
    public void startTime() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)//设置总的发送的次数
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        tvGetCode.setClickable(false);
                        tvGetCode.setTextColor(Color.parseColor("#4F5FFF"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setClickable(true);
                        tvGetCode.setTextColor(Color.parseColor("#4F5FFF"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long num) {
                        tvGetCode.setText(num + "s");
                        tvGetCode.setClickable(false);
                        tvGetCode.setTextColor(Color.parseColor("#4F5FFF"));
                    }
                });
    }

    @Override
    public void onDestroy() {
        LiveEventBus
                .get()
                .with("loginSuccessMh", Integer.class)
                .removeObserver(loginSuccessObserver);
        super.onDestroy();
    }

    /**
     * Values for intLoginType; the radio buttons set them and most branches in this class compare
     * against them.
     */
    private static final int LOGIN_TYPE_ACCOUNT = 0; //账号
    private static final int LOGIN_TYPE_PHONE = 1;
    private static final int LOGIN_TYPE_EMAIL = 2;

    @OnClick({R.id.rb_zhanghao, R.id.rb_phone, R.id.rb_email, R.id.tvPwdType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_zhanghao:
                //切换到账号
                intLoginType = LOGIN_TYPE_ACCOUNT;
                settingEtAccountInputType(true);
                etAccount.setHint("请输入您的账号");
                etAccount.setText("");
                etPwd.setText("");

                //如果是验证码登录，还原成密码登录
                if (isSecurityCode) {
                    tvPwdType.setText("密码");
                    isSecurityCode = false;
                    etPwd.setHint("请输入密码");
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    tvGetCode.setVisibility(View.GONE);
                    ivPwdShow.setVisibility(View.VISIBLE);
                    etPwd.setText("");
                } else {
                    if (eyeOpen) {
                        ivPwdShow.performClick();
                    }
                }

                if (rvRecyclerView.getVisibility() == View.VISIBLE) {
                    ivAccountMore.performClick();
                }
                break;
            case R.id.rb_phone:
                //切换到手机号码
                intLoginType = LOGIN_TYPE_PHONE;
                settingEtAccountInputType(true);
                etAccount.setHint("请输入您的手机号码");
                etAccount.setText("");
                etPwd.setText("");

                //如果是验证码登录，还原成密码登录
                if (isSecurityCode) {
                    tvPwdType.setText("密码");
                    isSecurityCode = false;
                    etPwd.setHint("请输入密码");
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    tvGetCode.setVisibility(View.GONE);
                    ivPwdShow.setVisibility(View.VISIBLE);
                    etPwd.setText("");
                } else {
                    if (eyeOpen) {
                        ivPwdShow.performClick();
                    }
                }

                if (rvRecyclerView.getVisibility() == View.VISIBLE) {
                    ivAccountMore.performClick();
                }
                break;
            case R.id.rb_email:
                //切换到邮箱
                intLoginType = LOGIN_TYPE_EMAIL;
                settingEtAccountInputType(true);
                etAccount.setHint("请输入您的电子邮箱");
                etAccount.setText("");
                etPwd.setText("");

                //如果是验证码登录，还原成密码登录
                if (isSecurityCode) {
                    tvPwdType.setText("密码");
                    isSecurityCode = false;
                    etPwd.setHint("请输入密码");
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    tvGetCode.setVisibility(View.GONE);
                    ivPwdShow.setVisibility(View.VISIBLE);
                    etPwd.setText("");
                } else {
                    if (eyeOpen) {
                        ivPwdShow.performClick();
                    }
                }

                if (rvRecyclerView.getVisibility() == View.VISIBLE) {
                    ivAccountMore.performClick();
                }
                break;
            case R.id.tvPwdType:
                //验证码登录与密码登录切换
                showPwdTypeView();
                break;
        }
    }
    /**
     * Reassigned each time a popup opens; the item handlers dismiss through these fields.
     */
    LeisureUserLoginPiPeiPopup popup = null;
    LeisureUserLoginPwdTypePopup popupPwdType = null;

    /**
     * 匹配框展示
     * @param datas
     */
    public void showPiPeiView(List<LeisureGetUserByAccountBean> datas) {
        List<ListDialogBean> list = new ArrayList<>();
        list.clear();
        for (int i=0; i < datas.size(); i++) {
            ListDialogBean listDialogBean = new ListDialogBean(datas.get(i).getUserNo(),
                    getActivity().getResources().getColor(R.color.color_ff222222), i+1+"",
                    strPipeiNo != null ? strPipeiNo.equals(datas.get(i).getUserNo()) : false);
            list.add(listDialogBean);
        }

        this.popup = new LeisureUserLoginPiPeiPopup(getContext(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching to free text with a 50-character limit comes before the rewrite,
                // because setText runs the field's filters and the numeric 11- or 30-character
                // limit would cut the bracket suffix off.
                settingEtAccountInputType(false);
                if (intLoginType == LOGIN_TYPE_PHONE) {
                    writePhoneNoRemindAccount(list.get(position).getTitle());
                } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                    writeEmailRemindAccount(list.get(position).getTitle());
                }

                popup.dismiss();
            }
        }, list);
        popup.showAtAnchorView(tvPiPei, 2, 4, 0, 2);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 账号匹配框展示（手机号、邮箱）
     * @param userBean
     */
    private void showAccountPiPeiView(LeisureGetUserByAccountBean userBean) {
        List<ListDialogBean> list = new ArrayList<>();
        String email = userBean.getEmail();
        String mobile = userBean.getMobile();

        if (!TextUtils.isEmpty(mobile)) {
            ListDialogBean listDialogBeanA = new ListDialogBean(mobile,
                    getActivity().getResources().getColor(R.color.color_ff222222), "0",false);
            list.add(listDialogBeanA);
        }

        if (!TextUtils.isEmpty(email)) {
            ListDialogBean listDialogBeanB = new ListDialogBean(email,
                    getActivity().getResources().getColor(R.color.color_ff222222), "0",false);
            list.add(listDialogBeanB);
        }
        // An account with neither a mobile nor an email offers nothing to pick, so the lookup
        // itself is the match.
        if (list.isEmpty()) {
            strPipeiNo = etAccount.getText().toString().trim();
            return;
        }
        this.popup = new LeisureUserLoginPiPeiPopup(getContext(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                settingEtAccountInputType(false);
                writeAccountRemindMobileOrEmail(list.get(position).getTitle());
                popup.dismiss();
            }
        }, list);
        popup.showAtAnchorView(tvPiPei, 2, 4, 0, 2);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Passed as the channel argument to every lookup and login call on this screen.
     */
    String societytype="1";//登录渠道

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> result) {
        closeDelayLoading();
        if (result.isSuccess()) {
            getPresenter().alipayAuthLogin(getActivity(), result.getData().getInfoStr());
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> result) {
        if (result.isSuccess()) {
            getPresenter().getUserByThirdAuth(result.getData().getUserId(), "1", "2", null);
        } else {
            ToastMaster.toast(result.getMsg());
        }
    }

    /**
     * 手机号后追加匹配到的账号，焦点移到密码框
     */
    public void writePhoneNoRemindAccount(String contentA) {
        String currInput = etAccount.getText().toString().trim();
        strPipeiNo = contentA;
        checkInput();
        if (currInput.length() >= 11) {
            if (currInput.contains("(")) {
                currInput = currInput.substring(0, currInput.indexOf("("));
            } else if (currInput.contains(")")) {
                currInput = currInput.substring(0, currInput.indexOf(")"));
            }
            // Html.fromHtml shows the bracketed suffix in red, for example
            // "13800000000(12345678)".
            etAccount.setText(Html.fromHtml(currInput + "<font color='#FF2D2D'>" + "(" + contentA + ")" + "</font>"));
            etPwd.setFocusable(true);
            etPwd.setFocusableInTouchMode(true);
            etPwd.requestFocus();
        }

    }

    /**
     * 邮箱后追加匹配到的账号，焦点移到密码框
     */

    public void writeEmailRemindAccount(String content) {
        String currInput = etAccount.getText().toString().trim();
        strPipeiNo = content;
        checkInput();
        if (currInput.contains("(")) {
            currInput = currInput.substring(0, currInput.indexOf("("));
        } else if (currInput.contains(")")) {
            currInput = currInput.substring(0, currInput.indexOf(")"));
        }
        etAccount.setText(Html.fromHtml(currInput + "<font color='#FF2D2D'>" + "(" + content + ")" + "</font>"));
        etAccount.setSelection(etAccount.getText().toString().trim().length());


        etPwd.setFocusable(true);
        etPwd.setFocusableInTouchMode(true);
        etPwd.requestFocus();
    }


    /**
     * 账号后追加匹配到的手机号（打码）或邮箱，焦点移到密码框
     */
    private void writeAccountRemindMobileOrEmail(String contentA) {
        String currInput = etAccount.getText().toString().trim();
        if (currInput.contains("(")) {
            int f = currInput.indexOf("(");
            currInput = currInput.substring(0, f);
        } else if (currInput.contains(")")) {
            int f = currInput.indexOf(")");
            currInput = currInput.substring(0, f);
        }
        strPipeiNo = contentA;
        checkInput();
        if (MobileUtil.isMobileNo(contentA)) {
            remindContentIsMobile = true;
            remindMobile = contentA;
            etAccount.setText(Html.fromHtml(currInput + "<font color='#FF2D2D'>" + "(" + StringContentUtil.getStarString2(contentA, 3, 4) + ")" + "</font>"));
        } else {
            remindContentIsMobile = false;
            etAccount.setText(Html.fromHtml(currInput + "<font color='#FF2D2D'>" + "(" + contentA + ")" + "</font>"));
        }
        etAccount.setSelection(etAccount.getText().toString().trim().length());
        strPipeiNo = contentA;
        etPwd.setFocusable(true);
        etPwd.setFocusableInTouchMode(true);
        etPwd.requestFocus();
    }

    //验证码登录与密码登录切换
    public void showPwdTypeView() {
        popupPwdType = new LeisureUserLoginPwdTypePopup(getContext(), new LeisureUserLoginPwdTypePopup.OnItemClickListener() {
            @Override
            public void onItem(String text) {
                if (text.equals(tvPwdType.getText().toString())) {
                    popupPwdType.dismiss();
                    return;
                }

                if (isSecurityCode) {
                    tvPwdType.setText("密码");
                    isSecurityCode = false;
                    etPwd.setHint("请输入密码");
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    tvGetCode.setVisibility(View.GONE);
                    ivPwdShow.setVisibility(View.VISIBLE);
                    etPwd.setText("");
                } else {
                    tvPwdType.setText("验证码");
                    isSecurityCode = true;
                    etPwd.setHint("请输入验证码");
                    etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvGetCode.setVisibility(View.VISIBLE);
                    ivPwdShow.setVisibility(View.GONE);
                    etPwd.setText("");
                }

                popupPwdType.dismiss();
            }
        });
        popupPwdType.showAtAnchorView(tvPwdType, 2, 3, 2, 2);
        popupPwdType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //登录
    private void doLogin() {
        if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
            TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
            return;
        }

        showDelayLoading("加载中...", true);
        String strUserNo = etAccount.getText().toString().trim();
        String strPassword = etPwd.getText().toString().trim();
        // A device identifier passed along with every login call.
        String uniquePsuedoID = SystemUtil.getUniquePsuedoID();
        String strUserNoReg = null;
        try {
            strUserNoReg = strUserNo.substring(strUserNo.indexOf("(")+1, strUserNo.indexOf(")"));
        } catch (Exception e) {

        }
        String strUserNoText = strUserNo;
        if (strUserNo.contains("(")) {
            strUserNoText = strUserNo.substring(0, strUserNo.indexOf("("));
        } else if (strUserNo.contains(")")) {
            strUserNoText = strUserNo.substring(0, strUserNo.indexOf(")"));
        }

        if (TextUtils.isEmpty(strUserNoText)) {
            TextUtil.showShakeView(tvHine, "请输入账号", true);
            return;
        } else if (!isSecurityCode && !VerifyUtil.passVerify(strPassword)) {
            TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", true);
            return;
        } else if (isSecurityCode && strPassword.length()<4) {
            TextUtil.showShakeView(tvHine, "请输入验证码", true);
            return;
        }

        // Account logins send the bare number; the account code login adds the full mobile or the
        // bracketed email. Phone and email logins send the bracketed match first and the bare
        // phone or email later in the argument list.
        if (intLoginType == LOGIN_TYPE_ACCOUNT && !isSecurityCode) {
            //账号密码登录
            getPresenter().loginByAccountPassword(strUserNoText, uniquePsuedoID, strPassword, null, null, societytype);
        } else if (intLoginType == LOGIN_TYPE_ACCOUNT && isSecurityCode) {
            //账号验证码登录
            if (remindContentIsMobile) {
                getPresenter().loginByAccountVerifyCode(strUserNoText, uniquePsuedoID, strPassword, null, null, societytype, "86", null, remindMobile);
            } else {
                getPresenter().loginByAccountVerifyCode(strUserNoText, uniquePsuedoID, strPassword, null, null, societytype, "", strUserNoReg, null);
            }
        } else if (intLoginType == LOGIN_TYPE_PHONE && !isSecurityCode) {
            //手机密码登录
            getPresenter().loginByMobilePassword(strUserNoReg, uniquePsuedoID, strPassword, null, null, societytype, "86", strUserNoText);
        } else if (intLoginType == LOGIN_TYPE_PHONE && isSecurityCode) {
            //手机验证码登录
            getPresenter().loginByMobileVerifyCode(strUserNoReg, uniquePsuedoID, strPassword, null, null, societytype, "86", strUserNoText);
        } else if (intLoginType == LOGIN_TYPE_EMAIL && !isSecurityCode) {
            //邮箱密码登录
            getPresenter().loginByEmailPassword(strUserNoReg, uniquePsuedoID, strUserNoText, null, null, societytype, strPassword);
        } else if (intLoginType == LOGIN_TYPE_EMAIL && isSecurityCode) {
            //邮箱验证码登录
            getPresenter().loginByEmailVerifyCode(strUserNoReg, uniquePsuedoID, strUserNoText, null, null, societytype, strPassword);
        }


    }

    /**
     * true gives the typing limits: numeric with 8 characters for account, numeric with 11 for
     * phone, and text with 30 for email. false gives text with 50 in every mode so a bracketed
     * match suffix fits.
     */
    private void settingEtAccountInputType(boolean isTextType) {
        if (isTextType) {
            if (intLoginType == LOGIN_TYPE_ACCOUNT) {
                etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            } else if (intLoginType == LOGIN_TYPE_PHONE) {
                etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }
        } else {
            if (intLoginType == LOGIN_TYPE_ACCOUNT) {
                etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            } else if (intLoginType == LOGIN_TYPE_PHONE) {
                etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            } else if (intLoginType == LOGIN_TYPE_EMAIL) {
                etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            }
        }
    }
}
