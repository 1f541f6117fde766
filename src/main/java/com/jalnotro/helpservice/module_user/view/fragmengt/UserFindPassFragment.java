/*
 * Drives the first step of password recovery. The user types an account, and once it has at least
 * 8 characters the next button is marked selected; tapping next then asks the presenter to send a
 * verification code. The presenter reports back through the view callbacks:
 * sendUserVerifyCodeResult reads sendType and sendValue from the reply and opens the next screen
 * with the account and a RegisterNeedInfoBean. A separate image-check path runs getImgCode, which
 * shows a slider popup at a decoded position, then sends the popup's encoded answer for
 * validation, and validImgCode opens the code-entry screen. The fields account and imgCode carry
 * values between these callbacks.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.bean.RegisterNeedInfoBean;
import com.jalnotro.helpservice.module_user.imp.UserFindPassView;
import com.jalnotro.helpservice.module_user.presenter.UserFindPassPresenter;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.view.view.UserBaseDialog;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.NetworkUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFindPassFragment extends BaseFragment<UserFindPassView, UserFindPassPresenter> implements UserFindPassView {


  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.etPhone)
  EditText etPhone;
  @BindView(R.id.tvHine)
  TextView tvHine;
  @BindView(R.id.tvNext)
  TextView tvNext;

  /**
   * account is read from the input on every next() tap and reused later by image validation and
   * the screen extras; societytype and countryCode stay at these defaults and go out with requests
   * and extras.
   */
  private String imgCode, account, societytype = "1", countryCode = "86", mobile, email;
  /**
   * Set to 0 when the reply's sendType is mobile and 1 when it is email; any other sendType leaves
   * the earlier value, which starts at 0.
   */
  private int accountType;
  private VerifyPopWin verifyPopWin;

  @Override
  public int getRootViewId() {
    return R.layout.fragment_user_find_pass;
  }

  @Override
  public void initUI() {

    RxView.clicks(ivBack).subscribe(v -> finish());
    RxView.clicks(tvNext).subscribe(v -> next());
  }

  @Override
  public void initData() {
    tvTitle.setText("找回密码");
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit resets the hint view with an empty message before the length check runs.
        TextUtil.showShakeView(tvHine, "", false);
        // next() checks only this selected state, so 8 characters is the minimum; for example, a
        // 7-character entry leaves the button unselected and a tap sends nothing.
        if (s.length() >= 8) {
          tvNext.setSelected(true);
        } else {
          tvNext.setSelected(false);
        }
        // Passes true because typing happens in the focused field; the icon still goes away when
        // the text trims to empty.
        setDeleteIcon(true, etPhone);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always removes the delete icon, while gaining focus shows it only if there
        // is non-blank text.
        setDeleteIcon(hasFocus, etPhone);
      }
    });
  }

  /**
   * 设置右侧删除按钮
   */
  public void setDeleteIcon(boolean hasFocus, EditText editText) {
    // The icon appears only when the caller reports focus and the trimmed text is non-empty; for
    // example, text of two spaces gets no icon.
    if (hasFocus && !TextUtils.isEmpty(editText.getText().toString().trim())) {
      editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
              context.getResources().getDrawable(R.drawable.input_del), null);
    } else {

      editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }

  public void next() {
    // The account is captured before the gate check, so it is refreshed even when the button is
    // unselected and nothing is sent.
    account = etPhone.getText().toString();
    if (tvNext.isSelected()) {
      setDeleteIcon(false, etPhone);
      // The network check runs before the loading dialog opens, so an offline tap shows only the
      // hint and leaves no spinner open.
      if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
        TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
        return;
      }
      showDelayLoading("请稍后...", true);
      // The reply arrives in sendUserVerifyCodeResult, which closes this loading dialog.
      getPresenter().sendUserVerifyCode(account, societytype);
    }

  }

  private void showVerifyPopWin(int location, List<String> verifImgs) {
    // Each call builds a new popup and replaces the old reference. The popup's answer string is
    // Base64-encoded through DESUtil and then validated together with the current account, and the
    // reply comes to validImgCode.
    verifyPopWin = new VerifyPopWin(getActivity(), (string) -> {
      showDelayLoading("正在验证，请稍后...", true);
      string = DESUtil.base64EncodeToString(string);
      getPresenter().validImgCode(string, account);
    });
    verifyPopWin.setBlockLocation(location, 200, verifImgs);
    verifyPopWin.showPopupWindow();
  }

  private void showDialog(CheckRegisterBean checkRegisterBean) {
    String pingpai = "";
    if (checkRegisterBean.getOpenPlatform().equals("1"))
      pingpai = "微信";
    else if (checkRegisterBean.getOpenPlatform().equals("2"))
      pingpai = "支付宝";
    else if (checkRegisterBean.getOpenPlatform().equals("3"))
      pingpai = "QQ";
    else if (checkRegisterBean.getOpenPlatform().equals("4"))
      pingpai = "新浪微博";
    UserBaseDialog userBaseDialog = new UserBaseDialog(getActivity(), new UserBaseDialog.SeleteListener() {
      @Override
      public void doLeftClick() {

      }

      @Override
      public void doRightClick() {
        finish();
      }
    });
    if (checkRegisterBean.getOpenPlatform().equals("5")) {

      userBaseDialog.setContent("你可以用昵称为" + checkRegisterBean.getOpenNickName() + "的Apple ID授权登录，登录后在设置中修改密码");
      userBaseDialog.setLeftTextAndColor("", getActivity().getResources().getColor(R.color.color_222222));
      userBaseDialog.setRightTextAndColor("确定", getActivity().getResources().getColor(R.color.color_4f5fff));
    } else {

      userBaseDialog.setContent("你可以用昵称为" + checkRegisterBean.getOpenNickName() + "的" + pingpai + "授权登录，登录后在设置中修改密码");
      userBaseDialog.setLeftTextAndColor("取消", getActivity().getResources().getColor(R.color.color_222222));
      userBaseDialog.setRightTextAndColor("第三方登录", getActivity().getResources().getColor(R.color.color_4f5fff));
    }
    userBaseDialog.show();
  }


  @Override
  public void showProgress() {

  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public UserFindPassPresenter createPresenter() {
    return new UserFindPassPresenter(getApp());
  }

  @Override
  public void getImgCode(ResponseData<ImgCodeBean> newsdata) {
    closeDelayLoading();
    if (newsdata.isSuccess()) {
      imgCode = newsdata.getData().imgCode;
      List<String> verifImgs = newsdata.getData().verifImgs;
      showVerifyPopWin(Integer.parseInt(new String(DESUtil.base64decode(imgCode))),verifImgs);
      TextUtil.showShakeView(tvHine, "", true);
    } else {
      TextUtil.showShakeView(tvHine, newsdata.getMsg(), true);
    }
  }

  @Override
  public void validImgCode(ResponseData<ImgCodeBean> newsdata) {
    closeDelayLoading();
    if (newsdata.isSuccess()) {
      Intent intent = getFragmentIntent(21250);
      intent.putExtra("countryCode", countryCode);
      intent.putExtra("phone", account);
      intent.putExtra("imgCode", imgCode);
      intent.putExtra("type", "找回密码");
      startActivity(intent);
      TextUtil.showShakeView(tvHine, "", true);
    } else {
      TextUtil.showShakeView(tvHine, newsdata.getMsg(), true);
      imgCode = newsdata.getData().imgCode;

    }
  }

  @Override
  public void sendUserVerifyCodeResult(ResponseData<Object> newsdata) {
    closeDelayLoading();
    if (newsdata.isSuccess()) {
      // getData() is turned back into text with toString() and reparsed with org.json. optString
      // returns an empty string for a missing key, so an unknown sendType leaves accountType and
      // the contact fields unchanged.
      String jsonString = newsdata.getData().toString();
      try {
        JSONObject jsonObject = new JSONObject(jsonString);
        String sendType = jsonObject.optString("sendType");
        String sendValue = jsonObject.optString("sendValue");
        if ("mobile".equals(sendType)) {
          mobile = sendValue;
          accountType = 0;
        } else if ("email".equals(sendType)) {
          accountType = 1;
          email = sendValue;
        }

        RegisterNeedInfoBean bean=new RegisterNeedInfoBean();
        bean.setAccountType(accountType);
        // Only the contact that matches accountType is copied into the bean; for example, sendType
        // email with sendValue X gives accountType 1, sets email to X and leaves mobile unset.
        if(accountType==0)
          bean.setMobile(mobile);
        else if(accountType==1)
          bean.setEmail(email);

        Intent intent = getFragmentIntent(21257);
        intent.putExtra("type", "找回密码");
        intent.putExtra("registerBean", bean);
        intent.putExtra("account", account);
        startActivity(intent);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      // A failed send shows the server message in the hint, and the user stays on this screen.
      TextUtil.showShakeView(tvHine, newsdata.getMsg(), true);
    }
  }

  @Override
  public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> data) {

  }

  @Override
  public void queryMembersListByAccountResult(ResponseData<JsonObject> data) {

  }

  @Override
  public void getTemporaryPasswordResult(ResponseData<JsonObject> data) {

  }
}
