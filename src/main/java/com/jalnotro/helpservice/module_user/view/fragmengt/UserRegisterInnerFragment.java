/*
 * Runs the sign-up form: the user chooses phone or email, fills in account, password, nickname,
 * gender, birthday and two optional addresses, and on confirm the data goes to a verification
 * page. Each watched field change runs checkInput, which marks the confirm button selected only
 * when every required field passes, and the confirm click does nothing unless it is selected. A
 * confirmed click uploads a picked head image first, if there is one, and then calls register().
 * The presenter's callbacks chain the steps: account check, then the image code, then the
 * VerifyPopWin slider, then the SMS or email code request, and finally toVerifyCodePage.
 * Third-party sign-up skips the account check and goes straight to the image code.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.RegisterNeedInfoBean;
import com.jalnotro.helpservice.module_user.bean.SubRegisterBean;
import com.jalnotro.helpservice.module_user.imp.UserRegisterView;
import com.jalnotro.helpservice.module_user.presenter.UserRegisterPresenter;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.module_user.view.view.AccountTypePopupWindow;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.module_user.view.view.SelectBirthdayDialogFragment;
import com.jalnotro.helpservice.module_user.view.view.SelectGenderPopupWindow;
import com.jalnotro.helpservice.module_user.view.view.SelectHomeAddressDialogFragment;
import com.jalnotro.helpservice.module_user.view.view.SelectLiveAddressDialogFragment;
import com.jalnotro.helpservice.module_user.view.view.UserBaseDialog;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.BirthdayUtils;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SystemUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用户注册内部内容页面：
 * 1.底层app 默认注册
 * 2.第三方登录应用 快速登录时没有匹配到账号 ， 需要用户重新完善信息，并且自动填充 头像 昵称 第三方登录的后台返回信息
 */
public class UserRegisterInnerFragment extends BaseFragment<UserRegisterView, UserRegisterPresenter> implements UserRegisterView {

