/*
 * Lets a logged-in user set a login password by typing it twice, with show/hide toggles and an
 * inline format hint. initData attaches the same text watcher logic to both fields. Each watcher
 * checks the edited text against REGEX_LOGIN_PASSWORD and uses the selected state of tvLogin as
 * the submit gate. initUI wires the clicks that read that state. A submit that passes the gate and
 * the equality check shows a loading indicator and asks the presenter to set the password for the
 * current user id, and securitySetPasswordResult then closes the loading and either finishes the
 * screen or passes on the server message.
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
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.RegisterSettingPasswordPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRegisterSettingPasswordView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.concurrent.TimeUnit;

/**
 * 设置登录密码
 */

public class RegisterSettingPasswordFragment extends BaseFragment<IRegisterSettingPasswordView, RegisterSettingPasswordPresenter> implements IRegisterSettingPasswordView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.etPwdAgain)
    DrawableEditText etPwdAgain;
    @BindView(R.id.ivPwdAgainShow)
    ImageView ivPwdAgainShow;
    /**
     * True while the first field shows plain text; it starts false, so the first tap on ivPwdShow
     * reveals the password.
     */
    private boolean eyeOpen;
    private boolean eyeOpenPwdAgain;

    // 密码格式正则  6-20位数字和字母的组合
    public static final String REGEX_LOGIN_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

    /**
     * Builds the fragment with an empty argument bundle; nothing is read from it here.
     */
    public static RegisterSettingPasswordFragment newInstance() {
        Bundle args = new Bundle();
        RegisterSettingPasswordFragment fragment = new RegisterSettingPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        //返回
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // Throttled to the first click per second, so fast repeated taps do not send several
        // requests. Only the text watchers set tvLogin's selected state, so an unselected button
        // means the last edit failed the format check.
        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (tvLogin.isSelected()) {
                String pwd = etPwd.getText().toString().trim();
                String pwdAgain = etPwdAgain.getText().toString().trim();
                // Both values are trimmed before comparing, and the confirmation copy is the one
                // sent to the presenter.
                if (pwd.equals(pwdAgain)) {
                    showDelayLoading("加载中...", true);
                    // The user id is read from the stored login bean, so this screen needs a
                    // logged-in user; the reply arrives in securitySetPasswordResult.
                    getPresenter().securitySetPassword(pwdAgain, App.getLoginBean().getUserId());
                } else {
                    ToastMaster.toast("两次密码不一致");
                }

            } else {
                ToastMaster.toast("请输入6~20位数的密码");
            }
        });
        //设置密码的显示和隐藏
        RxView.clicks(ivPwdShow).subscribe(aVoid -> {
            // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
            // shows it; after each switch the cursor is put back at the end of the text.
            if (eyeOpen) {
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
        //再次确认密码的显示和隐藏
        RxView.clicks(ivPwdAgainShow).subscribe(aVoid -> {
            // Same toggle for the confirmation field, driven by its own flag so the two fields can
            // be shown or hidden independently.
            if (eyeOpenPwdAgain) {
                etPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivPwdAgainShow.setImageResource(R.drawable.mima_icon_bukeshi);
                etPwdAgain.setSelection(etPwdAgain.getText().length());
                eyeOpenPwdAgain = false;
            } else {
                etPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivPwdAgainShow.setImageResource(R.drawable.mima_icon_keshi);
                etPwdAgain.setSelection(etPwdAgain.getText().length());
                eyeOpenPwdAgain = true;
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("设置密码");

        // Tapping the right-hand drawable clears the field.
        etPwd.setOnDrawableRightListener(() -> etPwd.setText(""));
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The regex rejects all-digit input, all-letter input, lengths outside 6 to 20 and
                // any non-alphanumeric character. For example, "abc123" matches, "123456" fails
                // the first lookahead, "abcdef" fails the second and "ab12" is too short. Only the
                // field just edited is tested against it.
                if (charSequence.toString().matches(REGEX_LOGIN_PASSWORD)) {
                    String pwd = etPwd.getText().toString().trim();
                    String pwdAgain = etPwdAgain.getText().toString().trim();
                    // The other field is checked only for being non-empty. With "abc123" in the
                    // first field and the second still empty, the hint hides but tvLogin keeps
                    // whatever state it had.
                    if (!pwd.equals("") && !pwdAgain.equals("")) {
                        tvHine.setVisibility(View.INVISIBLE);
                        tvLogin.setSelected(true);
                    } else {
                        tvHine.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvHine.setVisibility(View.VISIBLE);
                    tvHine.setText("请输入6-20位数字和字母的组合");
                    tvLogin.setSelected(false);
                }
                // The clear icon is shown only while the field has text, so the clear action is
                // reachable only when there is something to clear.
                if (charSequence.toString().length() == 0) {
                    etPwd.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                } else {
                    etPwd.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            context.getResources().getDrawable(R.drawable.input_del),
                            null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The field starts with no right drawable; the watcher adds the clear icon on the first
        // character.
        etPwd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


        etPwdAgain.setOnDrawableRightListener(() -> etPwdAgain.setText(""));
        etPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rules as the first field's watcher, run when the confirmation changes, so
                // whichever field was edited last decides the button state.
                if (charSequence.toString().matches(REGEX_LOGIN_PASSWORD)) {
                    String pwd = etPwd.getText().toString().trim();
                    String pwdAgain = etPwdAgain.getText().toString().trim();
                    if (!pwd.equals("") && !pwdAgain.equals("")) {
                        tvHine.setVisibility(View.INVISIBLE);
                        tvLogin.setSelected(true);
                    } else {
                        tvHine.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvHine.setVisibility(View.VISIBLE);
                    tvHine.setText("请输入6-20位数字和字母的组合");
                    tvLogin.setSelected(false);
                }
                if (charSequence.toString().length() == 0) {
                    etPwdAgain.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                } else {
                    etPwdAgain.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            context.getResources().getDrawable(R.drawable.input_del),
                            null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPwdAgain.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_setting_password;
    }

    @Override
    public RegisterSettingPasswordPresenter createPresenter() {
        return new RegisterSettingPasswordPresenter(getApp());
    }

    /**
     * These callbacks do nothing; loading is shown with showDelayLoading before the request and
     * closed in securitySetPasswordResult.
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
     * On success the toast is shown, the loading is closed and the screen finishes. On failure the
     * server message and 500 go to closeDelayLoading, and the user stays on the screen to try
     * again.
     */
    @Override
    public void securitySetPasswordResult(ResponseData data) {
        if (data.isSuccess()) {
            ToastMaster.toast("设置登录密码成功");
            closeDelayLoading();
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }
}
