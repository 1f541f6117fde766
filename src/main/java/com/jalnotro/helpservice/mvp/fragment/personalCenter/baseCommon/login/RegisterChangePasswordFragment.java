/*
 * Lets the user set a new password for the mobile number passed in the "mobile" intent extra. A
 * text watcher checks each edit against REGEX_LOGIN_PASSWORD and marks tvLogin selected when the
 * text matches. A tap on tvLogin starts resetPassword only in that state, and resetPasswordSuccess
 * then either restarts login and finishes every activity or shows the server's message. An eye
 * icon toggles whether the password is shown as plain text.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.RegisterChangePasswordPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRegisterChangePasswordView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.concurrent.TimeUnit;

/**
 * @description：修改密码Fragment
 **/

public class RegisterChangePasswordFragment extends BaseFragment<IRegisterChangePasswordView, RegisterChangePasswordPresenter> implements IRegisterChangePasswordView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    //是否点开密码显示
    private boolean eyeOpen;

    /**
     * Read in initData and passed unchanged to resetPassword; it may be null when the extra is
     * absent.
     */
    private String mobile;

    //正则 字母和数字的组合
    public static final String REGEX_LOGIN_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

    public static RegisterChangePasswordFragment newInstance() {
        Bundle bundle = new Bundle();
        RegisterChangePasswordFragment fragment = new RegisterChangePasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_change_password;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(avoid -> {
            finish();
        });
        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(avoid -> {
            // Selection is set only by the watcher when the text matches the regex, so it stands
            // for "password valid". The matched text has no spaces, so trim leaves it unchanged.
            if (tvLogin.isSelected()) {
                String trim = etPwd.getText().toString().trim();
                showDelayLoading("加载中...", true);
                getPresenter().resetPassword("86", mobile, trim);
            } else {
                //密码输入有误
                ToastMaster.toast("请输入6~20位数的密码");
            }
        });
        //显示隐藏控制
        RxView.clicks(ivPwdShow).subscribe(avoid -> {
            if (eyeOpen) {
                // Changing the transformation moves the cursor, so it is put back at the end in
                // both branches.
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_bukeshi);
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = false;
            } else {
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_keshi);
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = true;
            }
        });
    }

    @Override
    public void initData() {
        mobile = getIntent().getStringExtra("mobile");
        tvTitle.setText("设置密码");
        // Masks the middle four digits only for exactly 11 characters; for example "12345678901"
        // shows as "123 **** 8901".
        if (mobile != null && mobile.length() == 11) {
            tvPhone.setText(mobile.substring(0, 3) + " **** " + mobile.substring(7));
        }
        //点击事件删除
        etPwd.setOnDrawableRightListener(() -> {
            etPwd.setText("");
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole text on every change, so the hint and the button state always
                // follow the latest input.
                if (s.toString().matches(REGEX_LOGIN_PASSWORD)) {
                    tvHine.setVisibility(View.INVISIBLE);
                    tvLogin.setSelected(true);
                } else {
                    tvHine.setVisibility(View.VISIBLE);
                    tvHine.setText("请输入6-20位数字和字母的组合");
                    tvLogin.setSelected(false);
                }
                // The delete icon is shown only while the box has text.
                if (s.toString().length() == 0) {
                    etPwd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    etPwd.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public RegisterChangePasswordPresenter createPresenter() {
        return new RegisterChangePasswordPresenter(getApp());
    }

    @Override
    public void resetPasswordSuccess(ResponseData data) {
        // On success the hint is hidden, the login screen is started, and the activity manager
        // finishes all activities. On failure the hint comes back and the server message is shown
        // after 500 ms.
        if (data.isSuccess()) {
            ToastMaster.toast("修改成功");
            tvHine.setVisibility(View.INVISIBLE);
            closeDelayLoading();
            startLogin();
            getApp().getActivityManager().finishAllActivity();
        } else {
            tvHine.setVisibility(View.VISIBLE);
            closeDelayLoading(data.getMsg(), 500);
        }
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
}
