/*
 * Drives the account-and-password login screen, plus third-party sign-in (WeChat, QQ, Weibo) and
 * password recovery, as the view half of an MVP pair with CommonLoginPresenter. initUI wires the
 * click handlers and text watchers, and initData fills in the agreement text and the saved-account
 * list. User actions call presenter methods, and the presenter replies through the
 * ICommonLoginView callbacks further down. A successful login runs a chain: loginByAccountSuccess
 * stores the user in App, starts push registration and requests a token. getToken then stores the
 * token and closes screens according to type.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.LoginThirdBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.mvp.adapter.personalcenter.HistoricalAccountAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.CommonLoginPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ICommonLoginView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Views are injected into the fields below by the matching CommonLoginFragment_ViewBinding, so
 * none of them may be used before binding has run.
 */
public class CommonLoginFragment extends BaseFragment<ICommonLoginView, CommonLoginPresenter> implements ICommonLoginView {


    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.etAccount)
    DrawableEditText etAccount; //登录名称
    @BindView(R.id.ivAccountMore)
    ImageView ivAccountMore;  //多账号按钮
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;  //多账号列表
    @BindView(R.id.etPwd)
    DrawableEditText etPwd; //密码
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow; //密码显示
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister; //注册
    @BindView(R.id.tvRetrievePassword)
    TextView tvRetrievePassword; //忘记密码
    @BindView(R.id.ivPhoneLogin)
    ImageView ivPhoneLogin; //手机登录
    @BindView(R.id.ivWeixiLogin)
    ImageView ivWeixiLogin;  //微信登录
    @BindView(R.id.ivQqLogin)
    ImageView ivQqLogin; //qq 登录
    @BindView(R.id.ivWeiboLogin)
    ImageView ivWeiboLogin;    //微博登录
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvHine)
    TextView tvHine; //密码错误提示
    @BindView(R.id.tvAgreement)
    TextView tvAgreement; //协议说明

    /**
     * Decides what getToken does after login: 1 finishes every activity and posts a direct-login
     * event, -1 posts loginSuccessMh and finishes only this screen. Any other value does neither.
     */
    private int type=1;   //1 登录后关闭所有页面   -1 登录后只关闭当前页面

    /**
     * Starts false, so the password begins masked. The ivPwdShow handler flips it on each tap.
     */
    private boolean eyeOpen; //密码显示状态  true 显示状态   false隐藏
    //历史账号适配器
    private HistoricalAccountAdapter historicalAccountAdapter;
    /**
     * Snapshot of App.getListLoginBean() taken in initData; it also feeds the drop-down adapter.
     */
    private List<LoginBean> loginBeans;
    private String phone;

    /**
     * type is stored in the field and in the Bundle.
     */
    public static CommonLoginFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CommonLoginFragment fragment = new CommonLoginFragment();
        fragment.setArguments(args);
        fragment.type=type;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_center_login;
    }

    @Override
    public void initUI() {
        // Reads type back from the arguments, falling back to the field value, so the value set in
        // newInstance survives the fragment being recreated from its Bundle.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void _void) {
                finish();
            }
        });
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        historicalAccountAdapter = new HistoricalAccountAdapter();
        rvRecyclerView.setAdapter(historicalAccountAdapter);
        // Picking a saved account closes the list, resets the arrow, shows that account's avatar
        // as a circle and puts its userNo in the account box, with the cursor at the end.
        historicalAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rvRecyclerView.setVisibility(View.GONE);
                ivAccountMore.setImageResource(R.drawable.drop_down);
                LoginBean item = historicalAccountAdapter.getItem(position);
                Glide.with(context).load(item.getHeadImg()).bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.head_image).into(ivImg);
                etAccount.setText(item.getUserNo());
                etAccount.setSelection(item.getUserNo().length());
            }
        });
        RxView.clicks(tvRegister).subscribe(new Action1<Void>() {
            @Override
            public void call(Void _void) {
                startActivity(getFragmentIntent(21249));
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a double tap sends
        // one request. The same guard is used on the recovery, phone-login and third-party
        // buttons.
        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The selected state doubles as the enable flag. The text watchers set it only
                // when the account is at least 8 characters and the password at least 6, so taps
                // before that are ignored silently.
                if (tvLogin.isSelected()) {
                    showDelayLoading("加载中...",true);
                    String account = CommonLoginFragment.this.etAccount.getText().toString().trim();
                    String pWd = CommonLoginFragment.this.etPwd.getText().toString().trim();
                    // Passes this device's JPush registration ID with the credentials. The reply
                    // arrives in loginByAccountSuccess.
                    getPresenter().loginByAccount(account, JPushInterface.getRegistrationID(getApp()), pWd, null, null);

                }
            }
        });
        RxView.clicks(tvRetrievePassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void _void) {
                // Unlike the login path, this text is not trimmed, and no loading dialog is shown
                // before the request.
                String account = CommonLoginFragment.this.etAccount.getText().toString();
                getPresenter().sendVerifyCode(account);

            }
        });
        RxView.clicks(ivPwdShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Swaps between the masking and plain transformation and the matching eye icon.
                // Each branch moves the cursor back to the end of the text after the switch.
                if (eyeOpen) {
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
            }
        });
        RxView.clicks(ivPhoneLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(getFragmentIntent(838));
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the raw, untrimmed lengths. Example: account "1380013800" (10 characters)
                // with password "abc12" (5) leaves login off, and typing a sixth password
                // character turns it on. The password watcher applies the same rule from its own
                // side, so either box can complete the condition.
                if (s.toString().length() >= 8) {
                    if (etPwd.getText().toString().length() >= 6) {  //密码大于等于6
                        tvLogin.setSelected(true);
                    } else {
                        tvLogin.setSelected(false);
                    }
                } else {
                    tvLogin.setSelected(false);
                }
                // The right-hand delete icon is shown only while the box has text. Tapping it runs
                // the listener set at the end of initUI.
                if (s.toString().length() == 0) {
                    etAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    etAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The second argument to openPlatform is a code per platform: "1" here, "3" for QQ, "4"
        // for Weibo. The presenter answers through unBinding or binding, and the loading dialog is
        // closed in both.
        RxView.clicks(ivWeixiLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDelayLoading("登录中...",true);
                getPresenter().openPlatform(Wechat.NAME, "1");
            }
        });
        RxView.clicks(ivQqLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDelayLoading("登录中...",true);
                getPresenter().openPlatform(QQ.NAME, "3");
            }
        });
        RxView.clicks(ivWeiboLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDelayLoading("登录中...",true);
                getPresenter().openPlatform(SinaWeibo.NAME, "4");
            }
        });
        RxView.clicks(ivAccountMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The arrow icon follows the list state: pull_up while the list is shown,
                // drop_down while it is hidden.
                if (rvRecyclerView.getVisibility() == View.GONE) {
                    rvRecyclerView.setVisibility(View.VISIBLE);
                    ivAccountMore.setImageResource(R.drawable.pull_up);
                } else {
                    rvRecyclerView.setVisibility(View.GONE);
                    ivAccountMore.setImageResource(R.drawable.drop_down);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() >= 6) {  //密码大于等于6
                    if (etAccount.getText().toString().length() >= 8) {   //账号大于等于8
                        tvLogin.setSelected(true);
                    } else {
                        tvLogin.setSelected(false);
                    }
                } else {
                    tvLogin.setSelected(false);
                }
                if (s.toString().length() == 0) {
                    etPwd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    etPwd.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the text fires the text watcher, which hides the delete icon and deselects the
        // login button.
        etAccount.setOnDrawableRightListener(() -> etAccount.setText(""));
        etPwd.setOnDrawableRightListener(() -> etPwd.setText(""));
    }

    @Override
    public void initData() {
        tvTitle.setVisibility(View.GONE);
        SpannableString span1 = new SpannableString("登录即表示您已阅读、理解并同意");
        // The agreement line is built from four spans: grey lead-in text, two clickable document
        // titles and a closing sentence.
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span = new SpannableString("《云帮平台服务协议》、");
        // Both document links open the same screen id with a display name and page address.
        // updateDrawState overrides the default link look with dark grey and no underline.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "云帮用户服务协议");
                intent.putExtra("url", "http://m.agreement.example//user/serverAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString span4 = new SpannableString("，若你不同意协议或者政策，请勿进行后续操作！");
        SpannableString span3 = new SpannableString("《云帮隐私保护政策》");
        span3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "云帮隐私政策");
                intent.putExtra("url", "http://m.agreement.example//user/secretAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        }, 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.append(span1);
        tvAgreement.append(span);
        tvAgreement.append(span3);
        tvAgreement.append(span4);
        // A ClickableSpan receives taps only if the TextView has a link movement method, so
        // without this line the two titles would not respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // When saved accounts exist, the first entry's mobile is filled in and the drop-down arrow
        // is shown. An item picked later fills userNo instead.
        loginBeans = App.getListLoginBean();
        if (loginBeans != null && loginBeans.size() > 0) {
            historicalAccountAdapter.setNewData(loginBeans);
            String mobile = loginBeans.get(0).getMobile();
            etAccount.setText(mobile);
            // Guards against a null mobile before setSelection; setText on its own accepts null.
            if (mobile != null) {
                etAccount.setSelection(mobile.length());
            }
            ivAccountMore.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's layout space, so the account field does
            // not shift.
            ivAccountMore.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public CommonLoginPresenter createPresenter() {
        return new CommonLoginPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    /**
     * Each request ends here or in onError, so the loading dialog is always dismissed even if a
     * success callback does not close it.
     */
    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        ToastMaster.toast("请求失败，请稍后重试");
    }

    @Override
    public void loginByAccountSuccess(ResponseData<LoginBean> data) {
        // Success runs three steps in order: store the user, announce "headImg,nickName" on the
        // "cont" channel, then request push registration and a token. The token reply in getToken
        // decides how the screen closes.
        if (data.isSuccess()) {
            tvHine.setVisibility(View.INVISIBLE);
            App.setLoginBean(data.getData());
            String body = App.getLoginBean().getHeadImg() + "," + App.getLoginBean().getNickName();
            LiveEventBus.get().with("cont", String.class).postValue(body);
            // Shows "登录成功" and closes the dialog after 1000 ms.
            closeDelayLoading("登录成功",1000l);
            getApp().jpushRegister();
            getPresenter().getToken("1", App.getLoginBean().getUserId());
            EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN"));
        } else {
            // On failure, the server message is shown in the inline hint under the password
            // instead of a toast.
            tvHine.setText(data.getMsg());
            tvHine.setVisibility(View.VISIBLE);
            closeDelayLoading();
        }
    }

    @Override
    public void unBinding(String openId, String openPlatform, String nickName, String headImg) {
        closeDelayLoading();
        Intent intent = getFragmentIntent(837);
        intent.putExtra("headImg", headImg);
        intent.putExtra("nickName", nickName);
        intent.putExtra("openId", openId);
        intent.putExtra("openPlatform", openPlatform);
        startActivity(intent);
    }

    @Override
    public void binding(String openId, String openPlatform) {
        closeDelayLoading();
        getPresenter().thirdauthLogin(openId, openPlatform, JPushInterface.getRegistrationID(getApp()));
    }

    @Override
    public void jpushRegister(ResponseData data) {
        // Stores the registration status on the current user, or an empty string on failure, then
        // writes the user back to App even if it is null.
        LoginBean loginBean = App.getLoginBean();
        if (data.isSuccess()) {
            if (loginBean!=null){
                loginBean.setJpushRegister(data.getStatus());
            }

        } else {
            if (loginBean!=null){
                loginBean.setJpushRegister("");
            }

        }
        App.setLoginBean(loginBean);
    }

    @Override
    public void getToken(ResponseData data) {
        // Stores the token and calls connet only for a success with non-empty data; otherwise the
        // server message is toasted. The closing step below runs in every case, so the screen
        // still closes after a token failure.
        if (data.isSuccess() && data.getData() != null) {
            if (!TextUtils.isEmpty(data.getData().toString())) {
                LoginBean loginBean = App.getLoginBean();
                if (loginBean!=null){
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
        if (type==1){
            getApp().getActivityManager().finishAllActivity();
            EventBus.getDefault().post(new DataSynEvent<>(3010, "isDirectLogin"));
        }else  if (type==-1){
            LiveEventBus.get().with("loginSuccessMh", Integer.class).postValue(1);
            finish();
        }
    }

    @Override
    public void sendVerifyCodeSuccess(ResponseData<RetrievePasswordBean> data) {
        // On success, the mobile and country code from the server go to the next screen with type
        // "2", and the dialog and hint are cleared. On failure, the typed account text is passed
        // as "mobile" to a different screen.
        if (data.isSuccess()) {
            closeDelayLoading();
            tvHine.setVisibility(View.INVISIBLE);
            RetrievePasswordBean data1 = data.getData();
            String mobile = data1.getMobile();
            Intent fragmentIntent = getFragmentIntent(832);
            fragmentIntent.putExtra("mobile", mobile);
            fragmentIntent.putExtra("countryCode", data1.getCountryCode());
            fragmentIntent.putExtra("type", "2");
            startActivity(fragmentIntent);
        } else {
            String mobile = etAccount.getText().toString();
            Intent fragmentIntent = getFragmentIntent(835);
            fragmentIntent.putExtra("mobile", mobile);
            startActivity(fragmentIntent);
        }

    }

    @Override
    public void saveLoginThird(String openid, String type, String nickname, String headImg) {
        LoginThirdBean loginThirdBean = new LoginThirdBean();
        loginThirdBean.setType(type);
        loginThirdBean.setOpenid(openid);
        loginThirdBean.setHeadImg(headImg);
        loginThirdBean.setNickname(nickname);
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_third_cache.sp", "userThirdCache", loginThirdBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
