/*
 * Fills a personal center screen for the signed-in account and handles its taps. Each onStart
 * reads the login bean from App, fills the header by user type, and asks the presenter for auth
 * status, enterprise info and points. The answers come back through the IPersonalCenterView
 * callbacks isAuth, enterpriseSuccess and getUserIntegral, which update views and the cached
 * authenticationInfo and basicinfoBean. onViewClicked reads the login bean again and then opens
 * screens through getFragmentIntent, shows toasts or sends the user to login. The loginBean and
 * authenticationInfo fields are shared by onStart, the callbacks and the click handler.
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

/**
 * 子商家中心界面
 */
public class CenterCompanySubBusinessFragment extends BaseFragment<IPersonalCenterView, PersonalCenterPresenter> implements IPersonalCenterView {
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    /**
     * Auth banner: isAuth shows or hides it, and tapping tvCloseAuth hides it.
     */
    @BindView(R.id.llyRenzhen)
    LinearLayout llyRenzhen;
    /**
     * Holds the status text that isAuth writes for the current auth status.
     */
    @BindView(R.id.tvAuthResult)
    TextView tvAuthResult;
    @BindView(R.id.tvAuth)
    TextView tvAuth;

    @BindView(R.id.pcivInvite)
    PersonalCenterItemView pcivInvite;
    @BindView(R.id.pcivUserFaith)
    PersonalCenterItemView pcivUserFaith;

