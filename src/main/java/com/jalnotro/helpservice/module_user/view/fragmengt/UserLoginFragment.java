/*
 * Drives a login screen that supports account-and-password login, third-party platform login and a
 * slider image check, and receives server results from the presenter through the UserLoginView
 * callbacks. initUI wires the click streams, text watchers and the history list, and initData
 * builds the agreement text and prefills the account from stored history or from a LoginBean
 * passed in the intent. A password login goes subLogin, then loginAccountSuccess, then either
 * isGoToVerify (which may open the verify popup) or isGoTOFillInfo. A completed login is stored in
 * App, a token is requested, and getToken uses the type field to decide how the screen closes. The
 * fields account, pass and loginBeans are shared between the watchers, the verify callback and the
 * history adapter.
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
import android.widget.TextView;

import butterknife.BindView;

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
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.LoginThirdBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserLoginView;
import com.jalnotro.helpservice.module_user.presenter.UserLoginPresenter;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.module_user.view.view.DeleteAccountDialog;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SystemUtil;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class UserLoginFragment extends BaseFragment<UserLoginView, UserLoginPresenter> implements UserLoginView {
    @BindView(R.id.etAccount)
    DrawableEditText etAccount;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivPhoneLogin)
    ImageView ivPhoneLogin;
    @BindView(R.id.ivWeixiLogin)
    ImageView ivWeixiLogin;
    @BindView(R.id.ivQqLogin)
    ImageView ivQqLogin;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivWeiboLogin)
    ImageView ivWeiboLogin;
    @BindView(R.id.ivAccountMore)
    ImageView ivAccountMore;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvRetrievePassword)
    TextView tvRetrievePassword;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    /**
     * Built again inside showVerifyPopWin each time a failed login carries an image code, so each
     * popup belongs to one challenge.
     */
    private VerifyPopWin verifyPopWin;
    /**
     * Holds the Base64 form of the last slider code the user submitted, which is sent to
     * validateLoginImgCode together with the account.
     */
    private String leftStrDes;

    /**
     * Starts false and flips on each tap of ivPwdShow, where it chooses which transformation and
     * icon to apply next.
     */
    private boolean eyeOpen;
    /**
     * Trimmed snapshots of the two inputs, refreshed by every checkInput call; the verify callback
     * also refreshes account before it sends the code.
     */
    private String account;
    private String pass;
    private LoginHistoricalAccountAdapter historicalAccountAdapter;
    /**
     * The stored login history from App. The delete callback in the history adapter removes
     * entries from this same list by position.
     */
    private List<LoginBean> loginBeans;
    /**
     * Defaults to 1, is overwritten by newInstance and is read back from the arguments in
     * initData. getToken acts only on 1 or -1; any other value leaves the screen open after login.
     */
    private int type = 1;

    /**
     * Puts arg in both the arguments bundle and the field. The bundle copy is what initData reads
     * back, so the value still holds when the fragment is rebuilt with the no-arg constructor and
     * the field starts again at 1.
     */
    public static UserLoginFragment newInstance(int arg) {
        Bundle args = new Bundle();
        UserLoginFragment fragment = new UserLoginFragment();
        args.putInt("type", arg);
        fragment.setArguments(args);
        fragment.type = arg;
        return fragment;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initUI() {
        //点击事件
        RxView.clicks(ivBack).subscribe(o -> {
            finish();
        });

        //注册
        RxView.clicks(tvRegister).subscribe(o -> {
            // The numeric codes passed to getFragmentIntent pick the target screen and are kept as
            // they are.
            startActivity(getFragmentIntent(21249));
        });
        //忘记密码
        RxView.clicks(tvRetrievePassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    startActivity(getFragmentIntent(21254));
                });

        //立即登录
        RxView.clicks(tvLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A click does nothing unless checkInput has marked the button selected, which
                    // requires an account of at least 6 characters and a password that passes
                    // VerifyUtil.
                    if (tvLogin.isSelected()) {
                        if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
                            TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
                            return;
                        }

                        showDelayLoading("加载中...", true);
                        // Reads the fields fresh and trimmed instead of relying on the cached
                        // account and pass, so the latest text is what gets sent.
                        String userNo = etAccount.getText().toString().trim();
                        String pwd = etPwd.getText().toString().trim();
                        // The device identifier from SystemUtil goes in the imei slot of subLogin.
                        String imei = SystemUtil.getUniquePsuedoID();

                        if (TextUtils.isEmpty(userNo)) {
                            TextUtil.showShakeView(tvHine, "请输入账号", true);
                            return;
                        }
                        // Checks the password against the VerifyUtil rule again at submit time,
                        // and on failure shows the 6–20 digits-and-letters hint with a shake.
                        if (!VerifyUtil.passVerify(pwd)) {
                            TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", true);
                            return;
                        }
                        // The server reply comes back through loginAccountSuccess.
                        getPresenter().subLogin(userNo, imei, pwd, null, null);
                    }
                });

        //密码是否显示
        RxView.clicks(ivPwdShow)
                .subscribe(o -> {
                    // Swaps between the hidden and plain transformations and then moves the cursor
                    // to the end of the text, so the caret stays after the last character
                    // whichever way the toggle goes.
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
                });


        //跳转登录
        RxView.clicks(ivPhoneLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    startActivity(getFragmentIntent(21255));
                });

        //微信登录
        RxView.clicks(ivWeixiLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Each platform button passes its ShareSDK platform name and a fixed string
                    // code to openPlatform; the code is passed through unchanged, and the result
                    // arrives in thirdauthLogin.
                    showDelayLoading("登录中...", true);
                    getPresenter().openPlatform(Wechat.NAME, "1");
                });
        //qq
        RxView.clicks(ivQqLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showDelayLoading("登录中...", true);
                    getPresenter().openPlatform(QQ.NAME, "3");
                });
        //微博
        RxView.clicks(ivWeiboLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showDelayLoading("登录中...", true);
                    getPresenter().openPlatform(SinaWeibo.NAME, "4");
                });
        //更多
        RxView.clicks(ivAccountMore).subscribe(o -> {
            // Expands or collapses the history list and switches the arrow icon to match the new
            // state.
            if (rvRecyclerView.getVisibility() == View.GONE) {
                rvRecyclerView.setVisibility(View.VISIBLE);
                ivAccountMore.setImageResource(R.drawable.pull_up);
            } else {
                rvRecyclerView.setVisibility(View.GONE);
                ivAccountMore.setImageResource(R.drawable.drop_down);
            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-evaluates whether the login button is enabled and whether the
                // clear icon should show.
                checkInput();
                setDeleteIcon(etAccount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
                setDeleteIcon(etPwd);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus loss re-runs the input check. Focus changes in either direction update the
                // icon, because setDeleteIcon shows it only while the field is focused.
                if (!hasFocus) {
                    checkInput();
                }
                setDeleteIcon(etAccount);
            }
        });
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkInput();
                }
                setDeleteIcon(etPwd);
            }
        });

        //记录账号列表
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        historicalAccountAdapter = new LoginHistoricalAccountAdapter();
        rvRecyclerView.setAdapter(historicalAccountAdapter);
        // Picking a history entry collapses the list, loads that account's avatar into a circle
        // crop and fills the account field. setText fires the text watcher, which in turn runs
        // checkInput.
        historicalAccountAdapter.setOnItemClickListener((adapter, view, position) -> {
            rvRecyclerView.setVisibility(View.GONE);
            LoginBean loginBean = historicalAccountAdapter.getItem(position);
            Glide.with(context).load(loginBean.getHeadImg())
                    .bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.head_image).into(ivImg);

            etAccount.setText(loginBean.getUserNo());
            etAccount.setSelection(loginBean.getUserNo().length());
        });

        // The right drawable is the clear icon added by setDeleteIcon, so tapping it empties the
        // field, and the watcher then disables the login button.
        etAccount.setOnDrawableRightListener(() -> {
            etAccount.setText("");
        });

        etPwd.setOnDrawableRightListener(() -> {
            etPwd.setText("");
        });
    }

    @Override
    public void initData() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("登录");
        // Takes type back from the arguments, falling back to the current field value when the key
        // is absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // The agreement line is put together from a grey lead-in, two clickable link spans, a
        // separator and a closing warning. Each link opens a web page screen with a name and url
        // extra.
        SpannableString spanStr = new SpannableString("登录即表示您已阅读、理解并同意");
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spanStr.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanStr1 = new SpannableString("《星河用户服务协议》");
        spanStr1.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = getFragmentIntent(272);
                        intent.putExtra("name", "星河用户服务协议");
                        intent.putExtra("url", "http://m.portal.example//user/serverAgree");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the default span styling and then forces dark text with an
                        // underline, so each link looks like a link.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#222222"));
                        ds.setUnderlineText(true);
                    }
                }, 0, spanStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spanStr7 = new SpannableString("，若你不同意协议或者政策，请勿进行后续操作！");

        SpannableString spanStr3 = new SpannableString(" 《星河隐私政策》");
        spanStr3.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = getFragmentIntent(272);
                        intent.putExtra("name", "星河隐私政策");
                        intent.putExtra("url", "http://m.portal.example//user/secretAgree");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#222222"));
                        ds.setUnderlineText(true);
                    }
                }, 0, spanStr3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.append(spanStr);
        tvAgreement.append(spanStr1);
        tvAgreement.append(" 、 ");
        tvAgreement.append(spanStr3);
        tvAgreement.append(spanStr7);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        //初始化登录数据
        loginBeans = App.getListLoginBean();
        // The first history entry prefills the account and avatar. The more icon is shown only
        // when history exists, and INVISIBLE keeps its layout space when there is none.
        if (loginBeans != null && loginBeans.size() > 0) {
            historicalAccountAdapter.setNewData(loginBeans);

            String userNo = loginBeans.get(0).getUserNo();
            String headPic = loginBeans.get(0).getHeadImg();
            etAccount.setText(userNo);
            if (!TextUtils.isEmpty(userNo)) {
                etAccount.setSelection(userNo.length());
            }
            if (!TextUtils.isEmpty(headPic)) {
                Glide.with(context).load(headPic)
                        .bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.head_image).into(ivImg);
            }
            ivAccountMore.setVisibility(View.VISIBLE);
        } else {
            ivAccountMore.setVisibility(View.INVISIBLE);
        }

        // When the intent carries openType, its LoginBean replaces the history prefill. A null
        // bean clears the account and loads an empty path, so only the placeholder avatar shows.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("openType"))) {
            LoginBean loginBean = (LoginBean) getIntent().getSerializableExtra("loginBean");

            if (loginBean != null) {
                etAccount.setText(loginBean.getUserNo());
                if (!TextUtils.isEmpty(loginBean.getUserNo())) {
                    etAccount.setSelection(loginBean.getUserNo().length());
                }
                if (!TextUtils.isEmpty(loginBean.getHeadImg())) {
                    Glide.with(context).load(loginBean.getHeadImg())
                            .bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.head_image).into(ivImg);
                }

            } else {
                etAccount.setText("");
                Glide.with(context).load("")
                        .bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.head_image).into(ivImg);
            }
        }
    }


    /**
     * Shows the input_del icon only when the field is focused and its trimmed text is non-empty;
     * for example, a field holding only spaces gets no icon.
     */
    public void setDeleteIcon(EditText editText) {
        if (!editText.isFocused() || TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R
                    .drawable
                    .input_del), null);
        }
    }


    /**
     * For example, account "abc12" (5 characters) leaves the button unselected, while "abc123"
     * with a password accepted by VerifyUtil selects it. Each call also clears the hint without
     * shaking it.
     */
    public void checkInput() {
        account = etAccount.getText().toString().trim();
        pass = etPwd.getText().toString().trim();
        boolean isAccount = account.length() >= 6 ? true : false;
        // The length check of at least 6 is applied on top of whatever VerifyUtil.passVerify
        // accepts.
        boolean isPass = pass.length() >= 6 && VerifyUtil.passVerify(pass) ? true : false;

        if (isAccount == true && isPass == true) {
            tvLogin.setSelected(true);
        } else {
            tvLogin.setSelected(false);
        }
        TextUtil.showShakeView(tvHine, "", false);
    }

    /**
     * 显示图片验证
     */
    private void showVerifyPopWin(int location, List<String> verifImgs) {
        // On success the code the user entered is Base64-encoded by DESUtil and sent with the
        // current trimmed account, and the server reply comes back in validateLoginImgCode.
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void verifySucceed(String verifyCode) {
                showDelayLoading("正在验证，请稍后...", true);

                leftStrDes = DESUtil.base64EncodeToString(verifyCode);
                account = etAccount.getText().toString().trim();
                getPresenter().validateLoginImgCode(leftStrDes, account);
            }
        });

        //自定义滑动宽高 直接取代图片宽度
        verifyPopWin.setBlockLocation(location, 200, verifImgs);

        verifyPopWin.showPopupWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public UserLoginPresenter createPresenter() {
        return new UserLoginPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_login;
    }

    @Override
    public void onCompleted() {
        // Called when the presenter's request finishes, and it dismisses the delayed loading
        // dialog.
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void presenterFail(String tag) {

    }

    @Override
    public void loginAccountSuccess(ResponseData<LoginBean> loginBeanResponseData) {
        // On success the login data goes on to the fill-info check. On failure the message is
        // shown, loading is closed and isGoToVerify decides whether to open the slider challenge.
        if (loginBeanResponseData.isSuccess()) {
            String tag = "账号登录补录信息";
            isGoTOFillInfo(loginBeanResponseData.getData(), tag);
        } else {
            TextUtil.showShakeView(tvHine, loginBeanResponseData.getMsg(), true);
            closeDelayLoading();
            isGoToVerify(loginBeanResponseData);
        }

    }

    @Override
    public void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> responseListData) {

    }

    @Override
    public void thirdauthLogin(ResponseData<LoginBean> loginBeanResponseData, String openId, String openPlatform,
                               String nick, String imgPath) {
        if (loginBeanResponseData.isSuccess()) {
            // On success the third-party identity (platform, openId, avatar, nickname) is saved to
            // the user_third_cache.sp preferences under userThirdCache before the same fill-info
            // check that account login uses.
            LoginBean loginBean = loginBeanResponseData.getData();

            //存入第三方登录转存信息
            LoginThirdBean thirdBean = new LoginThirdBean();
            thirdBean.setType(openPlatform);
            thirdBean.setOpenid(openId);
            thirdBean.setHeadImg(imgPath);
            thirdBean.setNickname(nick);
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_third_cache.sp",
                    "userThirdCache", thirdBean);

            String tag = "第三方登录补录信息";
            isGoTOFillInfo(loginBean, tag);

        } else {
            closeDelayLoading();
            // Only status "-2" opens the third-party registration screen, with the nick, avatar,
            // openId and platform as extras; any other failure just shows the server message.
            if (loginBeanResponseData == null || !loginBeanResponseData.getStatus().equals("-2")) {
                TextUtil.showShakeView(tvHine, loginBeanResponseData.getMsg(), true);
                return;
            }
            Intent intent = getFragmentIntent(21253);
            intent.putExtra("nick", nick);
            intent.putExtra("imgPath", imgPath);
            intent.putExtra("openId", openId);
            intent.putExtra("openPlatform", openPlatform);
            intent.putExtra("type", "第三方注册");
            startActivity(intent);
        }
    }

    /**
     * 登录校验用户信息
     */
    public void isGoTOFillInfo(LoginBean loginBean, String tag) {
        // A bean with status "4" is sent to the fill-info screen with an empty pass and the
        // caller's tag. The method returns before App.setLoginBean, so no session is stored on
        // that path.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getStatus()) && loginBean.getStatus().equals("4")) {
            Intent intent = getFragmentIntent(21252);
            //跳转注册补录信息
            intent.putExtra("pass", "");
            intent.putExtra("userNo", loginBean.getUserNo());
            intent.putExtra("verify", loginBean.getVerify());
            intent.putExtra("nick", loginBean.getNickName());
            intent.putExtra("imgPath", loginBean.getHeadImg());
            intent.putExtra("type", tag);
            intent.putExtra("inviteNo", loginBean.getInviteNo());
            startActivity(intent);

            return;
        }

        App.setLoginBean(loginBean);
        // Broadcasts the avatar and nickname joined by a comma on the "cont" channel; for example,
        // "a.png" and "Tom" become "a.png,Tom".
        String content = App.getLoginBean().getHeadImg() + "," + App.getLoginBean().getNickName();
        LiveEventBus.get().with("cont", String.class).postValue(content);
        // Shows the success message for 1000 ms, registers push through the App and asks for a
        // token with "1" and the userId; the reply comes back in getToken.
        closeDelayLoading("登录成功", 1000);
        getApp().jpushRegister();
        getPresenter().getToken("1", App.getLoginBean().getUserId());
    }


    /**
     * 未登录校验用户信息
     */
    public void isGoToVerify(ResponseData<LoginBean> loginBeanResponseData) {
        // A failed reply whose data has a non-empty imgCode triggers the slider. The bytes from
        // DESUtil.base64decode are read as a string that must be a decimal integer for parseInt,
        // and that integer becomes the block location.
        if (loginBeanResponseData != null) {
            String imgCode = loginBeanResponseData.getData() != null ? loginBeanResponseData.getData().imgCode : null;
            if (!TextUtils.isEmpty(imgCode)) {
                List<String> verifImgs = loginBeanResponseData.getData().verifImgs;

                int location = Integer.parseInt(new String(DESUtil.base64decode(imgCode)));

                showVerifyPopWin(location, verifImgs);
            }
            // The server message is shown whether or not a challenge opened, and a null reply
            // falls back to a generic failure text.
            TextUtil.showShakeView(tvHine, loginBeanResponseData.getMsg(), true);
        } else {
            TextUtil.showShakeView(tvHine, "登录失败", true);
        }
    }

    @Override
    public void sendMobileVerifyCodeSuccess(ResponseData data) {

    }

    @Override
    public void getUserByMobileResult(ResponseListData<LeisureGetUserByAccountBean> responseListData) {

    }

    @Override
    public void sendEmailVerifyCodeSuccess(ResponseData data) {

    }

    @Override
    public void getUserByEmailResult(ResponseListData<LeisureGetUserByAccountBean> responseListData) {

    }

    @Override
    public void getUserByAccountResult(ResponseData<LeisureGetUserByAccountBean> responseData) {

    }

    @Override
    public void validateLoginImgCode(ResponseData<ImgCodeBean> imgCodeBeanResponseData) {
        // Closes loading first. A success clears the hint, and a failure shows the server message
        // with a shake.
        closeDelayLoading();
        if (imgCodeBeanResponseData.isSuccess()) {
            TextUtil.showShakeView(tvHine, "", true);
        } else {
            TextUtil.showShakeView(tvHine, imgCodeBeanResponseData.getMsg(), true);
        }
    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> responseData) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> responseData) {

    }

    @Override
    public void getToken(ResponseData data) {
        // When the token is a non-empty string it is stored on the current LoginBean, saved back
        // into App and followed by getApp().connet(); otherwise the server message is shown.
        LoginBean loginBean = App.getLoginBean();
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

        // This event is posted and the hint cleared whether or not the token request succeeded, so
        // listeners hear about the login even without a token.
        EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN"));
        TextUtil.showShakeView(tvHine, "", true);

        // type 1 closes every activity through the activity manager and posts the isDirectLogin
        // event, while type -1 posts 1 on loginSuccessMh and closes only this screen.
        if (type == 1) {
            getApp().getActivityManager().finishAllActivity();
            EventBus.getDefault().post(new DataSynEvent<>(3010, "isDirectLogin"));
        } else if (type == -1) {
            LiveEventBus.get().with("loginSuccessMh", Integer.class).postValue(1);
            finish();
        }

    }

    @Override
    public void jpushRegister(ResponseData data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    // 登录历史适配器
    public class LoginHistoricalAccountAdapter extends BaseQuickAdapter<LoginBean, BaseViewHolder> {


        public LoginHistoricalAccountAdapter() {
            super(R.layout.item_uesr_historical_account);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoginBean item) {
            // The position is captured when the row is bound, and the delete click later uses it
            // to index loginBeans.
            int position = helper.getPosition();

            Glide.with(mContext).load(item.getHeadImg())
                    .bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.drawable.head_image).into
                    ((ImageView) helper.getView(R.id.ivImg));

            helper.setText(R.id.tvUserNo, item.getUserNo());

            helper.getView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation first. Confirming removes the entry from the App store
                    // and from loginBeans, then redraws the whole list.
                    String content = "确定删除星河号" + loginBeans.get(position).getUserNo() + "?";
                    new DeleteAccountDialog(getActivity(), content, new DeleteAccountDialog.DeleteListener() {
                        @Override
                        public void delete() {
                            App.removeLoginBean(loginBeans.get(position));
                            loginBeans.remove(position);
                            notifyDataSetChanged();
                        }
                    }).show();
                }
            });

        }
    }

}