    @BindView(R.id.tvProtection)
    TextView tvProtection;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.tv_register_inner_confirm)
    BtnTextView tvConfirm;
    /**
     * Holds either a phone number or an email address, depending on accountType;
     * settingAccountType swaps its hint, input type and length filter.
     */
    @BindView(R.id.et_register_inner_account)
    DrawableEditText etAccount;
    @BindView(R.id.et_register_inner_pwd)
    DrawableEditText etPwd;
    @BindView(R.id.et_register_inner_nickname)
    EditText etNickname;
    @BindView(R.id.tv_register_inner_gender)
    TextView tvGender;
    @BindView(R.id.tv_register_inner_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_register_inner_home)
    TextView tvHome;
    @BindView(R.id.tv_register_inner_live)
    TextView tvLive;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tv_register_inner_add_head)
    TextView tvAddHead;
    @BindView(R.id.riv_register_inner_head)
    ImageView ivHead;
    /**
     * Agreement row; setFillInfoUI hides it.
     */
    @BindView(R.id.ll_register_inner_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.indicator_register_inner_type_autonomy)
    View indicatorAutonomy;
    @BindView(R.id.indicator_register_inner_type_invite)
    View indicatorInvite;
    /**
     * Shown only while registerType is 1, and then checkInput requires a non-empty invite code.
     */
    @BindView(R.id.ll_register_inner_invite_code)
    LinearLayout llInviteCode;
    /**
     * Register-type chooser; hidden unless newInstance was given true.
     */
    @BindView(R.id.ll_register_inner_type)
    LinearLayout llRegisterType;
    @BindView(R.id.ll_register_inner_type_autonomy)
    LinearLayout llTypeAutonomy;
    @BindView(R.id.ll_register_inner_type_invite)
    LinearLayout llTypeInvite;
    @BindView(R.id.line_register_inner_1)
    View line1;
    @BindView(R.id.et_register_inner_invite_code)
    EditText etInviteCode;
    /**
     * Shared message line: validation and server failures write to it through
     * TextUtil.showShakeView, and passing an empty string clears it.
     */
    @BindView(R.id.tv_register_inner_tips)
    TextView tvTips;

    @BindView(R.id.tv_register_inner_account_label)
    TextView tvAccountLabel;
    /**
     * Shows "name(+code)" after a country pick in onActivityResult; hidden while the account type
     * is email.
     */
    @BindView(R.id.tv_register_inner_phone_attribution)
    TextView tvPhoneAttribution;
    @BindView(R.id.iv_register_inner_account_arrow)
    ImageView ivAccountArrow;

    @BindView(R.id.iv_register_inner_pwd_show)
    ImageView ivPwdShow;
    /**
     * True while the password is shown as plain text; the eye click flips it.
     */
    private boolean eyeOpen;

    /**
     * Stays "" until a gender is picked, then becomes "1" or "2". checkInput rejects it while
     * empty, and the value is sent as the sex field.
     */
    private String genderStr = "";
    /**
     * Refreshed from tvBirthday on each checkInput pass that gets as far as the birthday check.
     */
    private String birthdayStr;
    private String homeAddressStr;
    private String liveAddressStr;

    private AreaChildrenBean areaBeanHomeCountry;//国外
    /**
     * The home picker replaces levels one to four together on each pick. Levels three and four may
     * be null, and toVerifyCodePage copies only the levels that have a non-empty name.
     */
    private AreaChildrenBean areaBeanHomeLevelOne;//省
    private AreaChildrenBean areaBeanHomeLevelTwo;//市
    private AreaChildrenBean areaBeanHomeLevelThree;//县（区）
    private AreaChildrenBean areaBeanHomeLevelFour;//乡镇（街道）

    private AreaChildrenBean areaBeanLiveCountry;//国外
    /**
     * The live picker replaces these four together, just as it does for the home levels.
     */
    private AreaChildrenBean areaBeanLiveLevelOne;//省
    private AreaChildrenBean areaBeanLiveLevelTwo;//市
    private AreaChildrenBean areaBeanLiveLevelThree;//县（区）
    private AreaChildrenBean areaBeanLiveLevelFour;//乡镇（街道）

    /**
     * When true, home level one is a nation: the label shows only its short name and
     * toVerifyCodePage sends it as the home nation, not as a province.
     */
    private boolean isAbroadHomeAddress;
    private VerifyPopWin verifyPopWin;
    /*该页面是否是第三方注册*/
    private boolean isThirdPlatformRegister;
    /**
     * openPlatform and openId are written by setThirdPlatformInfo and copied into the bean only
     * when isThirdPlatformRegister is true.
     */
    private String openPlatform;
    private String openId;
    private String nickname = "";
    /**
     * headImgPath is the local file picked in onActivityResult and triggers an upload on confirm;
     * headImgUrl is the server path from that upload or from setHead, and only headImgUrl reaches
     * the bean.
     */
    private String headImgPath, headImgUrl;
    private SelectBirthdayDialogFragment birthdayDialogFragment;
    private SelectHomeAddressDialogFragment homeAddressDialogFragment;
    private SelectLiveAddressDialogFragment liveAddressDialogFragment;
    /**
     * Fixed at "1"; sent to the mobile and email checks, to the verify-code requests and as the
     * bean's societytype.
     */
    private String communityType = "1";
    /**
     * Sent with mobile checks, code requests and the bean; a country pick in onActivityResult
     * replaces it.
     */
    private String countryCode = "86";
    /**
     * Written by checkInput while it validates the form.
     */
    private String account, password;
    /**
     * Kept here by createPresenter so that the click lambdas and callbacks can reach it.
     */
    private UserRegisterPresenter presenter;
    /**
     * 0 means self sign-up and 1 means invite-code sign-up; only setRegisterType changes it.
     */
    private int registerType = 0;//默认选中自主注册
    /*是否显示注册类型View*/
    private boolean showRegisterTypeViews;

    /**
     * 0 means phone and 1 means email; only settingAccountType changes it.
     */
    private int accountType = 0;

    /**
     * The flag goes into a field rather than the argument Bundle, and initUI reads it to decide
     * whether the type chooser is shown.
     */
    public static UserRegisterInnerFragment newInstance(boolean showRegisterTypeViews) {
        Bundle args = new Bundle();
        UserRegisterInnerFragment fragment = new UserRegisterInnerFragment();
        fragment.setArguments(args);
        fragment.showRegisterTypeViews = showRegisterTypeViews;
        return fragment;
    }

    @Override
    public void initUI() {

        // The country picker answers through onActivityResult with request 1001, and only result
        // code 2001 is applied there.
        RxView.clicks(tvPhoneAttribution).subscribe(aVoid -> startActivityForResult(getFragmentIntent(852), 1001));
        // Swaps between the password and plain-text transformations and the matching icon.
        RxView.clicks(ivPwdShow).subscribe(aVoid -> {
            if (eyeOpen) {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_bukeshi);
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = false;
            } else {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_keshi);
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = true;
            }
        });
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // cannot start two uploads or two registrations.
        RxView.clicks(tvConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (tvConfirm.isSelected()) {
                // With a picked image, register() runs later from uploadImageSuccess, and only if
                // the upload succeeds; with no image, registration starts at once.
                if (!TextUtils.isEmpty(headImgPath)) {
                    presenter.uploadImage(new File(headImgPath));
                } else {
                    register();
                }
            }
        });
        //用户协议
        RxView.clicks(tvAgreement).subscribe(aVoid -> {
            // Opens the page built by getFragmentIntent(272), passing a title and a URL as extras.
            Intent intent = getFragmentIntent(272);
            intent.putExtra("name", "示例用户服务协议");
            intent.putExtra("url", "http://m.registry.example//user/serverAgree");
            startActivity(intent);
        });
        //隐私政策
        RxView.clicks(tvProtection).subscribe(aVoid -> {
            Intent intent = getFragmentIntent(272);
            intent.putExtra("name", "示例隐私政策");
            intent.putExtra("url", "http://m.registry.example//user/secretAgree");
            startActivity(intent);
        });
        //注册类型
        RxView.clicks(llTypeAutonomy).subscribe(aVoid -> setRegisterType(0));
        // setRegisterType ignores a click on the type that is already active.
        RxView.clicks(llTypeInvite).subscribe(aVoid -> setRegisterType(1));
        //设置添加EditText内容监测
        etInviteCode.addTextChangedListener(new MyTextWatcher(""));
        // The account and password watchers also refresh the clear icon; every other watcher only
        // re-runs checkInput.
        etAccount.addTextChangedListener(new MyTextWatcher("account"));
        etPwd.addTextChangedListener(new MyTextWatcher("pwd"));
        etNickname.addTextChangedListener(new MyTextWatcher(""));
        tvGender.addTextChangedListener(new MyTextWatcher(""));
        tvBirthday.addTextChangedListener(new MyTextWatcher(""));
        tvHome.addTextChangedListener(new MyTextWatcher(""));
        tvLive.addTextChangedListener(new MyTextWatcher(""));

        // Only showing is handled here, because the chooser's default visibility comes from the
        // layout.
        if (showRegisterTypeViews) {
            setRegisterTypeVisible(true);
        }
    }

    @Override
    public void initData() {
        // Tapping the right-hand drawable clears the field, and the text watcher then re-runs
        // validation.
        etAccount.setOnDrawableRightListener(() -> {
            etAccount.setText("");
        });
        etPwd.setOnDrawableRightListener(() -> {
            etPwd.setText("");
        });
        // Sets the underline flag on the paint of both link texts, and enables anti-aliasing on
        // it.
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvAgreement.getPaint().setAntiAlias(true);//抗锯齿
        tvProtection.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvProtection.getPaint().setAntiAlias(true);//抗锯齿
    }

    @OnClick({R.id.tv_register_inner_account_label,
            R.id.iv_register_inner_account_arrow,
            R.id.riv_register_inner_head,
            R.id.tv_register_inner_add_head,
            R.id.tv_register_inner_gender,
            R.id.tv_register_inner_birthday,
            R.id.tv_register_inner_home,
            R.id.tv_register_inner_live})
    public void onClick(View view) {
        // The account type chooser has no fast-click guard; every other target skips taps that
        // ClickUtil.notFastClick rejects.
        switch (view.getId()) {
            case R.id.tv_register_inner_account_label:
            case R.id.iv_register_inner_account_arrow:
                showAccountTypePopup();
                break;
            case R.id.riv_register_inner_head:
            case R.id.tv_register_inner_add_head:
                if (ClickUtil.notFastClick()) {
                    settingHeadPortrait();
                }
                break;
            case R.id.tv_register_inner_gender:
                if (ClickUtil.notFastClick()) {
                    showGenderPopup();
                }
                break;
            case R.id.tv_register_inner_birthday:
                if (ClickUtil.notFastClick()) {
                    showSelectBirthdayDialog();
                }
                break;
            case R.id.tv_register_inner_home:
                if (ClickUtil.notFastClick()) {
                    showHomeAddressDialog();
                }
                break;
            case R.id.tv_register_inner_live:
                if (ClickUtil.notFastClick()) {
                    showLiveAddressDialog();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or country screen can return null data; returning early stops the
        // casts and list reads below from running on it.
        if (data == null) return;
        switch (requestCode) {
            case SmartMediaPicker.REQUEST_CODE_ALBUM:
            case SmartMediaPicker.REQUEST_CODE_CAMERA:
                // The picker is limited to one image, so only the first path is read.
                List<String> result = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
                String fileType = SmartMediaPicker.getFileType(result.get(0));
                // When the picker reports no type, the path itself is tested, so a path like
                // ".../a.jpg" still passes the suffix check.
                if (TextUtils.isEmpty(fileType)) fileType = result.get(0);
                // Only image types or suffixes are accepted. Any other file is ignored and leaves
                // headImgPath as it was.
                if (fileType.endsWith("image") || fileType.endsWith("jpeg") || fileType.endsWith("png") || fileType.endsWith("jpg") || fileType.endsWith("bmp") || fileType.endsWith("gif")) {
                    headImgPath = result.get(0);
                    Glide.with(context).load(headImgPath).into(ivHead);
                    tvAddHead.setText("编辑头像");
                }
                // Re-runs validation, since a head image does not change any required field but
                // tvTips may need refreshing.
                checkInput();
                break;
            case 1001:
                if (resultCode == 2001) {
                    InternationalCodeBean internationalCodeBean = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
                    // For example, a bean with name N and code 44 sets countryCode to "44" and the
                    // label to "N(+44)".
                    countryCode = internationalCodeBean.getCode();
                    tvPhoneAttribution.setText(internationalCodeBean.getName() + "(+" + internationalCodeBean.getCode() + ")");
                }
                break;
        }
    }

    /**
     * 设置输入框右侧的删除图标
     *
     * @param editText
     */
    private void setDeleteIcon(EditText editText) {
        // The clear icon is shown only while the field has focus and its trimmed text is
        // non-empty; otherwise every compound drawable is removed.
        if (editText.isFocused() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /* 注册 */
    private void register() {
        // Fails fast without a network connection and never shows the loading dialog in that case.
        if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
            TextUtil.showShakeView(tvTips, "无法连接到网络，请检查网络配置", true);
            return;
        }
        // The loading dialog stays up through the account check and is closed by the getImgCode,
        // checkMobile or checkEmail callback, or by onCompleted or onError.
        showDelayLoading("请稍后...", true);
        // Third-party sign-up skips the "already registered" check and asks straight away for the
        // image code.
        if (isThirdPlatformRegister) {
            //获取图片验证码
            presenter.getImgCode();
        } else {
            // The callbacks checkMobile and checkEmail continue the chain: success fetches the
            // image code, failure shows the already-registered dialog.
            if (accountType == 0) {
                presenter.checkMobile(communityType, countryCode, etAccount.getText().toString().trim());
            } else if (accountType == 1) {
                presenter.checkEmail(communityType, etAccount.getText().toString().trim());
            }
        }
    }

    private void checkInput() {
        // The button is cleared first, so any early return below leaves confirm disabled. Checks
        // run in a fixed order and only the first failing message is shown.
        tvConfirm.setSelected(false);

        TextUtil.showShakeView(tvTips, "", false);
        // The invite code is required only in invite mode; any non-blank text passes.
        if (registerType == 1 && etInviteCode.getText().toString().trim().length() < 1) {
            TextUtil.showShakeView(tvTips, "请填写好友发送给您的邀请码", false);
            return;
        }
        account = etAccount.getText().toString().trim();
        // The format rule follows accountType, so changing the type has to re-run this check, as
        // showAccountTypePopup does.
        if (accountType == 0) {
            if (!VerifyUtil.accountVerify(account)) {
                TextUtil.showShakeView(tvTips, "请输入正确格式的手机号码", false);
                return;
            }
        } else if (accountType == 1) {
            if (!VerifyUtil.emailVerify(account)) {
                TextUtil.showShakeView(tvTips, "请输入正确格式的电子邮箱", false);
                return;
            }
        }
        password = etPwd.getText().toString().trim();
        // The message describes the password rule as 6-20 digits and letters;
        // VerifyUtil.passVerify decides what actually passes.
        if (!VerifyUtil.passVerify(password)) {
            TextUtil.showShakeView(tvTips, "请输入6-20位数字和字母组合的密码", false);
            return;
        }
        nickname = etNickname.getText().toString().trim();
        if (nickname.length() < 1) {
            TextUtil.showShakeView(tvTips, "请输入昵称", false);
            return;
        }
        // The gender label's text is not read here, only genderStr, so showGenderPopup must set
        // genderStr before it changes the label.
        if (TextUtils.isEmpty(genderStr)) {
            TextUtil.showShakeView(tvTips, "请选择性别", false);
            return;
        }
        // Home and live addresses are not checked, so they are optional for enabling confirm.
        birthdayStr = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthdayStr)) {
            TextUtil.showShakeView(tvTips, "请选择生日", false);
            return;
        }

        // Reached only when every check passes; the confirm click looks at this selected state.
        tvConfirm.setSelected(true);
    }

    private void showVerifyPopWin(int top, List<String> verifImgs) {
        // The slider callback requests a verification code for the current account type;
        // getMobileVerifyCodeSuccess or getEmailVerifyCodeSuccess then moves on or shows the
        // error.
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void verifySucceed(String url) {
                showDelayLoading("正在验证，请稍后...", true);
                // The account is read again from the field here, not from the cached account
                // value, so it matches what is on screen when the slider passes.
                if (accountType == 0) {
                    presenter.getMobileVerifyCode(countryCode, etAccount.getText().toString().trim(), communityType);
                } else if (accountType == 1) {
                    presenter.getEmailVerifyCode(etAccount.getText().toString().trim(), communityType);
                }
            }
        });
        // top is the vertical position of the block, chosen randomly by getImgCode; 200 is passed
        // as the second argument unchanged.
        verifyPopWin.setBlockLocation(top, 200, verifImgs);
        verifyPopWin.showPopupWindow();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_register_inner;
    }

    @Override
    public UserRegisterPresenter createPresenter() {
        // The same instance is returned to the base class and kept in the field.
        presenter = new UserRegisterPresenter(getApp());
        return presenter;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
        // Ends any loading dialog that a presenter request left open, whether the request
        // completed or failed.
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    private void showDialog() {
        // Shown when the account check fails. The right button finishes the host; the left
        // listener runs no code.
        UserBaseDialog userBaseDialog = new UserBaseDialog(getActivity(), new UserBaseDialog.SeleteListener() {
            @Override
            public void doLeftClick() {

            }

            @Override
            public void doRightClick() {
                finish();
            }
        });
        // Only the message text depends on accountType; both buttons are set the same way for
        // phone and email.
        if (accountType == 0) {
            userBaseDialog.setContent("该手机号码已被注册，请更换其他号码进行注册");
        } else if (accountType == 1) {
            userBaseDialog.setContent("该电子邮箱已被注册，请更换其他邮箱进行注册");
        }
        userBaseDialog.setLeftTextAndColor("重新输入", getActivity().getResources().getColor(R.color.color_222222));
        userBaseDialog.setRightTextAndColor("去登录", getActivity().getResources().getColor(R.color.color_4f5fff));
        userBaseDialog.show();
    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {

    }

    @Override
    public void provincesSuccess(ResponseListData<AreaChildrenBean> data) {

    }

    @Override
    public void getToken(ResponseData data) {

    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> data) {
        // On success the auth info string goes to presenter.alipayAuthLogin; otherwise the server
        // message is shown.
        if (data.isSuccess()) {
            presenter.alipayAuthLogin(getActivity(), data.getData().getInfoStr());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> data) {
        if (data.isSuccess()) {
            ToastMaster.toast("获取支付宝用户信息成功");
            // Hands the open id stored in the presenter, the platform value "5", a device id, and
            // the returned nickname and avatar to presenter.thirdauthLogin.
            presenter.thirdauthLogin(presenter.getAlipayOpenId(), "5", SystemUtil.getUniquePsuedoID(),
                    data.getData().getNickName(), data.getData().getAvatar());
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void loginAccountSuccess(ResponseData<LoginBean> data) {

    }

    @Override
    public void bindAccountThirdAuthSuccess() {
        ToastMaster.toast("绑定成功");
        // Once the bind succeeds, loads the pay-account binding for the logged-in user; the result
        // is handled in getPayAccountBindingSuccess.
        presenter.getPayAccountBinding(App.getLoginBean().getUserId());
    }

    @Override
    public void bindAccountThirdAuthFail(String msg) {
        ToastMaster.toast(msg);
    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> data) {
        // The shared wallet bean always ends up matching the latest response: the returned binding
        // on success, null on failure.
        if (data.isSuccess()) {

            PayAccountBindingBean bean = data.getData();

            //缓存在App

            App.getWalletBean().setPayAccountBindingBean(bean);

        } else {

            App.getWalletBean().setPayAccountBindingBean(null);
        }


    }

    @Override
    public void checkMobile(ResponseData data) {
        // A successful check means the account is free, so the chain goes on to the image code and
        // the loading dialog stays up.
        if (data.isSuccess()) {
            presenter.getImgCode();
            TextUtil.showShakeView(tvTips, "", true);
        } else {
            // Closes loading before opening the already-registered dialog, so the two do not
            // overlap.
            closeDelayLoading();
            showDialog();
        }
    }

    @Override
    public void checkEmail(ResponseData data) {
        // Same flow as checkMobile, for email accounts.
        if (data.isSuccess()) {
            //获取图片验证码
            presenter.getImgCode();
            TextUtil.showShakeView(tvTips, "", true);
        } else {
            closeDelayLoading();
            showDialog();
        }
    }

    @Override
    public void getImgCode(ResponseData<ImgCodeBean> data) {
        // Closes the loading started in register() before the slider popup appears.
        closeDelayLoading();
        if (data.isSuccess()) {
            final List<String> verifImgs = data.getData().verifImgs;
            // Math.random() * 50 falls in [0, 50), so after the int cast and +30 the top offset is
            // 30 to 79; for example 0.5 gives 25 + 30 = 55.
            showVerifyPopWin((int) (Math.random() * 50) + 30, verifImgs);
            TextUtil.showShakeView(tvTips, "", true);
        } else {
            TextUtil.showShakeView(tvTips, data.getMsg(), true);
        }
    }

    @Override
    public void validateImgCode(ResponseData<ImgCodeBean> data) {

    }

    @Override
    public void getMobileVerifyCodeSuccess(ResponseData data) {
        closeDelayLoading();
        // Only a successful code request builds the bean and leaves this page; a failure shows the
        // server message in tvTips.
        if (data.isSuccess()) {
            toVerifyCodePage();
        } else {
            TextUtil.showShakeView(tvTips, data.getMsg(), true);
        }
    }

    @Override
    public void getEmailVerifyCodeSuccess(ResponseData data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            toVerifyCodePage();
        } else {
            TextUtil.showShakeView(tvTips, data.getMsg(), true);
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        if (data.isSuccess()) {
            // Stores the server path, which toVerifyCodePage sends as the head image, and then
            // continues the normal registration.
            headImgUrl = data.getData().getPath();
            TextUtil.showShakeView(tvTips, "", true);
            //注册
            register();
        } else {
            TextUtil.showShakeView(tvTips, data.getMsg(), true);
        }
    }

    @Override
    public void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> data, String openPlatform, String openId, String gender, String headImg) {

    }

    @Override
    public void jpushRegister(ResponseData data) {

    }

    @Override
    public void subThirdauthRegister(ResponseData<SubRegisterBean> data) {

    }

    @Override
    public void thirdauthLogin(ResponseData<LoginBean> data, String openId, String openPlatform, String nickName, String avatar) {

    }

    /**
     * Public so that the host can show or hide the type chooser after creation.
     */
    public void setRegisterTypeVisible(boolean isVisible) {
        if (isVisible) {
            llRegisterType.setVisibility(View.VISIBLE);
        } else {
            llRegisterType.setVisibility(View.GONE);
        }
    }

    public TextView getTvTips() {
        return tvTips;
    }

    public void setRegisterType(int type) {
        // Re-selecting the active type does nothing, and does not re-validate either.
        if (type == registerType) return;
        if (type == 0) {
            llInviteCode.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            indicatorAutonomy.setVisibility(View.VISIBLE);
            indicatorInvite.setVisibility(View.GONE);
            registerType = type;
        } else if (type == 1) {
            llInviteCode.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            indicatorAutonomy.setVisibility(View.GONE);
            indicatorInvite.setVisibility(View.VISIBLE);
            registerType = type;
        }
        // Switching the type changes whether the invite code is required, so validation runs
        // again. A type other than 0 or 1 changes no view but still runs it.
        checkInput();
    }

    private void settingAccountType(int i) {
        // Picking the current type again keeps the typed account.
        if (i == accountType) {
            return;
        }
        // Clearing the field first stops a phone number from being kept as an email or the other
        // way round. Its watcher runs checkInput with the old type, so showAccountTypePopup runs
        // it again once the type has changed.
        etAccount.setText("");
        if (i == 0) {
            tvAccountLabel.setText("手机号码");
            tvPhoneAttribution.setVisibility(View.VISIBLE);
            etAccount.setHint("请填写您的手机号码");
            // Phone mode allows only number input and at most 11 characters; email mode uses text
            // input and allows 30.
            etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (i == 1) {
            tvAccountLabel.setText("电子邮箱");
            tvPhoneAttribution.setVisibility(View.GONE);
            etAccount.setHint("请填写您的电子邮箱");
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            etAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }
        accountType = i;
    }

    private void showGenderPopup() {
        SelectGenderPopupWindow popupWindow = new SelectGenderPopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtBottom(tvGender);
        popupWindow.setOnClickListener(new SelectGenderPopupWindow.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Position 0 maps to "1" and position 1 maps to "2". The value is set before the
                // label, because the label change triggers checkInput, which reads genderStr.
                if (position == 0) {
                    genderStr = "1";
                    tvGender.setText("男");
                } else if (position == 1) {
                    genderStr = "2";
                    tvGender.setText("女");
                }
            }
        });
    }

    private void showAccountTypePopup() {
        AccountTypePopupWindow popupWindow = new AccountTypePopupWindow(getContext());
        popupWindow.showAtAnchorView(view0, 2, 2, 0, 0);
        popupWindow.setItemClickListener(new AccountTypePopupWindow.ItemClickListener() {
            @Override
            public void onClick(int i) {
                // The type is switched first and only then validated, so checkInput uses the new
                // accountType rules.
                settingAccountType(i);
                checkInput();
            }
        });
    }

    private void settingHeadPortrait() {
        // The picker opens only after every requested permission has been granted.
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE}, null,
                /* 在权限申请全部同意时触发*/
                new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        // Configured for a single image; the choice returns through
                        // onActivityResult with the album or camera request code.
                        SmartMediaPicker.builder(UserRegisterInnerFragment.this)
                                .withMaxImageSelectable(1) //图片最大可选数量
                                .withMaxVideoSelectable(0) //视频最大可选数量
                                .withCountable(true) // 是否显示选中数字
                                .isImageAndVedio(true) // 是否同时加载视频视频和图片
                                .withMaxSelectable(0) // 设置可选文件最大个数
                                .isSingleImage(true) // 图品只选一张（裁剪用）
                                .withMaxVideoLength(10000000) // 视频长度过滤
                                .withMaxVideoSize(10000) // 设置视频大小
                                .withMaxHeight(10000) // 裁剪最大高度
                                .withMaxWidth(10000) // 裁剪最大宽度
                                .withMaxImageSize(10000) // 图片最大选择大小
                                .withImageEngine(new Glide4Engine()) // 图片加载引擎
                                .withIsMirror(false) //是否对照相后的图片左右镜像
                                .withMediaPickerType(MediaPickerEnum.BOTH)
                                .build().show();
                    }
                });
    }

    //选择生日
    private void showSelectBirthdayDialog() {
        birthdayDialogFragment = new SelectBirthdayDialogFragment();
        birthdayDialogFragment.show(getFragmentManager(), "birthdayDialogFragment");
        birthdayDialogFragment.setOnDateSelectCompleteListener(new SelectBirthdayDialogFragment.OnDateSelectCompleteListener() {
            @Override
            public void onDateSelectComplete(int year, int month, int day) {
                // Birthdays under 18 years are rejected with a toast, and tvBirthday is left
                // unchanged, so checkInput still sees the earlier value.
                int age = BirthdayUtils.getAge(year, month, day);
                if (age < 18) {
                    ToastMaster.toast("本平台仅限18岁（含18岁）以上用户使用");
                } else {
                    String mStr = "" + month;
                    String dayStr = "" + day;
                    // Zero-pads the month and day; for example 1990, 3, 7 becomes "1990-03-07",
                    // and toVerifyCodePage strips the dashes to send "19900307".
                    if (month < 10) {
                        mStr = "0" + month;
                    }
                    if (day < 10) {
                        dayStr = "0" + day;
                    }
                    tvBirthday.setText(year + "-" + mStr + "-" + dayStr);
                }
            }
        });
    }

    //选择出生地
    private void showHomeAddressDialog() {
        homeAddressDialogFragment = new SelectHomeAddressDialogFragment();
        homeAddressDialogFragment.show(getFragmentManager(), "homeAddressDialogFragment");
        homeAddressDialogFragment.setOnAddressPickListener(new SelectHomeAddressDialogFragment.OnAddressPickListener() {
            @Override
            public void onPickCompleted(boolean isAbroad, AreaChildrenBean levelOne, AreaChildrenBean levelTwo, AreaChildrenBean levelThree, AreaChildrenBean levelFour) {
                // The pick replaces all four levels and the abroad flag, even when the new lower
                // levels are null.
                areaBeanHomeLevelOne = levelOne;
                areaBeanHomeLevelTwo = levelTwo;
                areaBeanHomeLevelThree = levelThree;
                areaBeanHomeLevelFour = levelFour;
                isAbroadHomeAddress = isAbroad;
                // Abroad addresses show only level one. Domestic ones join levels one and two with
                // "-", then add levels three and four only when they are present and non-empty,
                // for example "A-B-C".
                String homeAddress = areaBeanHomeLevelOne.getShortName();
                if (!isAbroad) {
                    homeAddress += "-" + areaBeanHomeLevelTwo.getShortName();
                    if (areaBeanHomeLevelThree != null && !TextUtils.isEmpty(areaBeanHomeLevelThree.getShortName())) {
                        homeAddress += "-" + areaBeanHomeLevelThree.getShortName();
                    }
                    if (areaBeanHomeLevelFour != null && !TextUtils.isEmpty(areaBeanHomeLevelFour.getShortName())) {
                        homeAddress += "-" + areaBeanHomeLevelFour.getShortName();
                    }
                }
                tvHome.setText(homeAddress);
            }
        });
    }

    //选择居住地
    private void showLiveAddressDialog() {
        liveAddressDialogFragment = new SelectLiveAddressDialogFragment();
        liveAddressDialogFragment.show(getFragmentManager(), "liveAddressDialogFragment");
        liveAddressDialogFragment.setOnAddressPickListener(new SelectLiveAddressDialogFragment.OnAddressPickListener() {
            @Override
            public void onPickCompleted(boolean isAbroad, AreaChildrenBean levelOne, AreaChildrenBean levelTwo, AreaChildrenBean levelThree, AreaChildrenBean levelFour) {
                areaBeanLiveLevelOne = levelOne;
                areaBeanLiveLevelTwo = levelTwo;
                areaBeanLiveLevelThree = levelThree;
                areaBeanLiveLevelFour = levelFour;
                // Levels one and two are always joined; three and four are added only when they
                // are present and have a non-empty short name.
                String liveAddress = areaBeanLiveLevelOne.getShortName() + "-" + areaBeanLiveLevelTwo.getShortName();
                if (areaBeanLiveLevelThree != null && !TextUtils.isEmpty(areaBeanLiveLevelThree.getShortName())) {
                    liveAddress += "-" + areaBeanLiveLevelThree.getShortName();
                }
                if (areaBeanLiveLevelFour != null && !TextUtils.isEmpty(areaBeanLiveLevelFour.getShortName())) {
                    liveAddress += "-" + areaBeanLiveLevelFour.getShortName();
                }
                tvLive.setText(liveAddress);
            }
        });
    }

    /**
     * fillInfoType 注册类型：0 自主注册，1 邀请码注册
     */
    public void setFillInfoUI(int fillInfoType) {
        // Used when filling in details after a third-party login: the head and agreement rows are
        // hidden and the button text is changed.
        tvAddHead.setVisibility(View.GONE);
        llProtocol.setVisibility(View.GONE);
        tvConfirm.setText("完成并提交");
        // Goes through setRegisterType, so passing the type that is already active skips the view
        // update and the re-validation.
        setRegisterType(fillInfoType);
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setNicknameText(String nickname) {
        etNickname.setText(nickname);
    }

    public void setHead(String headUrl) {
        // Setting the URL directly lets the bean carry this head image without an upload, as long
        // as no local image is picked later.
        headImgUrl = headUrl;
        Glide.with(context).load(headImgUrl).into(ivHead);
    }

    public void setThirdPlatformInfo(boolean isThrid, String openPlatform, String openId) {
        // Must be called before confirm, because register() reads the flag to decide whether to
        // skip the account check.
        this.isThirdPlatformRegister = isThrid;
        this.openPlatform = openPlatform;
        this.openId = openId;
    }

    private void toVerifyCodePage() {
        Intent intentV = getFragmentIntent(21257);
        RegisterNeedInfoBean registerNeedInfoBean = new RegisterNeedInfoBean();
        // Turns "yyyy-MM-dd" into "yyyyMMdd" by removing the dashes.
        registerNeedInfoBean.setBirthday(tvBirthday.getText().toString().trim().replace("-", ""));
        // The head image is sent only when one was uploaded or set through setHead.
        if (!TextUtils.isEmpty(headImgUrl)) {
            registerNeedInfoBean.setHeadImg(headImgUrl);
        }
        // The abroad flag decides whether level one is sent as a nation or as a province; in the
        // abroad case the lower home levels are not sent.
        if (isAbroadHomeAddress) {
            if (areaBeanHomeLevelOne != null && !TextUtils.isEmpty(areaBeanHomeLevelOne.getName())) {
                registerNeedInfoBean.setHomeNation(areaBeanHomeLevelOne.getName());
                registerNeedInfoBean.setHomeNationCode(areaBeanHomeLevelOne.getCode());
            }
        } else {
            if (areaBeanHomeLevelOne != null && !TextUtils.isEmpty(areaBeanHomeLevelOne.getName())) {
                registerNeedInfoBean.setHomeProvince(areaBeanHomeLevelOne.getName());
                registerNeedInfoBean.setHomeProvinceCode(areaBeanHomeLevelOne.getCode());
            }
            if (areaBeanHomeLevelTwo != null && !TextUtils.isEmpty(areaBeanHomeLevelTwo.getName())) {
                registerNeedInfoBean.setHomeCity(areaBeanHomeLevelTwo.getName());
                registerNeedInfoBean.setHomeCityCode(areaBeanHomeLevelTwo.getCode());
            }
            if (areaBeanHomeLevelThree != null && !TextUtils.isEmpty(areaBeanHomeLevelThree.getName())) {
                registerNeedInfoBean.setHomeCounty(areaBeanHomeLevelThree.getName());
                registerNeedInfoBean.setHomeCountyCode(areaBeanHomeLevelThree.getCode());
            }
            if (areaBeanHomeLevelFour != null && !TextUtils.isEmpty(areaBeanHomeLevelFour.getName())) {
                registerNeedInfoBean.setHomeTown(areaBeanHomeLevelFour.getName());
                registerNeedInfoBean.setHomeTownCode(areaBeanHomeLevelFour.getCode());
            }
        }

        // Each residence level is copied only when it is non-null and has a non-empty name, so
        // unpicked levels are left out.
        if (areaBeanLiveLevelOne != null && !TextUtils.isEmpty(areaBeanLiveLevelOne.getName())) {
            registerNeedInfoBean.setResidenceProvince(areaBeanLiveLevelOne.getName());
            registerNeedInfoBean.setResidenceProvinceCode(areaBeanLiveLevelOne.getCode());
        }
        if (areaBeanLiveLevelTwo != null && !TextUtils.isEmpty(areaBeanLiveLevelTwo.getName())) {
            registerNeedInfoBean.setResidenceCity(areaBeanLiveLevelTwo.getName());
            registerNeedInfoBean.setResidenceCityCode(areaBeanLiveLevelTwo.getCode());
        }
        if (areaBeanLiveLevelThree != null && !TextUtils.isEmpty(areaBeanLiveLevelThree.getName())) {
            registerNeedInfoBean.setResidenceCounty(areaBeanLiveLevelThree.getName());
            registerNeedInfoBean.setResidenceCountyCode(areaBeanLiveLevelThree.getCode());
        }
        if (areaBeanLiveLevelFour != null && !TextUtils.isEmpty(areaBeanLiveLevelFour.getName())) {
            registerNeedInfoBean.setResidenceTown(areaBeanLiveLevelFour.getName());
            registerNeedInfoBean.setResidenceTownCode(areaBeanLiveLevelFour.getCode());
        }
        // The invite code is sent only in invite mode, even if the hidden field still holds text.
        if (registerType == 1) {
            registerNeedInfoBean.setInvitationCode(etInviteCode.getText().toString().trim());
        }

        registerNeedInfoBean.setNickName(etNickname.getText().toString().trim());
        registerNeedInfoBean.setPassword(etPwd.getText().toString().trim());
        registerNeedInfoBean.setSex(genderStr);
        registerNeedInfoBean.setSocietytype(communityType);

        // A phone account sends the country code and the mobile number; an email account sends
        // only the email.
        if (accountType == 0) {
            registerNeedInfoBean.setCountryCode(countryCode);
            registerNeedInfoBean.setMobile(etAccount.getText().toString().trim());

        } else if (accountType == 1) {
            registerNeedInfoBean.setEmail(etAccount.getText().toString().trim());
        }
        registerNeedInfoBean.setAccountType(accountType);
        registerNeedInfoBean.setAbroadHomeAddress(isAbroadHomeAddress);
        // The "type" extra tells the target screen which flow this is; the open platform fields
        // are added only for third-party sign-up.
        if (isThirdPlatformRegister) {
            intentV.putExtra("type", "第三方注册");
            registerNeedInfoBean.setOpenPlatform(openPlatform);
            registerNeedInfoBean.setOpenId(openId);
        } else {
            intentV.putExtra("type", "注册");
        }
        intentV.putExtra("registerBean", registerNeedInfoBean);
        startActivity(intentV);
    }

    /**
     * One instance per watched field. The viewType string decides whether the account or password
     * clear icon is refreshed after validation.
     */
    class MyTextWatcher implements TextWatcher {
        private String viewType;

        public MyTextWatcher(String viewType) {
            this.viewType = viewType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every watched change re-runs checkInput, so the confirm button's selected state
            // always reflects the latest input.
            if ("account".equals(viewType)) {
                checkInput();
                setDeleteIcon(etAccount);
            } else if ("pwd".equals(viewType)) {
                checkInput();
                setDeleteIcon(etPwd);
            } else {
                checkInput();
            }
        }
    }

}
