/*
 * Drives a phone-number registration screen and a third-party social login from the same view.
 * Typing and focus changes re-read both input boxes into shared fields, show one validation hint
 * at a time and mark the register button selected only when both values pass VerifyUtil. A slider
 * image check runs in a fixed order: getImgCode stores imgCode and opens the popup, a successful
 * slide sends the encoded distance to the presenter, and a passing validateImgCode forwards
 * countryCode, phone, pass and imgCode to the next screen. Social logins go openPlatform, then
 * thirdauthLogin, then isGoTOFillInfo, then getToken, which ends the session by finishing every
 * activity.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jakewharton.rxbinding.view.RxView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.LoginThirdBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserRegisterView;
import com.jalnotro.helpservice.module_user.presenter.UserRegisterPresenter;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.module_user.view.view.UserBaseDialog;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Acts as the presenter's UserRegisterView, so each network result arrives through one of the
 * overrides below. Many of them are empty and ignore their result.
 */
public class UserRegisterFragment extends BaseFragment<UserRegisterView, UserRegisterPresenter> implements UserRegisterView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.etPhone)
    DrawableEditText etPhone;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.ivWX)
    ImageView ivWX;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.ivWB)
    ImageView ivWB;
    @BindView(R.id.tvAttribution)
    TextView tvAttribution;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvProtection)
    TextView tvProtection;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    /**
     * Dialing code sent with the phone number. It stays at "86" until the country picker returns
     * through onActivityResult.
     */
    private String countryCode = "86";
    /**
     * Tracks whether the password is shown in plain text. It flips on every eye-icon click.
     */
    private boolean eyeOpen;
    /**
     * Trimmed phone text, refreshed by checkInput on every keystroke or focus change. The slider
     * check and the next screen read this field, so they see the last value checkInput recorded.
     */
    private String phone;
    private String pass;
    /**
     * Image-code token from getImgCode. A failed validation replaces it with the server's new
     * value, and a successful one forwards it to the next screen.
     */
    private String imgCode;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_register;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxView.clicks(tvAttribution).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Request code 1001 pairs with the check in onActivityResult. A result carrying
                // any other request code is ignored.
                startActivityForResult(getFragmentIntent(852), 1001);
            }
        });
        RxView.clicks(ivPwdShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Swaps the password between masked and plain display and switches the eye icon to
                // match. After each swap the cursor is placed back at the end of the text, so
                // further typing appends.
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
        RxView.clicks(tvRegister).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                register();
            }
        });
        RxView.clicks(tvAgreement).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens a page screen whose title and address come from the "name" and "url"
                // extras. The privacy handler below uses the same pattern.
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "星桥用户服务协议");
                intent.putExtra("url", "http://m.app-portal.example//user/serverAgree");
                startActivity(intent);
            }
        });
        RxView.clicks(tvProtection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "星桥隐私政策");
                intent.putExtra("url", "http://m.app-portal.example//user/secretAgree");
                startActivity(intent);
            }
        });
        RxView.clicks(ivPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(getFragmentIntent(21251));
            }
        });
        RxView.clicks(ivWX).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Shows a cancellable "logging in" loader before handing off to the presenter.
                // Each social button passes its SDK platform name plus its own code string ("1",
                // "3" or "4"). The result returns through thirdauthLogin, and onCompleted or
                // onError closes the loader.
                showDelayLoading("登录中...", true);
                getPresenter().openPlatform(Wechat.NAME, "1");
            }
        });
        RxView.clicks(ivQQ).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDelayLoading("登录中...", true);
                getPresenter().openPlatform(QQ.NAME, "3");
            }
        });
        RxView.clicks(ivWB).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDelayLoading("登录中...", true);
                getPresenter().openPlatform(SinaWeibo.NAME, "4");
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("手机号码注册");
        // A tap on the right-hand drawable clears the field. Clearing also fires the text watcher,
        // which hides the icon again.
        etPhone.setOnDrawableRightListener(() -> etPhone.setText(""));
        etPwd.setOnDrawableRightListener(() -> etPwd.setText(""));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs the lenient check while typing, which only complains once the text reaches
                // full length. For example, "138" shows no hint, while an 11-character number that
                // fails accountVerify shows the phone-format message.
                checkInput(false, etPhone);
                setDeleteIcon(etPhone);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkInput(false, etPwd);
                setDeleteIcon(etPwd);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus loss the strict check runs, so any non-empty but invalid value gets a
                // hint. The delete icon is refreshed on both focus gain and loss, so it disappears
                // when the field is left.
                if (!b) {
                    checkInput(true, etPhone);
                }
                setDeleteIcon(etPhone);
            }
        });
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    checkInput(true, etPwd);
                }
                setDeleteIcon(etPwd);
            }
        });
        // Setting the flags to UNDERLINE_TEXT_FLAG alone replaces any flags the paint had, so
        // anti-aliasing is switched back on afterwards.
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreement.getPaint().setAntiAlias(true);
        tvProtection.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvProtection.getPaint().setAntiAlias(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the picker's answer only when request 1001, result 2001 and a non-null intent
        // all match. The label then becomes the name followed by "(+code)", for example "(+86)".
        if (requestCode == 1001 && resultCode == 2001 && data != null) {
            InternationalCodeBean internationalCodeBean = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
            countryCode = internationalCodeBean.getCode();
            tvAttribution.setText(internationalCodeBean.getName() + "(+" + internationalCodeBean.getCode() + ")");
        }
    }

    /**
     * Shows the clear icon only while the field has focus and its trimmed text is non-blank. In
     * every other case all compound drawables are removed.
     */
    public void setDeleteIcon(EditText editText) {
        if (editText.isFocused() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Re-reads both boxes on every call, whichever box triggered it, so phone and pass always hold
     * current trimmed text. With isLossFocus true, a phone error takes precedence over a password
     * error and empty fields produce no hint. With isLossFocus false, only the box being edited is
     * judged, against length thresholds of 11 and 6.
     */
    public void checkInput(boolean isLossFocus, DrawableEditText editText) {
        phone = etPhone.getText().toString().trim();
        pass = etPwd.getText().toString().trim();
        if (isLossFocus) {
            if (!TextUtils.isEmpty(phone) && !VerifyUtil.accountVerify(phone)) {
                TextUtil.showShakeView(tvHine, "请输入正确格式的手机号码", false);
            } else if (!TextUtils.isEmpty(pass) && !VerifyUtil.passVerify(etPwd.getText().toString().trim())) {
                TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", false);
            } else {
                TextUtil.showShakeView(tvHine, "", false);
            }
        } else {
            if (etPhone == editText) {
                if (phone.length() >= 11 && !VerifyUtil.accountVerify(phone)) {
                    TextUtil.showShakeView(tvHine, "请输入正确格式的手机号码", false);
                } else {
                    TextUtil.showShakeView(tvHine, "", false);
                }
            }else {
                if (pass.length() >= 6 && !VerifyUtil.passVerify(pass)) {
                    TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", false);
                } else {
                    TextUtil.showShakeView(tvHine, "", false);
                }
            }

        }
        // The button's selected state reflects full validity regardless of which branch above ran.
        // For example, a valid phone number with the password "abc" leaves it unselected.
        if (VerifyUtil.accountVerify(phone) && VerifyUtil.passVerify(pass)) {
            tvRegister.setSelected(true);
        } else {
            tvRegister.setSelected(false);
        }
    }

    public void register() {
    }


    private VerifyPopWin verifyPopWin;

    /**
     * Builds a new slider popup for each image-code response. result is the block position decoded
     * from imgCode and is passed on with 200 and the image list.
     */
    private void showVerifyPopWin(int result, List<String> verifyPopWinImgs) {
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void verifySucceed(String rightDistance) {
                // The slide distance is encoded with DESUtil.base64EncodeToString and sent
                // together with the phone value captured by the last checkInput call. The answer
                // arrives in validateImgCode.
                showDelayLoading("正在验证，请稍后...", true);
                String strRight = DESUtil.base64EncodeToString(rightDistance);
                getPresenter().validateImgCode(strRight, phone);
            }
        });
        verifyPopWin.setBlockLocation(result, 200, verifyPopWinImgs);
        verifyPopWin.showPopupWindow();
    }


