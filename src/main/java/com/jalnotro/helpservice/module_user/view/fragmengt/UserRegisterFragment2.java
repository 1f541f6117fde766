/*
 * Runs a registration screen: a top bar, two register-type tabs and four third-party sign-in icons
 * (WeChat, QQ, Weibo, Alipay) sit around a child UserRegisterInnerFragment that owns the form and
 * the tips label. Clicks go to UserRegisterPresenter, and results come back through the
 * UserRegisterView callbacks below. The chosen register type is kept in this fragment and mirrored
 * into the child. For QQ, WeChat and Weibo, openPlatform leads to thirdauthLogin, which either
 * logs in (isGoTOFillInfo, then getToken) or opens the fill-in page built by
 * getFragmentIntent(21252). Alipay goes getAlipayAuthInfo, then getAlipayAuthInfoResult, then
 * getAlipayUserInfoResult, then getUserByThirdAuthResult.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.LoginThirdBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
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
import com.jalnotro.helpservice.module_user.view.view.UserBaseDialog;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserRegisterFragment2 extends BaseFragment<UserRegisterView, UserRegisterPresenter> implements UserRegisterView {

    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.tv_register_top_tips)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ll_register_type)
    LinearLayout llRegisterType;
    @BindView(R.id.ll_register_type_autonomy)
    LinearLayout llTypeAutonomy;
    @BindView(R.id.tv_register_type_autonomy)
    TextView tvAutonomy;
    @BindView(R.id.indicator_register_type_autonomy)
    View indicatorAutonomy;
    @BindView(R.id.ll_register_type_invite)
    LinearLayout llTypeInvite;
    @BindView(R.id.tv_register_type_invite)
    TextView tvInvite;
    @BindView(R.id.indicator_register_type_invite)
    View indicatorInvite;

    @BindView(R.id.ivWX)
    ImageView ivWX;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.ivWB)
    ImageView ivWB;
    @BindView(R.id.ivAlipay)
    ImageView ivAlipay;

    /**
     * countryCode starts as "86". phone is sent with the slider check in showVerifyPopWin.
     */
    private String phone, pass, imgCode, countryCode = "86";
    private boolean eyeOpen;
    private VerifyPopWin verifyPopWin;
    /**
     * Refers to the child fragment's tips label. It is taken in initUI, and the shake messages
     * from the login callbacks are shown on it.
     */
    private TextView tvTips;
    /**
     * Read from the host intent in initUI. When true, getToken opens TabMainActivity after login
     * finishes.
     */
    private boolean fromGuidePage;

    /**
     * Found by id in initUI. It must be set before setRegisterType runs, because that method
     * writes the type into it and the register intents read it back through getRegisterType.
     */
    private UserRegisterInnerFragment fragmentInner;

    /**
     * Starts at 0. setRegisterType returns early when asked for the type already held, so at
     * start-up a request for 0 changes nothing and the tab looks as the layout draws it.
     */
    private int registerType = 0;
    private boolean hideTopViews;

    /**
     * The flag is kept in a field and in the arguments bundle.
     */
    public static UserRegisterFragment2 newInstance(boolean hideTopViews) {
        // initUI reads the flag back from this bundle. The bundle survives the fragment being
        // recreated, while the plain field would go back to false.
        Bundle args = new Bundle();
        args.putBoolean("hideTopViews", hideTopViews);
        UserRegisterFragment2 fragment = new UserRegisterFragment2();
        fragment.setArguments(args);
        fragment.hideTopViews = hideTopViews;
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_register2;
    }

    @Override
    public void initUI() {
        // Both extras come from the hosting activity's intent, not from this fragment's arguments.
        int regType = getIntent().getIntExtra("registerType", 0);
        fromGuidePage = getIntent().getBooleanExtra("fromGuidePage", false);

        // Looked up before anything else, since tvTips and setRegisterType both depend on the
        // child fragment.
        fragmentInner = (UserRegisterInnerFragment) getChildFragmentManager().findFragmentById(R.id.fragment_register_inner);
        tvTips = fragmentInner.tvTips;
        if (getArguments() != null) {
            // The bundled value wins, and the field is only the fallback when the key is absent.
            hideTopViews = getArguments().getBoolean("hideTopViews", hideTopViews);
        }
        // With the top views hidden, the type row here is gone, so the child fragment is told to
        // show its own type selector.
        if (hideTopViews) {
            clTop.setVisibility(View.GONE);
            tvTop.setVisibility(View.GONE);
            llRegisterType.setVisibility(View.GONE);
            fragmentInner.setRegisterTypeVisible(true);
        }

        // Example: an intent extra of 1 shows the invite tab and passes 1 to the child, while 0
        // returns at once because registerType is already 0.
        setRegisterType(regType);
    }

    @Override
    public void initData() {
        tvTitle.setText("休闲社区注册");
    }

    @OnClick({R.id.ivBack, R.id.ivWX, R.id.ivQQ, R.id.ivWB, R.id.ivAlipay, R.id.ll_register_type_autonomy, R.id.ll_register_type_invite})
    public void onClick(View view) {
        // Each sign-in icon is guarded by ClickUtil.notFastClick. QQ, WeChat and Weibo show a
        // loading dialog and pass the platform name with its own code string. Alipay starts
        // without a loading dialog.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            //QQ
            case R.id.ivQQ:
                if (ClickUtil.notFastClick()) {
                    showDelayLoading("加载中...", true);
                    getPresenter().openPlatform(QQ.NAME, "3");
                }
                break;
            //微信
            case R.id.ivWX:
                if (ClickUtil.notFastClick()) {
                    showDelayLoading("加载中...", true);
                    getPresenter().openPlatform(Wechat.NAME, "1");
                }
                break;
            //微博
            case R.id.ivWB:
                if (ClickUtil.notFastClick()) {
                    showDelayLoading("加载中...", true);
                    getPresenter().openPlatform(SinaWeibo.NAME, "4");
                }
                break;
            //支付宝
            case R.id.ivAlipay:
                if (ClickUtil.notFastClick()) {
                    getPresenter().getAlipayAuthInfo();
                }
                break;
            //自主注册
            case R.id.ll_register_type_autonomy:
                setRegisterType(0);
                break;
            //邀请注册
            case R.id.ll_register_type_invite:
                setRegisterType(1);
                break;
        }
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaChildrenBean> model) {

    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> model) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the clear icon at the right end only while the field has focus and holds non-blank
     * text. For example, a focused field holding "  " trims to empty and gets no icon.
     */
    public void setDeleteIcon(EditText edit) {
        if (edit.isFocused() && !TextUtils.isEmpty(edit.getText().toString().trim())) {
            edit.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            edit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public UserRegisterPresenter createPresenter() {
        return new UserRegisterPresenter(getApp());
    }

    @Override
    public void onCompleted() {
        // Called when a presenter request ends; onError below closes the same loading dialog when
        // a request fails.
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }


    @Override
    public void getImgCode(ResponseData<ImgCodeBean> data) {
        closeDelayLoading();
    }

    @Override
    public void validateImgCode(ResponseData<ImgCodeBean> data) {
        closeDelayLoading();
    }


    @Override
    public void loginAccountSuccess(ResponseData<LoginBean> loginModel) {

    }

    @Override
    public void getToken(ResponseData data) {
        // Read before the result is checked, so a token is only stored when a login bean is
        // already cached (set by isGoTOFillInfo).
        LoginBean loginBean = App.getLoginBean();
        if (data.isSuccess()) {
            if (data.getData() != null) {
                // The token is the text form of whatever data object came back. An empty result
                // falls to the message branch.
                String token = data.getData().toString();
                if (!TextUtils.isEmpty(token)) {
                    if (loginBean != null) {
                        loginBean.setLoginToken(token);
                        App.setLoginBean(loginBean);
                    }
                    // Called only when a non-empty token was received.
                    getApp().connet();
                    TextUtil.showShakeView(tvTips, "", true);
                } else {
                    TextUtil.showShakeView(tvTips, data.getMsg(), true);
                }
            } else {
                TextUtil.showShakeView(tvTips, data.getMsg(), true);
            }
        } else {
            TextUtil.showShakeView(tvTips, data.getMsg(), true);
        }
        // Everything from here runs whatever the result was. Two DataSynEvent codes are posted,
        // all activities are finished, and the guide-page case then starts TabMainActivity.
        EventBus.getDefault().post(new DataSynEvent<>(1638, "LOGIN"));
        TextUtil.showShakeView(tvTips, "", true);
        // Clears the activity stack before the main screen is started below, so coming from the
        // guide page the user lands only on TabMainActivity.
        getApp().getActivityManager().finishAllActivity();
        EventBus.getDefault().post(new DataSynEvent<>(3010, ""));

        if (fromGuidePage) {
            startActivity(new Intent(getContext(), TabMainActivity.class));
            finish();
        }
    }


    @Override
    public void thirdauthLogin(ResponseData<LoginBean> responseData, String openId, String openPlatform, String nickname, String headImg) {
        // On success the platform profile is cached in "user_third_cache.sp" and the server's
        // LoginBean decides what happens next. On failure, status "-2" opens the fill-in page with
        // the platform profile and the current register type, and any other status shows its
        // message.
        if (responseData.isSuccess()) {
            tvTips.setVisibility(View.INVISIBLE);
            LoginBean loginBean = responseData.getData();
            LoginThirdBean loginThirdBean = new LoginThirdBean();
            loginThirdBean.setType(openPlatform);
            loginThirdBean.setOpenid(openId);
            loginThirdBean.setHeadImg(headImg);
            loginThirdBean.setNickname(nickname);
            SharedPreferencesUtils.saveDataBean(App.getInstance(),
                    "user_third_cache.sp", "userThirdCache", loginThirdBean);
            isGoTOFillInfo(loginBean, openPlatform, openId);
        } else {
            closeDelayLoading();
            if (responseData != null && responseData.getStatus().equals("-2")) {
                Intent intent = getFragmentIntent(21252);
                intent.putExtra("nickname", nickname);
                intent.putExtra("headImg", headImg);
                intent.putExtra("openId", openId);
                intent.putExtra("openPlatform", openPlatform);
                intent.putExtra("registerType", fragmentInner.getRegisterType());
                startActivity(intent);
            } else {
                TextUtil.showShakeView(tvTips, responseData.getMsg(), true);
            }
        }
    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> responseData) {
        // The signed info string from the server is passed to the presenter's Alipay login, which
        // needs the activity. The user info it fetches arrives in getAlipayUserInfoResult.
        if (responseData.isSuccess()) {
            String signStr = responseData.getData().getInfoStr();
            getPresenter().alipayAuthLogin(getActivity(), signStr);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> responseData) {
        if (responseData.isSuccess()) {
            String nickName = responseData.getData().getNickName();
            String headImg = responseData.getData().getAvatar();
            // The Alipay user id is held by the presenter, not by this response. The lookup result
            // comes back in getUserByThirdAuthResult.
            String userId = getPresenter().getAlipayOpenId();
            getPresenter().getUserByThirdAuth(userId, "1", "2", null, nickName, headImg);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void presenterFail(String message) {
        ToastMaster.toast(message);
    }

    @Override
    public void bindAccountThirdAuthSuccess() {
        ToastMaster.toast("绑定成功");
        // After a successful bind, the binding state is fetched again for the logged-in user so
        // the wallet cache matches the server.
        getPresenter().getPayAccountBinding(App.getLoginBean().getUserId());
    }

    @Override
    public void bindAccountThirdAuthFail(String message) {
        ToastMaster.toast(message);
    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> data) {
        if (data.isSuccess()) {
            PayAccountBindingBean payAccountBindingBean = data.getData();
            App.getWalletBean().setPayAccountBindingBean(payAccountBindingBean);
        } else {
            // On failure the cached binding is cleared instead of left as it was.
            App.getWalletBean().setPayAccountBindingBean(null);
        }
    }

    @Override
    public void getUserByThirdAuthResult(ResponseData<LeisureGetUserByAccountBean> data, String openId, String openPlatform, String nickname, String headImg) {
        //已经注册过
        if (data.isSuccess()) {
            closeDelayLoading();
            ToastMaster.toast("用户已经注册过，请直接使用登录");
        } else if ("-2".equals(data.getStatus())) {
            //未注册过，跳转注册页
            closeDelayLoading();
            Intent intent = getFragmentIntent(21252);
            intent.putExtra("nickname", nickname);
            intent.putExtra("headImg", headImg);
            intent.putExtra("openId", openId);
            intent.putExtra("openPlatform", openPlatform);
            intent.putExtra("registerType", fragmentInner.getRegisterType());
            startActivity(intent);
        } else {
            ToastMaster.toast(data.getMsg());
            closeDelayLoading();
        }
    }

    @Override
    public void checkMobile(ResponseData model) {

    }

    @Override
    public void checkEmail(ResponseData model) {

    }

    @Override
    public void getMobileVerifyCodeSuccess(ResponseData data) {

    }

    @Override
    public void getEmailVerifyCodeSuccess(ResponseData data) {

    }

    @Override
    public void jpushRegister(ResponseData data) {

    }

    @Override
    public void subThirdauthRegister(ResponseData<SubRegisterBean> data) {

    }

    public void register() {

    }

    /**
     * After the slider check passes, the code is Base64-encoded through DESUtil and sent with
     * phone for server checking. That reply arrives in validateImgCode, which closes the loading
     * dialog.
     */
    private void showVerifyPopWin(int blockY, List<String> blockLabels) {
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void verifySucceed(String code) {
                showDelayLoading("正在验证，请稍后...",true);
                String verifyData = DESUtil.base64EncodeToString(code);
                getPresenter().validateImgCode(verifyData, phone);
            }
        });
        verifyPopWin.setBlockLocation(blockY, 200, blockLabels);
        verifyPopWin.showPopupWindow();
    }

    private void showDialog() {
        // The left button ("re-enter") has an empty handler. The right button ("go to login")
        // finishes the host activity.
        UserBaseDialog mDialog = new UserBaseDialog(getActivity(), new UserBaseDialog.SeleteListener() {
            @Override
            public void doLeftClick() {

            }

            @Override
            public void doRightClick() {
                finish();
            }
        });
        mDialog.setContent("该手机号码已被注册，请更换其他号码进行注册");
        mDialog.setLeftTextAndColor("重新输入", getActivity().getResources().getColor(R.color.color_222222));
        mDialog.setRightTextAndColor("去登录", getActivity().getResources().getColor(R.color.color_4f5fff));
        mDialog.show();
    }

    private void isGoTOFillInfo(LoginBean loginBean, String openPlatform, String openId) {
        // Without a LoginBean there is nothing to log in with or fill in, so only the loading
        // dialog is closed.
        if (loginBean == null) {
            closeDelayLoading();
            return;
        }
        // Status "4" opens the profile page instead of logging in
        if (loginBean == null || TextUtils.isEmpty(loginBean.getStatus()) || !loginBean.getStatus().equals("4")) {
            // This branch also takes an empty status. Example: status "" or "1" logs in here, and
            // only "4" reaches the intent below.
            App.setLoginBean(loginBean);
            // Posted on the LiveEventBus channel "cont" as "headImg,nickName". For example, head
            // image "a.png" and nickname "Tom" give "a.png,Tom".
            String userInfo = App.getLoginBean().getHeadImg() + ","
                    + App.getLoginBean().getNickName();
            LiveEventBus
                    .get()
                    .with("cont", String.class)
                    .postValue(userInfo);

            closeDelayLoading("登录成功",1000L);
            getApp().jpushRegister();
            // The reply continues in getToken, which stores the token and closes the activity
            // stack.
            getPresenter().getToken("1", App.getLoginBean().getUserId());
            return;
        }

        // The fill-in page gets the nickname and head image from the server's LoginBean, not from
        // the platform profile cached in thirdauthLogin.
        Intent intent = getFragmentIntent(21252);
        intent.putExtra("nickname", loginBean.getNickName());
        intent.putExtra("headImg", loginBean.getHeadImg());
        intent.putExtra("openPlatform", openPlatform);
        intent.putExtra("openId", openId);
        intent.putExtra("registerType", fragmentInner.getRegisterType());
        startActivity(intent);
    }

    @Override
    public void showProgress() {

    }

    private void setRegisterType(int registerType) {
        // Skipping a repeat keeps a click on the tab already selected from resending the type to
        // the child fragment.
        if (registerType == this.registerType) {
            return;
        }

        // The selected tab shows its indicator at full opacity, and the other tab is hidden and
        // dimmed to 0.5. A value other than 0 or 1 leaves the visuals alone but is still stored
        // and passed on.
        if (registerType == 0) {
            indicatorAutonomy.setVisibility(View.VISIBLE);
            indicatorInvite.setVisibility(View.GONE);
            tvAutonomy.setAlpha(1);
            tvInvite.setAlpha(0.5f);
        } else if (registerType == 1) {
            indicatorAutonomy.setVisibility(View.GONE);
            indicatorInvite.setVisibility(View.VISIBLE);
            tvInvite.setAlpha(1);
            tvAutonomy.setAlpha(0.5f);
        }

        this.registerType = registerType;
        // The child fragment's copy is the one read when the fill-in intents add the
        // "registerType" extra.
        fragmentInner.setRegisterType(registerType);
    }
}
