/*
 * Creates a sub-account under the logged-in user. initUI wires the save button, which reads the
 * form, checks the required fields and calls the presenter with the parent user id. getDataSuccess
 * reports a failure through the loading view. On success it calls successResult, which shows a
 * dialog that either closes this screen or opens an auth screen for the new account.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.StringUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddSubAccount;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.AddAccountPresenter;
import com.jalnotro.helpservice.mvp.view.IAddSubAccountView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class AddAccountFragment extends BaseFragment<IAddSubAccountView, AddAccountPresenter>
    implements IAddSubAccountView{
  @BindView(R.id.ivBlack) ImageView mIvBlack;
  @BindView(R.id.tvTitle) TextView mTvTitle;
  @BindView(R.id.tvRight) TextView mTvRight;//编辑按钮
  @BindView(R.id.tvRight2) TextView mTvRight2;
  @BindView(R.id.tvSave) TextView mTvSave;//保存按钮
  @BindView(R.id.edt_name) EditText edtName;
  @BindView(R.id.radioButton1) RadioButton radioButton1;
  @BindView(R.id.radioButton2) RadioButton radioButton2;
  @BindView(R.id.rg_sex) RadioGroup rgSex;
  @BindView(R.id.edt_position) EditText edtPosition;
  @BindView(R.id.edt_worknum) EditText edtWorknum;
  @BindView(R.id.edt_phone) EditText edtPhone;
  @BindView(R.id.edt_account) EditText edtAccount;
  @BindView(R.id.edt_password) EditText edtPassword;

  /**
   * Defaults to "1" and changes only when the radio group reports a new check.
   */
  String sex = "1";
  /**
   * Set in initUI. successResult uses it to inflate the success dialog, so it depends on initUI
   * having run first.
   */
  private LayoutInflater mInflater;

  /**
   * The bundle is empty, because this screen needs no input id.
   */
  public static AddAccountFragment newInstance() {
    Bundle bundle = new Bundle();
    AddAccountFragment accountAddFragment = new AddAccountFragment();
    accountAddFragment.setArguments(bundle);
    return accountAddFragment;
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_personal_center_account_add;
  }

  @Override public void initUI() {
    mInflater = LayoutInflater.from(context);
    RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
    // throttleFirst ignores repeat taps within one second. A user who is not logged in gets a
    // toast and nothing is sent. Name, phone, account and password are required, checked in that
    // order, while position and work number may be empty.
    RxView.clicks(mTvSave).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      LoginBean loginBean = App.getInstance().getLoginBean();
      if (loginBean == null) {
        ToastMaster.toast("对不起，您还没登录！");
        return;
      }
      String userId = loginBean.getUserId();
      String name = edtName.getText().toString().trim();
      String post = edtPosition.getText().toString().trim();
      String workNum = edtWorknum.getText().toString().trim();
      String phonum = edtPhone.getText().toString().trim();
      String accout = edtAccount.getText().toString().trim();
      String pwd = edtPassword.getText().toString().trim();
      //validation
      if (StringUtils.isEmpty(name)){
        ToastMaster.toast("对不起，你未输入姓名！");
        return;
      }

      if (StringUtils.isEmpty(phonum)){
        ToastMaster.toast("对不起，你未输入手机号！");
        return;
      }
      if (StringUtils.isEmpty(accout)){
        ToastMaster.toast("对不起，你未输入账号！");
        return;
      }
      if (StringUtils.isEmpty(pwd)){
        ToastMaster.toast("对不起，你未输入密码！");
        return;
      }
      showDelayLoading("正在添加...", true);
      // The logged-in user's id goes first, as the parent of the new account.
      getPresenter().addSubAccountSuccess(userId, name, sex, post, workNum, phonum, accout, pwd);
    });
    rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioButton1) {
          sex = "1";
        }else if(checkedId == R.id.radioButton2){
          sex = "0";
        }
      }
    });
  }

  /**
   * The close icon dismisses the dialog and also finishes this screen. The auth link dismisses the
   * dialog without finishing, after starting fragment intent 89 with the new account's id under
   * "subAccountId".
   */
  public void successResult(AddSubAccount addSubAccount) {
    View view = mInflater.inflate( R.layout.dialog_create_account_succeed, null);
    AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
            .setView(view)   //自定义布局
            .create();
    // A tap outside does not dismiss the dialog, so the user must choose one of the two actions.
    dialog.setCanceledOnTouchOutside(false);

    TextView tcAuth = view.findViewById(R.id.tvAuth);
    view.findViewById(R.id.ivClose).setOnClickListener(v -> {
      dialog.dismiss();
      finish();
    });
    tcAuth.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putString("subAccountId",addSubAccount.accountId);
      Intent intent = getFragmentIntent(89);
      intent.putExtras(bundle);
      startActivity(intent);
      dialog.dismiss();
    });
    dialog.show();

  }

  @Override public void onCompleted() {

  }

  /**
   * A failed request clears the loading view with a fixed message for 600 ms.
   */
  @Override public void onError(Throwable e) {
    closeDelayLoading("添加失败！",600);
  }

  @Override public void showProgress() {

  }

  @Override public void initData() {
    mTvTitle.setText("添加子账号");
    mTvRight.setVisibility(View.GONE);
  }

  @Override public AddAccountPresenter createPresenter() {
    return new AddAccountPresenter(getApp());
  }

  /**
   * On failure the server message is shown if there is one, otherwise a fixed fallback, each for
   * 600 ms.
   */
  @Override public void getDataSuccess(ResponseData<AddSubAccount> responseData) {
    if(responseData.isSuccess()){
      closeDelayLoading();
      successResult(responseData.getData());
    }else {
      if (responseData.getMsg().isEmpty()){
        closeDelayLoading("添加失败！",600);
      }else {
        closeDelayLoading(responseData.getMsg(),600);
      }

    }
  }
}
