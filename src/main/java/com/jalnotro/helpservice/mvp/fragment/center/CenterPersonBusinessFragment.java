/*
 * Shows a personal-center screen whose content depends on whether a user is logged in, what user
 * type they are, and their merchant authentication status. onStart reads the login and auth state
 * from the App singleton, fills the header from it, and asks the presenter for auth info,
 * enterprise basic info and integral data. The presenter answers through the IPersonalCenterView
 * callbacks isAuth, enterpriseSuccess and getUserIntegral, which update the views and write some
 * results back to App. Clicks all go to onViewClicked, which reloads the login state and opens
 * screens by passing numeric codes to getFragmentIntent, or sends the user to login first.
 */
package com.jalnotro.helpservice.mvp.fragment.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.king.base.util.StringUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.PersonalCenterPresenter;
import com.jalnotro.helpservice.mvp.view.IPersonalCenterView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.PersonalCenterItemView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CenterPersonBusinessFragment extends BaseFragment<IPersonalCenterView, PersonalCenterPresenter> implements IPersonalCenterView {
    /**
     * Set from App in onStart and replaced in isAuth. It is read only by the pcivMerchantAuth
     * click.
     */
    AuthenticationInfo authenticationInfo;
    /**
     * Written only by enterpriseSuccess, which reads its nickName and headImg.
     */
    BasicinfoBean basicinfoBean;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ivLevelIcon)
    ImageView ivLevelIcon;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llyGrade)
    LinearLayout llyGrade;
    @BindView(R.id.llyRenzhen)
    LinearLayout llyRenzhen;
    /**
     * A null value means no one is logged in. It is reloaded from App in onStart and again on
     * every click.
     */
    LoginBean loginBean;
    @BindView(R.id.pcivAppointmentRecord)
    PersonalCenterItemView pcivAppointmentRecord;
    @BindView(R.id.pcivInvite)
    PersonalCenterItemView pcivInvite;
    @BindView(R.id.pcivMyIssue)
    PersonalCenterItemView pcivMyIssue;
    @BindView(R.id.pcivSetting)
    PersonalCenterItemView pcivSetting;
    @BindView(R.id.pcivUserFaith)
    PersonalCenterItemView pcivUserFaith;
    @BindView(R.id.tvAuth)
    TextView tvAuth;
    @BindView(R.id.tvAuthResult)
    TextView tvAuthResult;
    @BindView(R.id.tvCloseAuth)
    TextView tvCloseAuth;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvLevelName)
    TextView tvLevelName;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvQyType)
    TextView tvQyType;

    @Override
    public void onStart() {
        super.onStart();
        // authenticationInfo is read from App here. isAuth() updates both App and this field,
        // so a merchant-auth click sees the latest known value.
        this.authenticationInfo = App.getInstance().getAuthenticationInfo();
        this.loginBean = App.getLoginBean();
        // getAuthInfo is requested even when loginBean is null, unlike the two requests below,
        // which need a logged-in user.
        getPresenter().getAuthInfo(this.loginBean);
        if (this.loginBean != null) {
            getPresenter().getEnterprise(this.loginBean);
            getPresenter().getUserIntegral(this.loginBean);
        }
        if (this.loginBean != null) {
            String headImg = this.loginBean.getHeadImg();
            // "1" = ordinary user, "2" = individual merchant, "3" = enterprise merchant
            switch (this.loginBean.getUserType()) {
                case "1":
                    // An empty or null avatar URL loads nothing, so ivLogo keeps whatever image it
                    // already had.
                    if (headImg != null && !"".equals(headImg)) {
                        Glide.with(this.context).load(headImg).centerCrop().bitmapTransform(new CropCircleTransformation(this.context)).placeholder(R.drawable.touxiang_img).into(this.ivLogo);
                    }
                    this.tvQyType.setVisibility(View.VISIBLE);
                    this.tvQyType.setText("普通用户");
                    this.tvCompany.setVisibility(View.GONE);
                    // Only an exactly empty nickname falls back to the user name. A null nickname
                    // takes the else branch.
                    if ("".equals(this.loginBean.getNickName())) {
                        this.tvLogin.setText(this.loginBean.getUserName());
                        return;
                    } else {
                        this.tvLogin.setText(this.loginBean.getNickName());
                        return;
                    }
                case "2":
                    if (headImg != null && !"".equals(headImg)) {
                        Glide.with(this.context).load(headImg).centerCrop().bitmapTransform(new CropCircleTransformation(this.context)).placeholder(R.drawable.touxiang_img).into(this.ivLogo);
                    }
                    this.tvQyType.setVisibility(View.VISIBLE);
                    this.tvQyType.setText("个人商家");
                    this.tvCompany.setVisibility(View.GONE);
                    if ("".equals(this.loginBean.getNickName())) {
                        this.tvLogin.setText(this.loginBean.getUserName());
                        return;
                    } else {
                        this.tvLogin.setText(this.loginBean.getNickName());
                        return;
                    }
                // Enterprise merchants see the company name in place of the login name, so tvLogin
                // is hidden.
                case "3":
                    if (headImg != null && !"".equals(headImg)) {
                        Glide.with(this.context).load(headImg).centerCrop().bitmapTransform(new CropCircleTransformation(this.context)).placeholder(R.drawable.touxiang_img).into(this.ivLogo);
                    }
                    this.tvQyType.setVisibility(View.VISIBLE);
                    this.tvQyType.setText("企业商家");
                    this.tvCompany.setVisibility(View.VISIBLE);
                    this.tvCompany.setText(this.loginBean.getEnterpriseName());
                    this.tvLogin.setVisibility(View.GONE);
                    return;
                // Any other user type leaves every header view as it was.
                default:
                    return;
            }
        } else {
            // Logged-out state: a default avatar, a login prompt in tvCompany, and a clickable
            // "点击登录" in tvLogin.
            Glide.with(this.context).load(R.drawable.touxiang_img).centerCrop().into(this.ivLogo);
            this.tvQyType.setVisibility(View.INVISIBLE);
            this.tvCompany.setVisibility(View.VISIBLE);
            this.tvCompany.setText("1s登录，专享个性化服务");
            this.tvLogin.setVisibility(View.VISIBLE);
            this.tvLogin.setText("点击登录");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_center_personal_business;
    }

    /**
     * This callback and the other empty ones below do nothing, so a failed request leaves the
     * views as they were last set.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(getApp());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onClickAuth() {
        // Opens the screen that getFragmentIntent builds for code 82.
        startActivity(getFragmentIntent(82));
    }

    /**
     * A null data argument is ignored. A non-null one needs a non-null authStatus, because
     * isEmpty() is called on it. For example, "3" hides the llyRenzhen banner and shows "已认证",
     * while "" shows the banner with "未认证".
     */
    @Override
    public void isAuth(AuthenticationInfo data) {
        if (data != null) {
            String authStatus = data.authStatus;
            // The banner is hidden first, and only the empty and unrecognised branches show it
            // again.
            this.llyRenzhen.setVisibility(View.GONE);
            if (authStatus.isEmpty()) {
                this.llyRenzhen.setVisibility(View.VISIBLE);
                this.tvAuthResult.setText("未认证");
            } else if (authStatus.equalsIgnoreCase("1")) {
                this.tvAuthResult.setText("待审核");
            } else if (authStatus.equalsIgnoreCase("2")) {
                this.tvAuthResult.setText("审核中");
            } else if (authStatus.equalsIgnoreCase("3")) {
                this.tvAuthResult.setText("已认证");
            } else if (authStatus.equalsIgnoreCase("4")) {
                this.tvAuthResult.setText("不通过");
            } else {
                // An unrecognised status shows the banner but leaves tvAuthResult with its earlier
                // text.
                this.llyRenzhen.setVisibility(View.VISIBLE);
            }
            // The value is saved in App so that the next onStart, including in other screens,
            // starts from this status.
            App.getInstance().setAuthenticationInfo(data);
            this.authenticationInfo = data;
        }
    }

    /**
     * tvCompany, tvQyType, llyGrade, tvIntegral, constraintLayout3 and llyRenzhen reach the
     * default case and do nothing. Only tvAuth leaves the switch and reaches the dialog at the
     * end.
     */
    @OnClick({R.id.ivLogo, R.id.tvLogin, R.id.tvCompany, R.id.tvQyType, R.id.llyGrade, R.id.tvIntegral, R.id.constraintLayout3, R.id.tvAuth, R.id.pcivInvite, R.id.llyRenzhen, R.id.pcivMyIssue, R.id.pcivAppointmentRecord, R.id.pcivUserFaith, R.id.pcivMerchantAuth, R.id.pcivSetting, R.id.tvCloseAuth})
    public void onViewClicked(View view) {
        Bundle bundle;
        // The login state is reloaded so that a login or logout since onStart is reflected in this
        // click.
        this.loginBean = App.getLoginBean();
        switch (view.getId()) {
            case R.id.ivLogo:
                if (this.loginBean != null) {
                    startActivity(getFragmentIntent(276));
                    return;
                } else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                    return;
                }
            case R.id.pcivAppointmentRecord:
                if (this.loginBean == null) {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                    return;
                }
                startActivity(getFragmentIntent(1153));
                return;
            // This shows the not-yet-open toast whether or not the user is logged in.
            case R.id.pcivInvite:
                ToastMaster.toast("对不起，功能尚未开放！");
                return;
            case R.id.pcivMerchantAuth:
                // A null authenticationInfo or login bean makes this click do nothing. An empty
                // status or "1", "2" or "4" opens getFragmentIntent(20481). "3" opens
                // getFragmentIntent(80), and any other value does nothing. Both paths send
                // userType "2".
                if (this.authenticationInfo != null && this.loginBean != null) {
                    String authStatus = this.authenticationInfo.authStatus;
                    if (!authStatus.isEmpty() && !authStatus.equalsIgnoreCase("1") && !authStatus.equalsIgnoreCase("2") && !authStatus.equalsIgnoreCase("4")) {
                        if (authStatus.equalsIgnoreCase("3")) {
                            bundle = new Bundle();
                            bundle.putString("userId", this.loginBean.getUserId());
                            bundle.putString("userType", "2");
                            Intent fragmentIntent = getFragmentIntent(80);
                            fragmentIntent.putExtras(bundle);
                            startActivity(fragmentIntent);
                            return;
                        }
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putString("userId", this.loginBean.getUserId());
                    bundle.putString("userType", "2");
                    Intent fragmentIntent = getFragmentIntent(20481);
                    fragmentIntent.putExtras(bundle);
                    startActivity(fragmentIntent);
                    return;
                }
                return;
            case R.id.pcivMyIssue:
                // Unlike the other guarded items, a logged-out click here only shows a toast and
                // does not open login.
                if (this.loginBean == null) {
                    ToastMaster.toast("对不起，您还没登录！");
                    return;
                } else {
                    startActivity(getFragmentIntent(69));
                    return;
                }
            case R.id.pcivSetting:
                startActivity(getFragmentIntent(73));
                return;
            case R.id.pcivUserFaith:
                startActivity(getFragmentIntent(121));
                return;
            case R.id.tvAuth:
                // break, not return, so only this id falls through to showAddLabelDialog below.
                break;
            case R.id.tvCloseAuth:
                // The banner stays hidden only until the next isAuth call shows it again.
                this.llyRenzhen.setVisibility(View.GONE);
                return;
            case R.id.tvLogin:
                // When a user is logged in, tapping tvLogin does nothing.
                if (this.loginBean == null) {
                    Intent fragmentIntent = getFragmentIntent(105);
                    fragmentIntent.putExtra("key_SELECT_TYPE", false);
                    startActivity(fragmentIntent);
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only through the tvAuth case.
        getPresenter().showAddLabelDialog(this.context);
    }

    /**
     * Uses this.loginBean without a null check and depends on it still being the non-null bean
     * that onStart sent the request with. It also expects getData() to be non-null on success. A
     * non-blank nickname is copied into loginBean and saved to App, so later onStart calls show it
     * without this request.
     */
    @Override
    public void enterpriseSuccess(ResponseData<BasicinfoBean> dataResponseData) {
        if (dataResponseData.isSuccess()) {
            this.basicinfoBean = dataResponseData.getData();
            if (StringUtils.isBlank(this.basicinfoBean.nickName)) {
                this.tvLogin.setText(this.loginBean.getUserName());
            } else {
                this.tvLogin.setText(this.basicinfoBean.nickName);
                this.loginBean.setNickName(this.basicinfoBean.nickName);
                App.setLoginBean(this.loginBean);
            }
            // This replaces the avatar that onStart loaded, even when the URL here differs from
            // the login bean's headImg.
            Glide.with(this.context).load(this.basicinfoBean.headImg).centerCrop().bitmapTransform(new CropCircleTransformation(this.context)).placeholder(R.drawable.touxiang_img).into(this.ivLogo);
        }
    }

    /**
     * Missing fields get defaults. For example, totalScore null gives "积分：0" and levelName null
     * gives "无星". Only the first medal is shown, and a null or empty medals list leaves tvName and
     * ivIcon unchanged.
     */
    @Override
    public void getUserIntegral(ResponseData<Integral> response) {
        if (response.isSuccess()) {
            Integral data = response.getData();
            this.tvIntegral.setText("积分：" + (data.totalScore == null ? "0" : data.totalScore));
            Glide.with(this.context).load(data.levelIcon).centerCrop().bitmapTransform(new CropCircleTransformation(this.context)).placeholder(R.drawable.dengji_icon_lanxing).into(this.ivLevelIcon);
            this.tvLevelName.setText(data.levelName == null ? "无星" : data.levelName);
            if (data.medals != null && data.medals.size() > 0) {
                this.tvName.setText(data.medals.get(0).name == null ? "无星" : data.medals.get(0).name);
                Glide.with(this.context).load(data.medals.get(0).icon).centerCrop().bitmapTransform(new CropCircleTransformation(this.context)).placeholder(R.drawable.dengji_icon_lanxing).into(this.ivIcon);
            }
        }
    }

    /**
     * onStart does not touch tvIntegral when logged out, so this resets any score left from an
     * earlier login. The level and medal views keep their old content.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App.getLoginBean() == null) {
            this.tvIntegral.setText("积分：0");
        }
    }

    /**
     * Builds the same intent as the logged-out tvLogin click: code 105 with key_SELECT_TYPE set to
     * false.
     */
    public void startLoginActivity() {
        Intent fragmentIntent = getFragmentIntent(105);
        fragmentIntent.putExtra("key_SELECT_TYPE", false);
        startActivity(fragmentIntent);
    }
}
