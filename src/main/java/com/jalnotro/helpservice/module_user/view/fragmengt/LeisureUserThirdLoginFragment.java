/*
 * A login screen for the leisure community where the account is shown read-only and the user types
 * only a password. The account, nickname and avatar come from a LeisureGetUserByAccountBean in the
 * host activity's intent. checkInput keeps tvLogin's selected state in step with the inputs, and a
 * click sends loginByAccountPassword through UserLoginPresenter. The presenter answers through the
 * UserLoginView callbacks. loginAccountSuccess leads either to isGoTOFillInfo, which stores the
 * LoginBean and requests a token handled in getToken, or to isGoToVerify, which may open a slider
 * check. tvHine is the single shared place where every error and status message is shown.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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

/**
 * 账号密码登录
 */
public class LeisureUserThirdLoginFragment extends BaseFragment<UserLoginView, UserLoginPresenter> implements UserLoginView {

    /**
     * Set by newInstance and restored from the argument Bundle in initUI. getToken uses it: 1 closes
     * every activity and posts the direct-login event, -1 posts loginSuccessMh and finishes only
     * this screen.
     */
    private int type = 1;
    /**
     * The BindView fields are assigned by LeisureUserThirdLoginFragment_ViewBinding and set back
     * to null by its unbind, so they are only usable while the fragment's view is bound.
     */
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRetrievePassword)
    TextView tvRetrievePassword;//找回密码
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    /**
     * Holds the trimmed text last read by checkInput, and verifySucceed also overwrites account;
     * the login click handler reads into its own locals of the same names instead.
     */
    private String account;
    private String pass;
    /**
     * Toggled by the ivPwdShow click; false means the next tap reveals the password as plain text.
     */
    private boolean eyeOpen;
    /**
     * Replaced with a new popup on every showVerifyPopWin call.
     */
    private VerifyPopWin verifyPopWin;
    /**
     * Base64 form of the slide distance reported by the popup, sent with the account to
     * validateLoginImgCode.
     */
    private String leftStrDes;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNiceName)
    TextView tvNiceName;
    /**
     * Passed unchanged as the last argument of the loginByAccountPassword call.
     */
    String societytype="1";

    /**
     * Writes type both into the argument Bundle and directly into the field, so the value is still
     * available when the system recreates the fragment from its arguments; initUI reads it back.
     */
    public static LeisureUserThirdLoginFragment newInstance(int type) {
        Bundle args = new Bundle();
        LeisureUserThirdLoginFragment fragment = new LeisureUserThirdLoginFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_leisure_user_third_login;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initUI() {
        // If the Bundle has no type key, the current field value is kept.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        tvTitle.setText("休闲社区登录");
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // open a single screen.
        RxView.clicks(tvRetrievePassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    startActivity(getFragmentIntent(21254));
                }
        );

        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // tvLogin's selected state serves as its enabled flag; checkInput selects it only when
            // the account has at least 6 characters and the password passes VerifyUtil.passVerify.
            if (!tvLogin.isSelected()) {
                return;
            }
            if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
                TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
                return;
            }
            showDelayLoading("加载中...", true);
            String account = tvAccount.getText().toString().trim();
            String pass = etPwd.getText().toString().trim();

            // A device identifier from SystemUtil, sent along with the login request.
            String srcID = SystemUtil.getUniquePsuedoID();
            if (TextUtils.isEmpty(account)) {
                TextUtil.showShakeView(tvHine, "请输入账号", true);
                return;
            }

            // Only a password accepted by VerifyUtil.passVerify reaches the presenter; any other
            // password shows the 6-20 letters-and-digits hint.
            if (VerifyUtil.passVerify(pass)) {
            }
            else{
                TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", true);
                return;
                }
            // The presenter reports back through this class's UserLoginView callbacks, starting
            // with loginAccountSuccess.
            getPresenter().loginByAccountPassword(account, srcID, pass, null, null,societytype);

        });

        RxView.clicks(ivPwdShow).subscribe(o -> {
            // eyeOpen being true means the password is currently visible, so this branch masks it
            // again and shows the closed-eye icon.
            if (eyeOpen) {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_bukeshi);
                //切换后将EditText光标置于末尾
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = false;
            } else {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_keshi);
                //切换后将EditText光标置于末尾
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = true;
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-runs checkInput to refresh the button and hint, and setDeleteIcon
                // so the clear icon appears only while there is text.
                checkInput();
                setDeleteIcon(etPwd);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Input is rechecked only when focus leaves; setDeleteIcon runs in both cases, so
                // the clear icon disappears as soon as the field loses focus.
                if (!hasFocus) {
                    checkInput();
                }
                setDeleteIcon(etPwd);
            }
        });
        // Tapping the right-hand drawable empties the field, which fires onTextChanged, so
        // checkInput and setDeleteIcon then hide the icon and deselect the login button.
        etPwd.setOnDrawableRightListener(() -> {
            etPwd.setText("");
        });
        /**************************返回键*********************************/
        RxView.clicks(ivBack).subscribe(o -> {
            finish();
        });
    }

    @Override
    public void initData() {
        // The agreement line is assembled from five spans appended in this order: intro text,
        // service agreement link, separator, privacy policy link, then the closing warning.
        SpannableString str = new SpannableString("登录表示您已阅读、理解并同意");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1F2336"));
        str.setSpan(foregroundColorSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString str1 = new SpannableString("《示例平台服务协议》");
        // Opens the screen from getFragmentIntent(272), passing a title as name and an address as
        // url.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent it = getFragmentIntent(272);
                it.putExtra("name", "示例平台服务协议");
                it.putExtra("url", "http://m.helpservice.example//user/serverAgree");
                startActivity(it);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colour and underline are set after the super call so they replace the default
                // link styling.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4F5FFF"));
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        str1.setSpan(clickableSpan, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString t = new SpannableString(" 、 ");

        SpannableString str2 = new SpannableString("，若你不同意协议或者政策，请勿进行后续操作！");

        SpannableString str3 = new SpannableString(" 《示例隐私保护政策》");
        // Same behaviour as the first link, but for the privacy policy title and address.
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent it = getFragmentIntent(272);
                it.putExtra("name", "示例隐私保护政策");
                it.putExtra("url", "http://m.helpservice.example//user/secretAgree");
                startActivity(it);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4F5FFF"));
                ds.setUnderlineText(false);
            }
        };
        str3.setSpan(clickableSpan3, 0, str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvAgreement.append(str);
        tvAgreement.append(str1);
        tvAgreement.append(t);
        tvAgreement.append(str3);
        tvAgreement.append(str2);


        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());




        // The account data is read from the hosting activity's intent, not the fragment arguments;
        // when it is absent, the account, nickname and avatar keep their layout defaults.
        LeisureGetUserByAccountBean bean= (LeisureGetUserByAccountBean) getIntent().getSerializableExtra("LeisureGetUserByAccountBean");
        if(bean !=null) {
            // The account lives in a non-editable TextView, so the at-least-6-characters rule in
            // checkInput depends entirely on this value.
            tvAccount.setText(bean.getUserNo());
            if(TextUtils.isEmpty(bean.getUserNo())){
            }
            tvNiceName.setText(bean.getNickName());
            if(!TextUtils.isEmpty(bean.getHeadImg())) {
                // Loads the avatar cropped to a circle, with head_image shown until the image
                // arrives.
                Glide.with(context).load(bean.getHeadImg()).bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.head_image).into(ivImg);
            }
        }
    }

    /**
     * Shows input_del on the right only when the field has focus and non-blank text; text that is
     * only whitespace counts as empty because of trim.
     */
    public void setDeleteIcon(EditText et) {
        if (et.isFocused() && !TextUtils.isEmpty(et.getText().toString().trim())) {
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.input_del);
            et.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        } else
            et.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Example: account 123456 and password abc123 are both 6 characters long, so the button is
     * selected only if passVerify also accepts abc123.
     */
    public void checkInput() {
        account = tvAccount.getText().toString().trim();
        pass = etPwd.getText().toString().trim();
        boolean accountCorrect = account.length() >= 6;
        //必须是6-20 的数字和英文组成
        boolean passCorrect = pass.length() >= 6 && VerifyUtil.passVerify(pass) ;
        if (accountCorrect && passCorrect) tvLogin.setSelected(true);
        else tvLogin.setSelected(false);

        // Every check clears any earlier error hint.
        TextUtil.showShakeView(tvHine, "", false);
    }

    /**
     * Builds a fresh slider popup placed by the server's imgCode; on success the slid distance is
     * Base64 encoded and checked through the presenter, whose answer arrives in
     * validateLoginImgCode.
     */
    private void showVerifyPopWin(int imgCode, List<String> verifyImg) {
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void verifySucceed(String actualDistance) {
                showDelayLoading("正在验证，请稍后...", true);
                leftStrDes = DESUtil.base64EncodeToString(actualDistance);
                account = tvAccount.getText().toString().trim();
                getPresenter().validateLoginImgCode(leftStrDes, account);
            }
        });
        verifyPopWin.setBlockLocation(imgCode, 200, verifyImg);
        verifyPopWin.showPopupWindow();
    }

    @Override
    public UserLoginPresenter createPresenter() {
        return new UserLoginPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void presenterFail(String msg) {
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        TextUtil.showShakeView(tvHine, "登录失败", true);
    }

    @Override
    public void loginAccountSuccess(ResponseData<LoginBean> data) {
        // On failure it shows the server message and closes the loading dialog, then isGoToVerify
        // decides whether a slider check is needed.
        if (data.isSuccess()) {
            isGoTOFillInfo(data.getData(), "账号登录补录信息");
        } else {
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
            closeDelayLoading();
            isGoToVerify(data);
        }
    }

    @Override
    public void sendMobileVerifyCodeSuccess(ResponseData data) {
    }

    @Override
    public void getUserByAccountResult(ResponseData<LeisureGetUserByAccountBean> data) {
    }

    @Override
    public void sendEmailVerifyCodeSuccess(ResponseData data) {

    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> data) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> data) {

    }

    @Override
    public void thirdauthLogin(ResponseData<LoginBean> data, String openId, String openPlatform, String nick, String imgPath) {
        // On success the third-party identity (platform, openid, avatar, nickname) is cached in
        // user_third_cache.sp, and the flow then continues like an account login.
        if (data.isSuccess()) {
            LoginBean bean = data.getData();
            LoginThirdBean loginThirdBean = new LoginThirdBean();
            loginThirdBean.setType(openPlatform);
            loginThirdBean.setOpenid(openId);
            loginThirdBean.setHeadImg(imgPath);
            loginThirdBean.setNickname(nick);
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_third_cache.sp", "userThirdCache", loginThirdBean);
            isGoTOFillInfo(bean, "第三方登录补录信息");
        } else {

            closeDelayLoading();
            if (data != null) {
                // Status -2 opens the screen from getFragmentIntent(21253) with the third-party
                // details and the type 第三方注册; any other failure only shows the message.
                if (data.getStatus().equals("-2")) {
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
    }


    @Override
    public void validateLoginImgCode(ResponseData<ImgCodeBean> responseData) {
        closeDelayLoading();
        // The loading dialog closes either way; on success the hint is cleared and no new request
        // is started here.
        if (responseData.isSuccess()) {
            TextUtil.showShakeView(tvHine, "", true);
        } else {
            TextUtil.showShakeView(tvHine, responseData.getMsg(), true);
        }
    }


    @Override
    public void getToken(ResponseData data) {
        // If both a token and a cached LoginBean exist, the token is saved on the bean before
        // getApp().connet() runs.
        LoginBean loginBean = App.getLoginBean();
        if (data.isSuccess()) {
            // The token is taken from data's toString; a null or empty value shows the server
            // message instead.
            if (data.getData()!=null&&!TextUtils.isEmpty(data.getData().toString())) {
                if (loginBean != null) {
                    loginBean.setLoginToken(data.getData().toString());
                    App.setLoginBean(loginBean);
                }
                getApp().connet();
                TextUtil.showShakeView(tvHine, "", true);
            } else {
                TextUtil.showShakeView(tvHine,data.getMsg(), true);
            }
        } else
            TextUtil.showShakeView(tvHine, data.getMsg(), true);
        //重新加载数据
        EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN"));
        TextUtil.showShakeView(tvHine, "", true);

        // Any type other than 1 or -1 leaves the screen open.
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

    /**
     * The String parameter type hides the int field of the same name. Status "4" sends the user to
     * the screen from getFragmentIntent(21252) with an empty pass and the bean's account details,
     * labelled by this type string.
     */
    public void isGoTOFillInfo(LoginBean bean, String type) {//账号密码登录/第三方登录
        if (bean != null && !TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("4")) {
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
            // Stores the bean globally and posts "headImg,nickName" on the cont channel, e.g.
            // a.png and Tom give "a.png,Tom". It then registers push and requests the token, whose
            // reply arrives in getToken.
            App.setLoginBean(bean);
            String cont = App.getLoginBean().getHeadImg() + ","+App.getLoginBean().getNickName();
            LiveEventBus.get().with("cont", String.class).postValue(cont);
            closeDelayLoading("登录成功", 1000);
            getApp().jpushRegister();
            getPresenter().getToken("1", App.getLoginBean().getUserId());
        }
    }

    public void isGoToVerify(ResponseData<LoginBean> responseData) {
        if (responseData != null) {
            // A non-empty imgCode is Base64 decoded and parsed as an integer for the block
            // position; parseInt throws if the decoded text is not a number.
            String imgCode = responseData.getData() != null ? responseData.getData().imgCode : null;
            if (!TextUtils.isEmpty(imgCode)) {
                List<String> verifImgs = responseData.getData().verifImgs;
                showVerifyPopWin(Integer.parseInt(new String(DESUtil.base64decode(imgCode))), verifImgs);
            }
            // Shown whether or not the popup opens, so the server message appears even when no
            // slider check is needed.
            TextUtil.showShakeView(tvHine, responseData.getMsg(), true);
        } else {
            TextUtil.showShakeView(tvHine, "登录失败", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void getUserByMobileResult(ResponseListData<LeisureGetUserByAccountBean> responseListData) {
    }

    @Override
    public void getUserByEmailResult(ResponseListData<LeisureGetUserByAccountBean> responseListData) {
    }

    @Override
    public void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> responseData) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