//===========================================================================分割线   网络请求回调


    @Override
    public UserRegisterPresenter createPresenter() {
        // The presenter is built around the application object.
        return new UserRegisterPresenter(getApp());
    }

    /**
     * Both completion and error close the delayed loader, so a loader opened by a social button or
     * a slider check is dismissed even when no result callback runs.
     */
    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void presenterFail(String msg) {

    }

    @Override
    public void checkMobile(ResponseData responseData) {

    }

    @Override
    public void checkEmail(ResponseData responseData) {

    }

    /**
     * The decoded imgCode must be the text of a decimal integer, because Integer.parseInt throws
     * NumberFormatException otherwise. On success the hint is cleared; on failure the server
     * message is shaken into the hint view.
     */
    @Override
    public void getImgCode(ResponseData<ImgCodeBean> imgCodeBean) {
        closeDelayLoading();
        if (imgCodeBean.isSuccess()) {
            imgCode = imgCodeBean.getData().imgCode;
            List<String> verifyPopWinImgs = imgCodeBean.getData().verifImgs;
            showVerifyPopWin(Integer.parseInt(new String(DESUtil.base64decode(imgCode))), verifyPopWinImgs);
            TextUtil.showShakeView(tvHine, "", true);
        } else {
            TextUtil.showShakeView(tvHine, imgCodeBean.getMsg(), true);
        }
    }

    @Override
    public void validateImgCode(ResponseData<ImgCodeBean> imgCodeBean) {
        closeDelayLoading();
        // Passing validation hands the collected registration data to the next screen, with type
        // "注册" marking the purpose. On failure the server message is shown and the new imgCode
        // replaces the old one for the next attempt.
        if (imgCodeBean.isSuccess()) {
            Intent intent1 = getFragmentIntent(21250);
            intent1.putExtra("countryCode", countryCode);
            intent1.putExtra("phone", phone);
            intent1.putExtra("imgCode", imgCode);
            intent1.putExtra("pass", pass);
            intent1.putExtra("type", "注册");
            startActivity(intent1);
        } else {
            TextUtil.showShakeView(tvHine, imgCodeBean.getMsg(), true);
            imgCode = imgCodeBean.getData().imgCode;
        }
    }

    @Override
    public void subThirdauthRegister(ResponseData<SubRegisterBean> bean) {
    }

    /**
     * A successful account login hides the hint and continues through isGoTOFillInfo with an empty
     * type string. A failure shows the server message and closes the loader.
     */
    @Override
    public void loginAccountSuccess(ResponseData<LoginBean> loginBean) {
        if (loginBean.isSuccess()) {//请求成功
            tvHine.setVisibility(View.INVISIBLE);
            isGoTOFillInfo(loginBean.getData(), "");
        } else {
            TextUtil.showShakeView(tvHine, loginBean.getMsg(), true);
            closeDelayLoading();
        }
    }

    @Override
    public void getToken(ResponseData responseData) {
        // When the response holds a non-blank token, it is written into the cached LoginBean if
        // one exists, and the app connection is started.
        LoginBean loginBean = App.getLoginBean();
        if (responseData.isSuccess() && responseData.getData() != null) {
            if (!TextUtils.isEmpty(responseData.getData().toString())) {

                if (loginBean != null) {
                    loginBean.setLoginToken(responseData.getData().toString());
                    App.setLoginBean(loginBean);
                }
                getApp().connet();
                TextUtil.showShakeView(tvHine, "", true);
            } else {
                TextUtil.showShakeView(tvHine, responseData.getMsg(), true);
            }
        } else {
            TextUtil.showShakeView(tvHine, responseData.getMsg(), true);
        }
        // The events, hint clearing and closing of every activity run on every path, including the
        // failure branches above. Any message shown at those branches is therefore replaced by the
        // empty hint at once.
        EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN"));

        TextUtil.showShakeView(tvHine, "", true);
        getApp().getActivityManager().finishAllActivity();
        EventBus.getDefault().post(new DataSynEvent<>(3010, ""));
    }



    @Override
    public void thirdauthLogin(ResponseData<LoginBean> loginBean, String openId, String openPlatform, String nick, String imgPath) {
        // On success the social profile (platform, openid, avatar, nickname) is cached in shared
        // preferences under "userThirdCache". The login then continues through isGoTOFillInfo with
        // the third-party info type.
        if (loginBean.isSuccess()) {//请求成功
            tvHine.setVisibility(View.INVISIBLE);
            LoginBean loginBean1 = loginBean.getData();
            LoginThirdBean loginThirdBean = new LoginThirdBean();
            loginThirdBean.setType(openPlatform);
            loginThirdBean.setOpenid(openId);
            loginThirdBean.setHeadImg(imgPath);
            loginThirdBean.setNickname(nick);
            SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_third_cache.sp", "userThirdCache", loginThirdBean);

            isGoTOFillInfo(loginBean1, "第三方登录补录信息");
        } else {
            closeDelayLoading();
            // Status "-2" routes to the third-party registration screen, carrying the social
            // nickname, avatar, openId and platform. Any other failure just shows the message.
            if (loginBean != null && loginBean.getStatus().equals("-2")) {
                Intent intent1 = getFragmentIntent(21253);
                intent1.putExtra("nick", nick);
                intent1.putExtra("imgPath", imgPath);
                intent1.putExtra("openId", openId);
                intent1.putExtra("openPlatform", openPlatform);
                intent1.putExtra("type", "第三方注册");
                startActivity(intent1);
            } else {
                TextUtil.showShakeView(tvHine, loginBean.getMsg(), true);
            }
        }
    }

    @Override
    public void jpushRegister(ResponseData responseData) {

    }

    @Override
    public void getMobileVerifyCodeSuccess(ResponseData resonseResult) {
    }

    @Override
    public void getEmailVerifyCodeSuccess(ResponseData resonseResult) {

    }


    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> alipayAuthInfoBeanResponseData) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> alipayUserInfoBeanResponseData) {

    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> payAccountBindingBeanResponseData) {

    }

    @Override
    public void bindAccountThirdAuthSuccess() {

    }

    @Override
    public void bindAccountThirdAuthFail(String msg) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {

    }

    @Override
    public void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> leisureGetUserByAccountBeanResponseData, String openId, String openPlatform, String nick, String imgPath) {

    }



    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> responseListData) {

    }

    @Override
    public void provincesSuccess(ResponseListData<AreaChildrenBean> responseListData) {

    }


    /**
     * Confirmation dialog for a phone number that is already registered. The left action does
     * nothing here, and the right action closes this screen.
     */
    private void showDialog() {
        UserBaseDialog userBaseDialog = new UserBaseDialog(getActivity(), new UserBaseDialog.SeleteListener() {
            @Override
            public void doLeftClick() {

            }

            @Override
            public void doRightClick() {
                finish();
            }
        });
        userBaseDialog.setContent("该手机号码已被注册，请更换其他号码进行注册");
        userBaseDialog.setLeftTextAndColor("重新输入", getActivity().getResources().getColor(R.color.color_222222));
        userBaseDialog.setRightTextAndColor("去登录", getActivity().getResources().getColor(R.color.color_4f5fff));
        userBaseDialog.show();
    }

    /**
     * Status "4" sends the user to the info-completion screen with an empty password, and no
     * session is stored. Any other status stores the login and posts "avatar,nickname" to the
     * "cont" channel. It then closes the loader with a success message and 1000 ms, registers
     * push, and requests a token with "1" and the user id. That token request finishes in
     * getToken.
     */
    public void isGoTOFillInfo(LoginBean data, String type) {
        if (data != null && !TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("4")) {
            Intent intent = getFragmentIntent(21252);
            intent.putExtra("pass", "");
            intent.putExtra("userNo", data.getUserNo());
            intent.putExtra("verify", data.getVerify());
            intent.putExtra("nick", data.getNickName());
            intent.putExtra("imgPath", data.getHeadImg());
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            App.setLoginBean(data);

            String nickHeadImg = App.getLoginBean().getHeadImg() + "," + App.getLoginBean().getNickName();
            LiveEventBus.get().with("cont", String.class).postValue(nickHeadImg);
            closeDelayLoading("登录成功", 1000L);
            getApp().jpushRegister();
            getPresenter().getToken("1", App.getLoginBean().getUserId());
        }
    }
}
