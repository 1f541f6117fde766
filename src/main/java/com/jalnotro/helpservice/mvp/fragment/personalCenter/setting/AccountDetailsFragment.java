/*
 * Shows one sub-account's details, lets the user switch them into an edit mode, checks the inputs
 * and sends the changes through the presenter. initData asks the presenter for the details of the
 * id stored in the arguments, and getDetailSuccess fills the form and keeps the returned bean
 * along with its sex, status and auth status codes. The right header button turns edit mode on,
 * then runs validation, which writes the form back into that same bean before editSubInfo is
 * called. editResult then closes the loading view and, on success, makes the form read-only again.
 * The auth row opens one of two screens chosen by the auth status.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.StringUtils;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.AccountDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.IAccountDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class AccountDetailsFragment extends BaseFragment<IAccountDetailsView, AccountDetailsPresenter>
    implements IAccountDetailsView {
  @BindView(R.id.ivBlack) ImageView mIvBlack;
  @BindView(R.id.tvTitle) TextView mTvTitle;
  @BindView(R.id.tvRight) TextView mTvRight;//编辑按钮
  @BindView(R.id.tvRight2) TextView mTvRight2;
  @BindView(R.id.switch1) Switch mSwitch1;
  @BindView(R.id.tvSave) TextView mTvSave;//保存按钮
  @BindView(R.id.llyAccountAuth) LinearLayout mLlyAccountAuth;
  @BindView(R.id.llContain) LinearLayout llContain;
  @BindView(R.id.edt_name) EditText edtName;
  @BindView(R.id.radioButton1) RadioButton radioButton1;
  @BindView(R.id.radioButton2) RadioButton radioButton2;
  @BindView(R.id.rg_sex) RadioGroup rgSex;
  @BindView(R.id.edt_position) EditText edtPosition;
  @BindView(R.id.edt_worknum) EditText edtWorknum;
  @BindView(R.id.edt_phone) EditText edtPhone;
  @BindView(R.id.edt_email) EditText edtEmail;
  @BindView(R.id.edt_account) EditText edtAccount;
  @BindView(R.id.edt_password) EditText edtPassword;
  @BindView(R.id.edt_authstatus) EditText edtAuthstatus;
  @BindView(R.id.ll_pwd) LinearLayout llpwd;



  /**
   * Codes held as strings. sex is "1" or "0" from the radio group and status is "1" or "0" from
   * the switch. authStatus comes only from the loaded details and decides whether the name can be
   * edited and which screen the auth row opens.
   */
  String authStatus = null, sex = null,status = null;
  /**
   * Stays null until getDetailSuccess runs. validation refuses to submit while it is null, and it
   * writes the edited values into this same object before it is handed to editSubInfo.
   */
  BasicinfoBean basicinfoBean;
  /**
   * Holds the id from the latest newInstance call. Each instance reads its own id from the
   * arguments bundle instead.
   */
  static String subAccountId;

  /**
   * The id goes into the arguments under "subAccountId", the key that initData and the auth row
   * read back through getArguments.
   */
  public static AccountDetailsFragment newInstance(String subAccountId) {
    AccountDetailsFragment.subAccountId = subAccountId;
    Bundle bundle = new Bundle();
    bundle.putString("subAccountId", subAccountId);
    AccountDetailsFragment accountDetailsFragment = new AccountDetailsFragment();
    accountDetailsFragment.setArguments(bundle);
    return accountDetailsFragment;
  }

  @Override public int getRootViewId() {
    return R.layout.fragment_personal_center_account_details;
  }
  /**
   * Sets each editable control one by one. The account, password and email fields are not touched
   * here. The auth status check runs after the general toggle, so an account with status "3" keeps
   * its name locked even in edit mode.
   */
  private void setAllViewEnable(ViewGroup viewGroup, boolean bool){
      radioButton1.setEnabled(bool);
      radioButton2.setEnabled(bool);
      edtPosition.setEnabled(bool);
      edtWorknum.setEnabled(bool);
      edtPhone.setEnabled(bool);
    mSwitch1.setEnabled(bool);
    edtName.setEnabled(bool);

    if(authStatus!=null&&authStatus.equalsIgnoreCase("3")){
        edtName.setEnabled(false);
      }

  }

  @Override public void initUI() {
    // The form starts read-only, and only the right header button turns editing on.
    setAllViewEnable(llContain,false);

    RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
    // Switch has no effect until edit mode enables it. Android also calls this listener when
    // getDetailSuccess changes the state with setChecked, so loading a status other than blank or
    // "0" also shows the centered custom toast.
    mSwitch1.setOnCheckedChangeListener((button, isChecked) -> {
      if(isChecked){
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_toase, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        status = "1";
      }else{
        status = "0";
      }
    });
    // Also fires when getDetailSuccess checks a button. A blank sex from the server checks
    // radioButton1, and this listener then turns sex into "1".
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
    // throttleFirst drops any further clicks within one second of the first. The dialog only
    // copies the trimmed text into edtPassword, and nothing is sent until the next submit.
    // Submitting an empty dialog clears the field.
    RxView.clicks(llpwd).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      View view = LayoutInflater.from(context)
              .inflate(R.layout.dialog_setpwd, null);
      AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog)
              .setView(view)   //自定义布局
              .create();
      dialog.setCanceledOnTouchOutside(false);
      EditText edtNewpwd = view.findViewById(R.id.edt_newpwd);
      view.findViewById(R.id.ivClose).setOnClickListener(v -> {
        dialog.dismiss();
      });
      view.findViewById(R.id.tvSubmit).setOnClickListener(v -> {
        String newPwd = edtNewpwd.getText().toString().trim();
        edtPassword.setText(""+newPwd);
        dialog.dismiss();
      });

      dialog.show();

    });
    // Routing: null, empty, "1", "2" or "4" opens fragment intent 1282, "3" opens 1281, and any
    // other value does nothing. Both pass the argument id as userId with userType "4".
    RxView.clicks(mLlyAccountAuth).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
      // 2:审核中, 3:已审核, 1待审核, 4.未通过
      if (authStatus == null || authStatus.isEmpty() || authStatus.equalsIgnoreCase("1")
              || authStatus.equalsIgnoreCase("2") || authStatus.equalsIgnoreCase("4")) {

        Bundle bundle = new Bundle();
        bundle.putString("userId", getArguments().getString("subAccountId"));
        bundle.putString("userType","4");
        Intent intent = getFragmentIntent(1282);
        intent.putExtras(bundle);
        startActivity(intent);
      } else if (authStatus.equalsIgnoreCase("3")) {

        Bundle bundle = new Bundle();
        bundle.putString("userId", getArguments().getString("subAccountId"));
        bundle.putString("userType","4");
        Intent intent = getFragmentIntent(1281);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });






    // The displayed label holds the mode. The first click changes "编辑" to "完成" and enables the
    // form. Later clicks validate and submit, and the label stays "完成" until a successful
    // editResult sets it back.
    mTvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mTvRight.getText().equals("编辑")) {
          mTvRight.setText("完成");
          setAllViewEnable(llContain,true);

        } else if (mTvRight.getText().equals("完成")) {
          if(validation()){
            showDelayLoading("正在提交...", false);
            getPresenter().editSubInfo(basicinfoBean);
          }

        }
      }
    });


  }


  /**
   * Checks name, position, work number, phone and account in that order, and stops at the first
   * empty one with a toast. The password may be empty. Only after these checks does it require
   * loaded details, then it copies the values into basicinfoBean. status is read from the switch
   * itself, not from the status field.
   */
  private boolean validation(){
    String name = edtName.getText().toString().trim();
    String post = edtPosition.getText().toString().trim();
    String workNum = edtWorknum.getText().toString().trim();
    String phone = edtPhone.getText().toString().trim();
    String pwd = edtPassword.getText().toString().trim();
    String account = edtAccount.getText().toString().trim();
    if(name.isEmpty()){
      ToastMaster.toast("对不起，姓名不能为空！");
      return false;
    }
    if(post.isEmpty()){
      ToastMaster.toast("对不起，职务不能为空！");
      return false;
    }
    if(workNum.isEmpty()){
      ToastMaster.toast("对不起，工号不能为空！");
      return false;
    }
    if(phone.isEmpty()){
      ToastMaster.toast("对不起，手机号不能为空！");
      return false;
    }
    if(account.isEmpty()){
      ToastMaster.toast("对不起，账号不能为空！");
      return false;
    }

    if(basicinfoBean==null){
      ToastMaster.toast("对不起，数据尚未加载完成！");
      return false;
    }
    basicinfoBean.sex = sex;
    basicinfoBean.realName = name;
    basicinfoBean.position = post;
    basicinfoBean.empNo = workNum;
    basicinfoBean.mobile = phone;
    basicinfoBean.userName = account;
    basicinfoBean.password = pwd==null?"":pwd;
    basicinfoBean.status =mSwitch1.isChecked()?"1":"0";
      return true;

  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }

  @Override public void showProgress() {

  }

  @Override public void initData() {
    mTvTitle.setText("子账号详情");
    mTvRight.setVisibility(View.VISIBLE);
    mTvRight.setText("编辑");
    mTvSave.setVisibility(View.GONE);
    mLlyAccountAuth.setVisibility(View.VISIBLE);
    showDelayLoading("正在加载数据···",true);
    // The user type "4" is the same one the auth row passes on.
    getPresenter().getUserDetails( getArguments().getString("subAccountId"),"4");
  }

  @Override public AccountDetailsPresenter createPresenter() {
    return new AccountDetailsPresenter(getApp());
  }

  /**
   * Null text fields become "". Auth status maps blank or "1" to 待审核, "2" to 审核中, "3" to 已审核 and
   * "4" to 未通过. Any other code leaves the text unchanged, though it is still stored in authStatus.
   */
  @Override public void getDetailSuccess(ResponseData<BasicinfoBean> data) {
    closeDelayLoading();
    if (data.isSuccess()) {
      closeDelayLoading();
      basicinfoBean = data.getData();
      edtName.setText(""+(basicinfoBean.realName==null?"":basicinfoBean.realName));
      edtPosition.setText(""+(basicinfoBean.position==null?"":basicinfoBean.position));
      edtWorknum.setText(""+(basicinfoBean.empNo==null?"":basicinfoBean.empNo));
      edtPhone.setText(""+(basicinfoBean.mobile==null?"":basicinfoBean.mobile));
      edtAccount.setText(basicinfoBean.userName);


      sex = basicinfoBean.sex;
      authStatus = basicinfoBean.authStatus;
      status = basicinfoBean.status;

      // A blank or "1" sex checks the first button, and any other value checks the second.
      if(StringUtils.isBlank(sex)||sex.equalsIgnoreCase("1")){
        radioButton1.setChecked(true);
      }else{
        radioButton2.setChecked(true);
      }
      if(StringUtils.isBlank(status)||status.equalsIgnoreCase("0")){
        mSwitch1.setChecked(false);
      }else{
        mSwitch1.setChecked(true);
      }
      if(StringUtils.isBlank(authStatus)||authStatus.equalsIgnoreCase("1")){
        edtAuthstatus.setText("待审核");
      }else if(StringUtils.isBlank(authStatus)||authStatus.equalsIgnoreCase("2")){
        edtAuthstatus.setText("审核中");
      }else if(StringUtils.isBlank(authStatus)||authStatus.equalsIgnoreCase("3")){
        edtAuthstatus.setText("已审核");
      }else if(StringUtils.isBlank(authStatus)||authStatus.equalsIgnoreCase("4")){
        edtAuthstatus.setText("未通过");
      }
    } else {
      closeDelayLoading("获取失败！",200);
    }
  }

  /**
   * On failure the label stays "完成" and the fields stay enabled, so the user can correct them and
   * submit again.
   */
  @Override public void editResult(ResponseData data) {
    if(data.isSuccess()){
      closeDelayLoading("修改成功！",600);
      mTvRight.setText("编辑");
      setAllViewEnable(llContain,false);
    }else{
      closeDelayLoading(""+data.getMsg(),600);
    }
  }
}
