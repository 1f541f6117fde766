/*
 * Personal-center tab that shows the user's header (avatar, name or enterprise name, user-type
 * label, points and level) and routes taps on its rows to other screens. onStart reads the login
 * bean cached in App and, when one exists, asks the presenter for enterprise and points data, then
 * fills the header by user type. The enterpriseSuccess and getUserIntegral callbacks write
 * response data into the same views. Rows that need a signed-in user show a toast and open the
 * login intent instead.
 */
package com.jalnotro.helpservice.mvp.fragment.center;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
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

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CenterPersonalFragment extends BaseFragment<IPersonalCenterView, PersonalCenterPresenter> implements IPersonalCenterView {


    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvQyType)
    TextView tvQyType;
    @BindView(R.id.pcivUserFaith)
    PersonalCenterItemView pcivUserFaith;
    @BindView(R.id.pcivMyEnshrine)
    PersonalCenterItemView pcivMyEnshrine;
    @BindView(R.id.pcivMyRating)
    PersonalCenterItemView pcivMyRating;
    @BindView(R.id.pcivBrowsingHistory)
    PersonalCenterItemView pcivBrowsingHistory;
    @BindView(R.id.pcivMyIssue)
    PersonalCenterItemView pcivMyIssue;
    @BindView(R.id.pcivInvite)
    PersonalCenterItemView pcivInvite;
    @BindView(R.id.pcivSetting)
    PersonalCenterItemView pcivSetting;
    @BindView(R.id.pcivMyConsultation)
    PersonalCenterItemView pcivMyConsultation;
    @BindView(R.id.pcivAppointmentRecord)
    PersonalCenterItemView pcivAppointmentRecord;
    /**
     * Set from the last successful enterpriseSuccess response and read back within that method.
     */
    BasicinfoBean basicinfoBean;

    /**
     * Snapshot of App.getLoginBean(), where null means logged out. onStart and onViewClicked
     * reload it, and enterpriseSuccess relies on the value onStart stored.
     */
    LoginBean loginBean;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.ivLevelIcon)
    ImageView ivLevelIcon;
    @BindView(R.id.tvLevelName)
    TextView tvLevelName;
    @BindView(R.id.llyGrade)
    LinearLayout llyGrade;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(getApp());
    }

    /**
     * Put the Layout xml file id，Like R.layout.fragment_main
     * 返回 Fragment 的 rootView id
     *
     * @return
     */
    @Override
    public int getRootViewId() {
        return R.layout.fragment_center_personal;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-read on every start, so a login or logout made elsewhere shows as soon as this tab
        // starts again.
        loginBean = App.getLoginBean();

        //判断用户登录信息
        if (loginBean != null) {
            // Both presenter requests are made only for a signed-in user. With no login bean,
            // neither is sent and the header gets the login prompt below.
            getPresenter().getEnterprise(loginBean);

            /**
             * 获取用户积分等级信息
             */
            getPresenter().getUserIntegral(loginBean);
        }
        if (loginBean !=null){

            // A null or empty headImg skips Glide, so ivLogo keeps whatever image it already
            // shows.
            String headImgSrc = loginBean.getHeadImg();
            // userType picks the header: "1" labels an ordinary user, "2" a personal merchant, and
            // "3" an enterprise merchant. Any other non-null value matches no case and leaves the
            // header as it was.
            switch (loginBean.getUserType()){
                case "1":
                    if (headImgSrc != null && !"".equals(headImgSrc)) {
                        // Crops to the center, then masks the image to a circle, showing
                        // touxiang_img while it loads.
                        Glide.with(context).load(headImgSrc)
                                .centerCrop()
                                .bitmapTransform(new CropCircleTransformation(context))
                                .placeholder(R.drawable.touxiang_img)
                                .into(ivLogo);
                    }
                    tvQyType.setVisibility(View.VISIBLE);
                    tvQyType.setText("普通用户");
                    tvCompany.setVisibility(View.GONE);
                    tvLogin.setVisibility(View.VISIBLE);
                    // A non-blank nickname wins. For example, nickName "" with userName "abc"
                    // shows "abc".
                    if (StringUtils.isBlank(loginBean.getNickName())) {
                        tvLogin.setText(loginBean.getUserName());
                    } else {
                        tvLogin.setText(loginBean.getNickName());
                    }
                    break;
                case "2":
                    if (headImgSrc != null && !"".equals(headImgSrc)) {
                        Glide.with(context).load(headImgSrc)
                                .centerCrop()
                                .bitmapTransform(new CropCircleTransformation(context))
                                .placeholder(R.drawable.touxiang_img)
                                .into(ivLogo);
                    }
                    tvQyType.setVisibility(View.VISIBLE);
                    tvQyType.setText("个人商家");
                    tvCompany.setVisibility(View.GONE);
                    tvLogin.setVisibility(View.VISIBLE);
                    if (StringUtils.isBlank(loginBean.getNickName())) {
                        tvLogin.setText(loginBean.getUserName());
                    } else {
                        tvLogin.setText(loginBean.getNickName());
                    }
                    break;
                case "3":
                    if (headImgSrc != null && !"".equals(headImgSrc)) {
                        Glide.with(context).load(headImgSrc)
                                .centerCrop()
                                .bitmapTransform(new CropCircleTransformation(context))
                                .placeholder(R.drawable.touxiang_img)
                                .into(ivLogo);
                    }
                    tvQyType.setVisibility(View.VISIBLE);
                    tvQyType.setText("企业商家");
                    // Enterprise users show the enterprise name instead of a login name. tvLogin
                    // is hidden here, and the other branches make it visible again.
                    tvCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(loginBean.getEnterpriseName());
                    tvLogin.setVisibility(View.GONE);
                    break;
            }

        }else {
            // Logged out: the default avatar drawable is loaded without the circle transform.
            Glide.with(context).load(R.drawable.touxiang_img)
                    .centerCrop()
                    .into(ivLogo);
            // INVISIBLE hides the label but keeps its space in the layout, unlike GONE.
            tvQyType.setVisibility(View.INVISIBLE);
            // tvCompany is reused for the login prompt, and tvLogin becomes the tap-to-login text
            // handled in onViewClicked.
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText("1s登录，专享个性化服务");
            tvLogin.setVisibility(View.VISIBLE);
            tvLogin.setText("点击登录");
        }

    }

    /**
     * 查询实名认证
     *
     * @param bean
     */
    @Override
    public void isAuth(AuthenticationInfo bean) {

    }

    @Override
    public void onClickAuth() {

        startActivity(getFragmentIntent(82));
    }


    /**
     * 点击事件
     */
    @OnClick({2131297132, 2131298750, 2131298580, 2131298866, 2131297339, 2131298706, 2131296626, 2131297510,
            2131297515, 2131297513, 2131297504, 2131297514, 2131297507, 2131297517, 2131297519, 2131297518})
    public void onViewClicked(View view) {

        // Reloaded on every tap, so a login or logout since onStart is seen by the checks below.
        loginBean = App.getLoginBean();

        switch (view.getId()) {
            case R.id.ivLogo://跳转登录后个人中心
                // Signed-in users open the screen for code 279. Everyone else gets a toast and the
                // login intent.
                if (loginBean != null) {
                    startActivity(getFragmentIntent(279));
                } else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                }
                break;
            case R.id.tvLogin://跳转登录
                // Tapping the name while signed in does nothing. When logged out, it opens the
                // same login intent that startLoginActivity builds.
                if (loginBean == null) {//已登录不做操作
                    Intent intent = getFragmentIntent(105);
                    intent.putExtra("key_SELECT_TYPE", false);
                    startActivity(intent);
                }
                break;
            case R.id.pcivUserFaith://用户诚信
                // This row has no login check and opens code 121 for anyone.
                startActivity(getFragmentIntent(121));

                break;
            case R.id.pcivMyEnshrine://我的收藏
                if (loginBean != null) {
                    startActivity(getFragmentIntent(71));
                } else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                }
                break;
            case R.id.pcivMyRating://我的积分
                if (loginBean != null) {
                    startActivity(getFragmentIntent(129));
                } else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                }
                break;
            case R.id.pcivBrowsingHistory://浏览历史
                if (loginBean != null) {
                    startActivity(getFragmentIntent(70));
                } else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                }
                break;
            case R.id.pcivMyIssue://我的发布
                // Order matters here. Login is checked before getTrade() is read, and a null trade
                // returns before equalsIgnoreCase, so that method is never called on null.
                if (loginBean == null) {
                    ToastMaster.toast("对不起，您还没登录！");
                    return;
                }
                String trade = loginBean.getTrade();
                if (trade == null) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                    return;
                }
                // Trade values "1" to "6" all show the not-open toast. Any other value reaches
                // break with no feedback.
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

                break;
            case R.id.pcivMyConsultation://我的咨询
                // Same checks as the issue row, applied to the same getTrade() value.
                if (loginBean == null) {
                    ToastMaster.toast("对不起，您还没登录！");
                    return;
                }
                String type = loginBean.getTrade();
                if (type == null) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                    return;
                }
                if (type.equalsIgnoreCase("1")) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                } else if (type.equalsIgnoreCase("2")) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                } else if (type.equalsIgnoreCase("3")) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                } else if (type.equalsIgnoreCase("4")) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                } else if (type.equalsIgnoreCase("5")) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                } else if (type.equalsIgnoreCase("6")) {
                    ToastMaster.toast("对不起，功能尚未开放！");
                }

                break;
            case R.id.pcivAppointmentRecord://个人预约记录
                if (loginBean != null) {
                    // Appointment records follow the same login gate as the rows above, opening
                    // code 1152.
                    startActivity(getFragmentIntent(1152));
                } else {
                    ToastMaster.toast("你还未登录");
                    startLoginActivity();
                }

                break;
            case R.id.pcivInvite://邀请好友
                ToastMaster.toast("对不起，功能尚未开放！");
                break;
            case R.id.pcivSetting://设置
                // Settings opens whether or not the user is signed in.
                startActivity(getFragmentIntent(73));
                break;

        }
    }

    @Override
    public void enterpriseSuccess(ResponseData<BasicinfoBean> responseData) {
        // Only a successful response changes the header. Otherwise the header stays as onStart set
        // it.
        if (responseData.isSuccess()) {
            basicinfoBean = responseData.getData();
            // A blank nickname in the response falls back to the login bean's userName. A new
            // nickname is copied into the login bean and stored in App, so the next onStart shows
            // it.
            if (StringUtils.isBlank(basicinfoBean.nickName)) {
                tvLogin.setText(loginBean.getUserName());
            } else {
                tvLogin.setText(basicinfoBean.nickName);
                loginBean.setNickName(basicinfoBean.nickName);
                App.getInstance().setLoginBean(loginBean);
            }

            // The avatar from the response replaces the one onStart loaded, whatever the user
            // type.
            Glide.with(context).load(basicinfoBean.headImgSrc)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img)
                    .into(ivLogo);
        }
    }

    /**
     * 启动登录
     */
    public void startLoginActivity(){
        // Same login intent as the tvLogin branch: code 105 with key_SELECT_TYPE set to false.
        Intent intent = getFragmentIntent(105);
        intent.putExtra("key_SELECT_TYPE", false);
        startActivity(intent);
    }

    /**
     * 用户积分等级信息回调
     * @param responseData
     */
    @Override
    public void getUserIntegral(ResponseData<Integral> responseData) {
        // Null fields fall back to defaults: a null totalScore shows "积分：0" and a null levelName
        // shows "无星". For example, totalScore "120" shows "积分：120".
        if (responseData.isSuccess()) {
            Integral integral = responseData.getData();
            tvIntegral.setText("积分："+( integral.totalScore == null ? "0" :integral.totalScore));
            Glide.with(context)
                    .load(integral.levelIcon)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.dengji_icon_lanxing)
                    .into(ivLevelIcon);
            tvLevelName.setText(integral.levelName == null ? "无星" :integral.levelName);
            // Only the first medal is shown. With a null or empty list, the medal name and icon
            // keep their previous contents.
            if (integral.medals != null && integral.medals.size() > 0) {//有勋章
                tvName.setText(integral.medals.get(0).name == null ? "无星" : integral.medals.get(0).name);
                Glide.with(context)
                        .load(integral.medals.get(0).icon)
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.dengji_icon_lanxing)
                        .into(ivIcon);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart sends no points request when logged out, so the points text is reset here to
        // stop a previous user's score from staying on screen.
        if (App.getLoginBean() == null) {
            tvIntegral.setText("积分：0");
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }
}
