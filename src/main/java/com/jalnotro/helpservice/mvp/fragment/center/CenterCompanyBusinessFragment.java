/*
 * Shows a personal-center screen for the logged-in user, or a login prompt when no one is logged
 * in, and routes taps on its items to other screens. onStart reads the login and the cached
 * authentication state from App. It asks PersonalCenterPresenter for auth info and, when logged
 * in, for enterprise info and points, then fills the header from the login data. The presenter
 * answers through isAuth, enterpriseSuccess and getUserIntegral, which overwrite parts of that
 * header. onViewClicked re-reads the login on each tap and uses the authenticationInfo that isAuth
 * keeps in step with App's copy.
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

public class CenterCompanyBusinessFragment
    extends BaseFragment<IPersonalCenterView, PersonalCenterPresenter>
    implements IPersonalCenterView {

  @BindView(R.id.ivLogo) ImageView ivLogo;
  @BindView(R.id.tvLogin) TextView tvLogin;
  @BindView(R.id.tvQyType) TextView tvQyType;
  @BindView(R.id.tvCompany) TextView tvCompany;
  @BindView(R.id.pcivSetting) PersonalCenterItemView pcivSetting;
  @BindView(R.id.pcivUserFaith) PersonalCenterItemView pcivUserFaith;
  @BindView(R.id.pcivMyIssue) PersonalCenterItemView pcivMyIssue;
  @BindView(R.id.ivIcon) ImageView ivIcon;
  @BindView(R.id.tvName) TextView tvName;
  @BindView(R.id.tvCloseAuth) TextView tvCloseAuth;
  @BindView(R.id.tvAuth) TextView tvAuth;
  @BindView(R.id.tvAuthResult) TextView tvAuthResult;
  @BindView(R.id.llyRenzhen) LinearLayout llyRenzhen;
  @BindView(R.id.pcivAppointmentRecord) PersonalCenterItemView pcivAppointmentRecord;
  @BindView(R.id.pcivInvite) PersonalCenterItemView pcivInvite;
  @BindView(R.id.tvIntegral) TextView tvIntegral;
  @BindView(R.id.tvLevelName) TextView tvLevelName;
  @BindView(R.id.llyGrade) LinearLayout llyGrade;
  @BindView(R.id.pcivAskMe) PersonalCenterItemView pcivAskMe;
  @BindView(R.id.constraintLayout3) ConstraintLayout constraintLayout3;
  @BindView(R.id.ivLevelIcon) ImageView ivLevelIcon;

  /**
   * Login state as last read by onStart or onViewClicked; null means logged out.
   */
  LoginBean loginBean;

  /**
   * Starts from App's cached copy in onStart and is replaced by each non-null isAuth result; the
   * merchant-auth tap depends on it.
   */
  AuthenticationInfo authenticationInfo;
  BasicinfoBean basicinfoBean;

  @Override public void onStart() {
    super.onStart();
    //检测实名认证状态数据
    authenticationInfo = App.getInstance().getAuthenticationInfo();

    loginBean = App.getLoginBean();
    // Requested even when loginBean is null; the answer arrives later through isAuth.
    getPresenter().getAuthInfo(loginBean);

    // Enterprise info and points are only requested here for a logged-in user.
    if (loginBean != null) {
      getPresenter().getEnterprise(loginBean);
      getPresenter().getUserIntegral(loginBean);
    }
    String headImg;

    if (loginBean != null) {
      headImg = loginBean.getHeadImg();
      // userAssort picks the header layout. "1" and "2" show the avatar, a type label and the
      // nickname, while "3" shows the enterprise name in place of the login text. Any other value
      // leaves the header as it was.
      switch (loginBean.getUserAssort()) {
        case "1":
          // The avatar is only loaded when headImg is non-empty; otherwise ivLogo keeps whatever
          // it already shows.
          if (headImg != null && !"".equals(headImg)) {
            Glide.with(context).load(headImg).centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.touxiang_img)
                .into(ivLogo);
          }
          tvQyType.setVisibility(View.VISIBLE);
          tvQyType.setText("普通用户");
          tvCompany.setVisibility(View.GONE);
          // An empty nickname falls back to the user name.
          if ("".equals(loginBean.getNickName())) {
            tvLogin.setText(loginBean.getUserName());
          } else {
            tvLogin.setText(loginBean.getNickName());
          }
          break;
        case "2":
          if (headImg != null && !"".equals(headImg)) {
            Glide.with(context).load(headImg).centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.touxiang_img)
                .into(ivLogo);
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
        case "3":
          if (headImg != null && !"".equals(headImg)) {
            Glide.with(context).load(headImg).centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.touxiang_img)
                .into(ivLogo);
          }
          tvQyType.setVisibility(View.VISIBLE);
          tvQyType.setText("企业商家");
          tvCompany.setVisibility(View.VISIBLE);
          tvCompany.setText(loginBean.getEnterpriseName());
          // tvLogin stays hidden for enterprise users, though enterpriseSuccess may still set its
          // text.
          tvLogin.setVisibility(View.GONE);
          break;
      }
    } else {
      // When logged out, the default avatar loads and the type label is hidden but still takes
      // space (INVISIBLE). Both text views then carry login prompts.
      Glide.with(context).load(R.drawable.touxiang_img).centerCrop().into(ivLogo);
      tvQyType.setVisibility(View.INVISIBLE);
      tvCompany.setVisibility(View.VISIBLE);
      tvCompany.setText("1s登录，专享个性化服务");
      tvLogin.setVisibility(View.VISIBLE);
      tvLogin.setText("点击登录");
    }
  }

  @Override public PersonalCenterPresenter createPresenter() {
    return new PersonalCenterPresenter(getApp());
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_center_company_business;
  }

  @Override public void initUI() {
  }

  @Override public void initData() {
  }

  @Override public void onClickAuth() {
    startActivity(getFragmentIntent(82));
  }

  /**
   * Hides the banner first, then shows it again for an empty status, "1" or an unrecognised value.
   * "2", "3" and "4" only change tvAuthResult and leave the banner hidden; for example "3" sets
   * the result text and keeps the banner gone. A null argument changes nothing, including the
   * cached copies.
   */
  @Override public void isAuth(AuthenticationInfo authenticationInfo) {
    if (authenticationInfo != null) {
      String authStatus = authenticationInfo.authStatus;
      llyRenzhen.setVisibility(View.GONE);
      if (authStatus.isEmpty()) {
        llyRenzhen.setVisibility(View.VISIBLE);
        tvAuthResult.setText("未认证");
      } else {
        if (authStatus.equalsIgnoreCase("1")) {
          llyRenzhen.setVisibility(View.VISIBLE);
          tvAuthResult.setText("待审核");
        } else if (authStatus.equalsIgnoreCase("2")) {
          tvAuthResult.setText("审核中");
        } else if (authStatus.equalsIgnoreCase("3")) {
          tvAuthResult.setText("已认证");
        } else if (authStatus.equalsIgnoreCase("4")) {
          tvAuthResult.setText("不通过");
        } else {
          llyRenzhen.setVisibility(View.VISIBLE);
        }
      }
      // Stored in App so that the next onStart here begins from this status.
      App.getInstance().setAuthenticationInfo(authenticationInfo);
      this.authenticationInfo = authenticationInfo;
    }
  }

  @Override public void enterpriseSuccess(ResponseData<BasicinfoBean>
      basicinfoModel) {
    // On success the server's user name and avatar replace what onStart put in tvLogin and ivLogo,
    // whatever the userAssort.
    if (basicinfoModel.isSuccess()) {
      basicinfoBean = basicinfoModel.getData();
      tvLogin.setText(basicinfoBean.userName);
      Glide.with(context).load(basicinfoBean.headImgSrc).centerCrop()
          .bitmapTransform(new CropCircleTransformation(context))
          .placeholder(R.drawable.touxiang_img)
          .into(ivLogo);
    }
  }

  /**
   * The handler is bound by raw resource ids, while the switch below matches views by their R.id
   * names, so a case only fires if its view's id is in this list.
   */
  @OnClick({
      2131297544, 2131300239, 2131299915, 2131300414, 2131298304, 2131300132, 2131296796, 2131299804,
      2131298592, 2131298352, 2131298596, 2131298589, 2131298590, 2131298599, 2131298593, 2131298598,
      2131299891 })
  public void onViewClicked(View view) {
    //服务 预约记录 发布记录 邀请有礼
    loginBean = App.getLoginBean();
    // The login is re-read on every tap, so a login or logout since onStart is seen.
    switch (view.getId()) {
      case R.id.pcivInvite:
        ToastMaster.toast("对不起，功能尚未开放！");
        break;
      case R.id.pcivSetting:
        startActivity(getFragmentIntent(73));
        break;
      // Appointment records need a login; without one the login screen opens instead.
      case R.id.pcivAppointmentRecord:
        if (loginBean == null) {
          ToastMaster.toast("你还未登录");
          startLoginActivity();
          return;
        }
        startActivity(getFragmentIntent(1153));
        break;
      case R.id.pcivMyIssue:
        startActivity(getFragmentIntent(69));
        break;
      case R.id.pcivUserFaith:
        startActivity(getFragmentIntent(121));
        break;
      // When logged out this only shows a message and does not open login. A null trade or any of
      // "1" to "6" shows the not-yet-available message, and any other trade reaches break with no
      // effect.
      case R.id.pcivAskMe:
        if (loginBean == null) {
          ToastMaster.toast("对不起，您还没登录！");
          return;
        }
        String trade = loginBean.getTrade();
        if (trade == null) {
          ToastMaster.toast("对不起，功能尚未开放！");
          return;
        }
        if (trade.equalsIgnoreCase("1")) {
          ToastMaster.toast("对不起，功能尚未开放！");
          return;
        }
        if (trade.equalsIgnoreCase("2")) {
          ToastMaster.toast("对不起，功能尚未开放！");
          return;
        }
        if (trade.equalsIgnoreCase("3")) {
          ToastMaster.toast("对不起，功能尚未开放！");
          return;
        }
        if (trade.equalsIgnoreCase("4")) {
          ToastMaster.toast("对不起，功能尚未开放！");
          return;
        }
        if (trade.equalsIgnoreCase("5")) {
          ToastMaster.toast("对不起，功能尚未开放！");
          return;
        }
        if (trade.equalsIgnoreCase("6")) {
          ToastMaster.toast("对不起，功能尚未开放！");
          return;
        }
        break;
      // The avatar opens screen 277 when logged in and the login screen otherwise.
      case R.id.ivLogo:
        if (loginBean != null) {
          startActivity(getFragmentIntent(277));
        } else {
          ToastMaster.toast("你还未登录");
          startLoginActivity();
        }
        break;
      // Uses the auth info cached in onStart or isAuth. Once logged in, empty, "2" or "4" opens
      // screen 20481 and "3" opens screen 80, both with userType "4"; logged out, these prompt a
      // login. Status "1" shows the dialog; other values do nothing.
      case R.id.pcivMerchantAuth:

        // With no auth info cached yet, for example before the first isAuth answer, the tap is
        // ignored.
        if (authenticationInfo == null) {
          return;
        }
        String authStatus = authenticationInfo.authStatus;
        // Only the statuses that lead to a screen need a login, so "1" and unknown values skip
        // this check.
        if (loginBean == null && (authStatus.isEmpty() || authStatus.equalsIgnoreCase("2")
            || authStatus.equalsIgnoreCase("3") || authStatus.equalsIgnoreCase("4"))) {
          ToastMaster.toast("你还未登录");
          startLoginActivity();
          return;
        }
        if (authStatus.isEmpty()) {
          Bundle bundle = new Bundle();
          bundle.putString("userId", loginBean.getUserId());
          bundle.putString("userType", "4");
          Intent intent = getFragmentIntent(20481);
          intent.putExtras(bundle);
          startActivity(intent);
        } else {
          if (authStatus.equalsIgnoreCase("2")
              || authStatus.equalsIgnoreCase("4")) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", loginBean.getUserId());
            bundle.putString("userType", "4");
            Intent intent = getFragmentIntent(20481);
            intent.putExtras(bundle);
            startActivity(intent);
          } else if (authStatus.equalsIgnoreCase("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", loginBean.getUserId());
            bundle.putString("userType", "4");
            Intent intent = getFragmentIntent(80);
            intent.putExtras(bundle);
            startActivity(intent);
          } else if (authStatus.equalsIgnoreCase("1")) {
            getPresenter().showAddLabelDialog(context);
          }
        }
        break;
      // Only hides the banner; the next isAuth result can show it again.
      case R.id.tvCloseAuth:
        llyRenzhen.setVisibility(View.GONE);
        break;
      case R.id.tvAuth:
        getPresenter().showAddLabelDialog(context);

        break;
      // When the user is already logged in, the tap does nothing.
      case R.id.tvLogin:
        if (loginBean == null) {
          Intent fragmentIntent = getFragmentIntent(105);
          fragmentIntent.putExtra("key_SELECT_TYPE", false);
          startActivity(fragmentIntent);
        }
        break;
    }
  }

  /**
   * Opens the login screen (code 105) with key_SELECT_TYPE false, the same intent that the tvLogin
   * tap builds.
   */
  public void startLoginActivity() {
    Intent intent = getFragmentIntent(105);
    intent.putExtra("key_SELECT_TYPE", false);
    startActivity(intent);
  }

  /**
   * A null totalScore shows as 0, and a null levelName gets a fallback label. Only the first
   * medal, if there is one, fills tvName and ivIcon; with no medals those views keep their
   * previous content.
   */
  @Override public void getUserIntegral(ResponseData<Integral> integralResponseData) {
    if (integralResponseData.isSuccess()) {
      Integral integral = integralResponseData.getData();
      tvIntegral.setText("积分：" + (integral.totalScore == null ? "0" : integral.totalScore));
      Glide.with(context).load(integral.levelIcon).centerCrop()
          .bitmapTransform(new CropCircleTransformation(context))
          .placeholder(R.drawable.dengji_icon_lanxing)
          .into(ivLevelIcon);
      tvLevelName.setText(integral.levelName == null ? "无星" : integral.levelName);
      if (integral.medals != null && integral.medals.size() > 0) {
        tvName.setText(integral.medals.get(0).name == null ? "无星" : integral.medals.get(0).name);
        Glide.with(context).load(integral.medals.get(0).icon).centerCrop()
            .bitmapTransform(new CropCircleTransformation(context))
            .placeholder(R.drawable.dengji_icon_lanxing)
            .into(ivIcon);
      }
    }
  }

  /**
   * The progress, completion and error callbacks are empty, so a failed request changes nothing on
   * screen.
   */
  @Override public void showProgress() {

  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }

  /**
   * onStart fetches points only when logged in, so after a logout this resets the points text that
   * an earlier login filled.
   */
  @Override public void onResume() {
    super.onResume();
    if (App.getLoginBean() == null) {
      tvIntegral.setText("积分：0");
    }
  }
}