    /**
     * Loaded in getUserIntegral from the level icon URL, with a star placeholder.
     */
    @BindView(R.id.ivLevelIcon)
    ImageView ivLevelIcon;
    /**
     * Shows the icon of the first medal only, set in getUserIntegral.
     */
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;//头像
    @BindView(R.id.tvQyType)
    TextView tvQyType;//企业类型
    @BindView(R.id.tvLogin)
    TextView tvLogin;//点击登录
    @BindView(R.id.tvCompany)
    TextView tvCompany;//企业名
    @BindView(R.id.pcivAppointmentRecord)
    PersonalCenterItemView pcivAppointmentRecord;
    @BindView(R.id.pcivAskMe)
    PersonalCenterItemView pcivAskMe;
    @BindView(R.id.pcivMyIssue)
    PersonalCenterItemView pcivMyIssue;
    @BindView(R.id.pcivSetting)
    PersonalCenterItemView pcivSetting;
    /**
     * Written by getUserIntegral, and reset to zero points in onResume when nobody is logged in.
     */
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    /**
     * Shows the name of the first medal, or "无星" when that name is null.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLevelName)
    TextView tvLevelName;
    @BindView(R.id.tvCloseAuth)
    TextView tvCloseAuth;
    @BindView(R.id.llyGrade)
    LinearLayout llyGrade;



    /**
     * 更新UI界面
     */
    @Override
    public void onStart() {
        super.onStart();
        // This copy is taken here, and isAuth refreshes this field when a fresh result arrives,
        // so the merchant-auth click sees it at once.
        authenticationInfo = App.getInstance().getAuthenticationInfo();
        // Null here means logged out, and the header branch below depends on it.
        loginBean=App.getLoginBean();
        // Sent before the null check, so this request goes out for logged-out users too; its
        // answer arrives in isAuth.
        getPresenter().getAuthInfo(loginBean);//幫我鑒權

        //获取账户信息
        if (loginBean!=null){
            // These run only when logged in; enterpriseSuccess and getUserIntegral may later
            // overwrite tvLogin, ivLogo and the points views set below.
            getPresenter().getEnterprise(loginBean);
            getPresenter().getUserIntegral(loginBean);
        }

        //判断登录信息并跟新到界面
        if (loginBean != null) {
            String userType = loginBean.getUserType();
            String headImg = loginBean.getHeadImg();
            // All four cases load the avatar the same way. Types "1" and "2" put a display name in
            // tvLogin and hide tvCompany. Types "3" and "4" show the enterprise name and hide
            // tvLogin. Any other type leaves the header as it was.
            switch (userType) {
                case "1"://用户
                    // The avatar loads only for a non-null, non-empty URL; otherwise ivLogo keeps
                    // its current image. Glide crops it to a circle and shows the default avatar
                    // while loading.
                    if (headImg != null && !"".equals(headImg)) {
                        Glide.with(context).load(headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
                    }
                    tvQyType.setVisibility(View.VISIBLE);
                    tvQyType.setText("普通用户");
                    tvCompany.setVisibility(View.GONE);
                    // Only an exactly empty nickname falls back to the user name; a null nickname
                    // takes the else branch.
                    if ("".equals(loginBean.getNickName())) {
                        tvLogin.setText(loginBean.getUserName());
                    } else {
                        tvLogin.setText(loginBean.getNickName());
                    }
                    break;
                case "2"://个人商家
                    if (headImg != null && !"".equals(headImg)) {
                        Glide.with(context).load(headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
                    }
                    tvQyType.setVisibility(View.VISIBLE);
                    tvQyType.setText("个人商家");
                    tvCompany.setVisibility(View.GONE);
                    if ("".equals(loginBean.getNickName())) {
                        tvLogin.setText(loginBean.getUserName());
                    } else {
                        tvLogin.setText(loginBean.getNickName());
                    }
                    break;
                case "3"://企业商家
                    if (headImg != null && !"".equals(headImg)) {
                        Glide.with(context).load(headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
                    }
                    tvQyType.setVisibility(View.VISIBLE);
                    tvQyType.setText("企业商家");
                    tvCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(loginBean.getEnterpriseName());
                    tvLogin.setVisibility(View.GONE);
                    break;
                case "4"://子账号
                    if (headImg != null && !"".equals(headImg)) {
                        Glide.with(context).load(headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
                    }
                    tvQyType.setVisibility(View.VISIBLE);
                    tvQyType.setText("企业子账号");
                    tvCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(loginBean.getEnterpriseName());
                    tvLogin.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Logged-out state: the default avatar without the circle crop. INVISIBLE keeps
            // tvQyType's space in the layout, and tvCompany carries the login prompt instead.
            Glide.with(context).load(R.drawable.touxiang_img).centerCrop().into(ivLogo);
            tvQyType.setVisibility(View.INVISIBLE);
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText("1s登录，专享个性化服务");
            tvLogin.setVisibility(View.VISIBLE);
            tvLogin.setText("点击登录");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_center_company_sub_business;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        // The presenter is built with the app from getApp().
        return new PersonalCenterPresenter(getApp());
    }

    @OnClick({2131297544, 2131300239, 2131299915, 2131300414, 2131298304, 2131300132, 2131296796, 2131299804,
            2131298592, 2131298352, 2131298596, 2131298589, 2131298590, 2131298599, 2131298593, 2131298598, 2131299891})
    public void onViewClicked(View view) {
        // Read again on every tap, so a login or logout since onStart is seen; authenticationInfo
        // is not read again here and keeps the last value from onStart or isAuth.
        loginBean = App.getLoginBean();
        switch (view.getId()) {
            case R.id.ivLogo://头像
                if (loginBean != null){
                    // Logged-in users open getFragmentIntent(278); logged-out users get a toast
                    // and then the login screen.
                    startActivity(getFragmentIntent(278));
                }else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                }
                break;
            case R.id.tvLogin://点击登录
                // The login text acts only when logged out; when logged in, tapping it does
                // nothing.
                if (loginBean == null){
                    startLoginActivity();
                }
                break;
            case R.id.tvCloseAuth:
                // Hides the banner only until the next isAuth callback, which may show it again.
                llyRenzhen.setVisibility(View.GONE);
                break;
            case R.id.tvAuth:
                getPresenter().showAddLabelDialog(context);
                break;

            case R.id.pcivMerchantAuth:
                // A null authenticationInfo or login bean makes this click do nothing. An empty status, "2" or
                // "4" opens screen 20481, "3" opens screen 80, and "1" shows the label dialog. Any
                // other status does nothing.
                if (authenticationInfo != null && loginBean != null) {
                    String authStatus = authenticationInfo.authStatus;
                    if (authStatus.isEmpty() || authStatus.equalsIgnoreCase("2") || authStatus.equalsIgnoreCase("4")) {
                        Bundle bundle1 = new Bundle();
                        // userId comes from App.getLoginBean(), which was just read into loginBean
                        // and checked for null, and userType "5" goes to the opened screen.
                        bundle1.putString("userId", App.getLoginBean().getUserId());
                        bundle1.putString("userType", "5");
                        Intent intent = getFragmentIntent(20481);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                    } else if (authStatus.equalsIgnoreCase("3")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", App.getLoginBean().getUserId());
                        bundle.putString("userType", "5");
                        Intent intent = getFragmentIntent(80);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (authStatus.equalsIgnoreCase("1")) {
                        getPresenter().showAddLabelDialog(context);
                    }
                }
                break;
            case R.id.pcivInvite:// 四、推荐给朋友
                ToastMaster.toast("对不起，功能尚未开放！");
                break;
            case R.id.pcivUserFaith:// 五、个人信用分
                // Opens without a login check, as do the issue and setting items below.
                startActivity(getFragmentIntent(121));
                break;
            case R.id.pcivAppointmentRecord:// 一、全部预约记录
                if (loginBean != null) {
                    startActivity(getFragmentIntent(1153));
                } else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                }
                break;
            case R.id.pcivAskMe:// 二、询问我
                // Unlike the appointment record, a logged-out tap here shows a toast but does not
                // open login. A null trade and each trade from "1" to "6" show the same toast; any
                // other trade does nothing.
                if (loginBean == null){
                    ToastMaster.toast("对不起，您还没登录！");
                }else {
                    String trade = loginBean.getTrade();
                    if (trade == null) {
                        ToastMaster.toast("对不起，功能尚未开放！");
                    } else {
                        if (trade.equalsIgnoreCase("1")) {
                            ToastMaster.toast("对不起，功能尚未开放！");
                        } else if (trade.equalsIgnoreCase("2")) {
                            ToastMaster.toast("对不起，功能尚未开放！");
                        } else if (trade.equalsIgnoreCase("3")) {
                            ToastMaster.toast("对不起，功能尚未开放！");
                        } else if (trade.equalsIgnoreCase("4")) {
                            ToastMaster.toast("对不起，功能尚未开放！");
                        } else if (trade.equalsIgnoreCase("5")) {
                            ToastMaster.toast("对不起，功能尚未开放！");
                        } else if (trade.equalsIgnoreCase("6")) {
                            ToastMaster.toast("对不起，功能尚未开放！");
                        }
                    }
                }
                break;
            case R.id.pcivMyIssue: // 三、发布中的需求
                startActivity(getFragmentIntent(69));
                break;
            case R.id.pcivSetting:// 七、设置
                startActivity(getFragmentIntent(73));
                break;
        }
    }

    @Override
    public void enterpriseSuccess(ResponseData<BasicinfoBean> data) {
        // Failed responses are ignored, so the header keeps what onStart set.
        if (data.isSuccess()) {
            basicinfoBean = data.getData();
            // A blank nickname falls back to the enterprise name from the loginBean field. For
            // types "3" and "4" tvLogin is GONE, so the new text shows only for the other types.
            if (StringUtils.isBlank(basicinfoBean.nickName)) {
                tvLogin.setText(loginBean.getEnterpriseName());
            } else {
                tvLogin.setText(basicinfoBean.nickName);
            }
            // Loaded without an empty check, replacing the avatar that onStart may have set.
            Glide.with(context).load(basicinfoBean.headImgSrc).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.touxiang_img).into(ivLogo);
        }
    }

    /**
     * 开启登录界面
     */
    public void startLoginActivity() {
        // Login is getFragmentIntent(105) with key_SELECT_TYPE set to false.
        Intent intent = getFragmentIntent(105);
        intent.putExtra("key_SELECT_TYPE",false);
        startActivity(intent);
    }

    /**
     * 获取当前用户积分
     * @param data
     */
    @Override
    public void getUserIntegral(ResponseData<Integral> data) {
        if(data.isSuccess()){
            Integral data1 = data.getData();
            // A null totalScore shows "积分：0"; a totalScore of 120 shows "积分：120".
            tvIntegral.setText("积分："+(data1.totalScore==null?"0":data1.totalScore));

            Glide.with(context).load(data1.levelIcon).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.dengji_icon_lanxing).into(ivLevelIcon);
            tvLevelName.setText(data1.levelName==null?"无星":data1.levelName);

            // Only the first medal is used; a null or empty list leaves tvName and ivIcon
            // unchanged.
            if (data1.medals!= null&&data1.medals.size()>0){
                tvName.setText(data1.medals.get(0).name==null?"无星":data1.medals.get(0).name);
                Glide.with(context).load(data1.medals.get(0).icon).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.dengji_icon_lanxing).into(ivIcon);
            }
        }
    }

    /**
     * 是否认证回调
     * @param info
     */
    @Override
    public void isAuth(AuthenticationInfo info) {
        // A null info is ignored, so the cached authenticationInfo stays as it was.
        if (info!=null){
            String authStatus=info.authStatus;
            // Hidden first, so only an empty status, "1" or an unknown status shows the banner.
            // For example "3" leaves it hidden with "已认证", while an unknown status shows it with
            // the text unchanged.
            llyRenzhen.setVisibility(View.GONE);
            if (authStatus.isEmpty()){
                llyRenzhen.setVisibility(View.VISIBLE);
                tvAuthResult.setText("未认证");
            }else if(authStatus.equalsIgnoreCase("1")) {
                llyRenzhen.setVisibility(View.VISIBLE);
                tvAuthResult.setText("待审核");
            }else if(authStatus.equalsIgnoreCase("2")) {
                tvAuthResult.setText("审核中");
            }else if(authStatus.equalsIgnoreCase("3")) {
                tvAuthResult.setText("已认证");
            }else if(authStatus.equalsIgnoreCase("4")) {
                tvAuthResult.setText("不通过");
            }else{
                llyRenzhen.setVisibility(View.VISIBLE);
            }
            // The info is stored in App and in authenticationInfo, so the click sees it at once.
            App.getInstance().setAuthenticationInfo(info);
            authenticationInfo = info;
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onClickAuth() {
        // Called by the view contract; it opens getFragmentIntent(82).
        startActivity(getFragmentIntent(82));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart skips the points request when logged out, so the points text is reset here
        // instead of keeping a previous user's score.
        if(App.getLoginBean()==null){
            tvIntegral.setText("积分：0");
        }
    }

    /**
     * authenticationInfo is set in onStart and isAuth; loginBean in onStart and onViewClicked;
     * basicinfoBean only in enterpriseSuccess.
     */
    AuthenticationInfo authenticationInfo;
    LoginBean loginBean;
    BasicinfoBean basicinfoBean;
}
