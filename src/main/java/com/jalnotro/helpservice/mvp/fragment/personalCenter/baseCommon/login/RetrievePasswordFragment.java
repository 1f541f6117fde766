/*
 * Lets a user who forgot the password start recovery from a mobile number or an account name. The
 * input is prefilled from the "mobile" extra, and tvLogin is enabled only at 8 to 11 characters.
 * On click, an 11-character entry goes straight to sendVerifyCode, while any other length is first
 * checked with registerCheckRegister. A registered account with a bound mobile then requests a
 * code for that mobile, and one without a bound mobile is offered third-party login in a dialog. A
 * successful code request opens the next screen with the mobile, the country code and a type flag.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.RetrievePasswordPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRetrievePasswordView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

/**
 * 忘记密码
 */

public class RetrievePasswordFragment extends BaseFragment<IRetrievePasswordView, RetrievePasswordPresenter> implements IRetrievePasswordView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etMobile)
    DrawableEditText etMobile;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvHine)
    TextView tvHine;
    /**
     * Holds the value from the launching intent; it is only used to prefill the input.
     */
    private String mobile;
    public static RetrievePasswordFragment newInstance() {
        Bundle args = new Bundle();
        RetrievePasswordFragment fragment = new RetrievePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initUI() {
        //返回
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        etMobile.setOnDrawableRightListener(() -> etMobile.setText(""));
        // The length test uses the untrimmed text. For example, "13800000000" (11 characters)
        // requests a code directly, while "user1234" (8 characters) is first checked for
        // registration using the trimmed value. Loading is shown before either request and closed
        // in the matching result callback.
        RxView.clicks(tvLogin).subscribe(aVoid -> {
            if (tvLogin.isSelected()) {
                showDelayLoading("加载中...", true);
                if(etMobile.getText().toString().length()!=11){
                    //不是11位手机号，按账号校验是否注册
                    getPresenter().registerCheckRegister("1", etMobile.getText().toString().trim());
                }else {
                    getPresenter().sendVerifyCode(etMobile.getText().toString().trim());
                }
            } else {
                ToastMaster.toast("请输入正确的邦族账号/手机号码");
            }
        });

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables the button for 8 to 11 characters inclusive, so 7 or 12 characters
                // disable it; the characters themselves are not checked here.
                if (charSequence.toString().length()<=11&&charSequence.toString().length()>=8) {
                    tvLogin.setSelected(true);
                } else {
                    tvLogin.setSelected(false);
                }
                // The clear icon shows only while there is text, to match the right-drawable
                // listener set above.
                if (charSequence.toString().length() == 0) {
                    etMobile.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                } else {
                    etMobile.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            context.getResources().getDrawable(R.drawable.input_del),
                            null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        // Expects a non-null "mobile" extra, since its length is read to put the cursor at the end
        // of the prefilled text.
        mobile = getIntent().getStringExtra("mobile");
        etMobile.setText(mobile);
        etMobile.setSelection(mobile.length());
        tvTitle.setText("设置密码");
        // This later call sets the title that is shown.
        tvTitle.setText("找回登录密码");
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_retrieve_pwd;
    }

    @Override
    public RetrievePasswordPresenter createPresenter() {
        return new RetrievePasswordPresenter(getApp());
    }

    /**
     * These callbacks do nothing; loading is opened with showDelayLoading and closed in the result
     * callbacks below.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * 发送验证码消息
     */
    @Override
    public void sendVerifyCodeSuccess(ResponseData<RetrievePasswordBean> data) {
        // On success, the mobile and country code passed on are read from the returned bean, not
        // from the typed text. The intent comes from getFragmentIntent(832) and also carries type
        // "2". On failure, the server message is shown in the hint.
        if (data.isSuccess()) {
            closeDelayLoading();
            tvHine.setVisibility(View.INVISIBLE);
            RetrievePasswordBean retrievePasswordBean = data.getData();
            String phoneNumber = retrievePasswordBean.getMobile();
            Intent intent = getFragmentIntent(832);
            intent.putExtra("mobile", phoneNumber);
            intent.putExtra("countryCode", retrievePasswordBean.getCountryCode());
            intent.putExtra("type", "2");
            startActivity(intent);
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(data.getMsg());
            closeDelayLoading();
        }
    }

    //判断当前账号是否注册（若已注册，发送验证码，若未注册显示未注册）
    @Override
    public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> data) {
        // Loading is closed first for every outcome, including the case where a code request
        // follows.
        closeDelayLoading();
        // A failed response shows the server message in the hint.
        if (data.isSuccess()) {
            // Only a register value of "1" continues; any other value shows the not-registered
            // toast.
            if ("1".equals(data.getData().getRegister())) {
                if (data.getData().getMobile() != null) {//已绑定手机号，发送验证码
                    getPresenter().sendVerifyCode(data.getData().getMobile());
                }else {
                    // Maps the openPlatform codes "1" to "4" to platform names, so "2" gives 支付宝;
                    // any other code keeps the generic 第三方 label.
                    String openPlatform = data.getData().getOpenPlatform();
                    String platform = "第三方";
                    switch (openPlatform) {
                        case "1":
                            platform = "微信";
                            break;
                        case "2":
                            platform = "支付宝";
                            break;
                        case "3":
                            platform = "腾讯QQ";
                            break;
                        case "4":
                            platform = "新浪微博";
                            break;
                    }
                    //没有绑定手机号，提示用第三方昵称授权登录
                    showOrderLoginRemindDialog(data.getData().getOpenNickName(),platform);
                }



            } else {
                ToastMaster.toast("未注册");
            }
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(data.getMsg());
        }
    }
    /**
     * Builds a reminder from dialog_remind with the title hidden, and its text names the nickname
     * and the platform. Cancel only dismisses the dialog. The third-party login button dismisses
     * it and also finishes this screen.
     */
    private void showOrderLoginRemindDialog(String name ,String platform) {
        View parent = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);

        AlertDialog alertDialog = DialogUtils.showDialog(context, parent);
        TextView tvTitle = (TextView) parent.findViewById(R.id.tvTitle);
        TextView tvCancel = (TextView) parent.findViewById(R.id.tvCancel);
        TextView tvOk = (TextView) parent.findViewById(R.id.tvOk);
        TextView tvRemind = (TextView) parent.findViewById(R.id.tvRemind);
        tvTitle.setVisibility(View.GONE);
        tvRemind.setText("你可以用昵称为“"+ name +"”的"+ platform +"授权登录，登录后在设置中修改密码");
        tvRemind.setGravity(Gravity.START);
        tvCancel.setText("取消");
        tvOk.setText("第三方登录");
        // The dialog is shown before the click handlers are attached; both handlers capture
        // alertDialog so they can dismiss it.
        alertDialog.show();
        RxView.clicks(tvCancel).subscribe(aVoid -> {
          alertDialog.dismiss();
        });
        RxView.clicks(tvOk).subscribe(aVoid -> {
            alertDialog.dismiss();
            finish();
        });
    }
}
