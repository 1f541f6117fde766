/*
 * Lets the user set a new password for the account passed in the "account" intent extra. initData
 * sets the texts and wires live checks: each edit re-runs VerifyUtil.passVerify, shows or clears
 * the hint in tvHine, marks tvOk selected, and refreshes the clear icon. initUI wires the clicks:
 * back closes, confirm re-checks the password and network and then asks the presenter to reset the
 * password for account, and the eye toggles masking. The presenter answers through either result
 * callback, and each one closes the loading and, on success, offers a dialog that leads to login.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.app.Dialog;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_user.imp.UserChangePassView;
import com.jalnotro.helpservice.module_user.presenter.UserChangePassPresenter;
import com.jalnotro.helpservice.module_user.util.TextUtil;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.concurrent.TimeUnit;

/**
 * 重置密码
 */
public class UserChangePassFragment extends BaseFragment<UserChangePassView, UserChangePassPresenter> implements UserChangePassView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd; //密码
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow; //查看密码
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvOk)
    TextView tvOk;

    private String phone;
    /**
     * Filled from the intent in initData and sent as-is on confirm, so it is null if the extra is
     * missing.
     */
    private String account;
    /**
     * Holds the text captured at the last confirm tap.
     */
    private String pass;
    /**
     * True while the password is shown in plain text; it starts false, so the first tap on the eye
     * reveals it.
     */
    private boolean eyeOpen; //查看密码

    @Override
    public int getRootViewId() {
        return R.layout.fragment_user_change_pass;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initUI() {
        RxView.clicks(ivBack).subscribe(a -> {
            finish();
        });
        // throttleFirst drops taps within one second of an accepted tap, so a double tap sends
        // only one reset request.
        RxView.clicks(tvOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            pass = etPwd.getText().toString();
            // The check runs again here because the watcher only marks tvOk as selected and never
            // disables it, so the button stays clickable with invalid input.
            if (!VerifyUtil.passVerify(pass)) {
                TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", true);
            } else {
                if (NetworkUtil.isNetworkAvailableNoReminder(context)) {
                    TextUtil.showShakeView(tvHine, "", true);
                    showDelayLoading("加载中...", true);
                    // The reply comes back through resetUserPasswordResult or
                    // resetPasswordSuccess, and both close the loading started above.
                    getPresenter().resetUserPassword(account, "1", pass);
                } else {
                    TextUtil.showShakeView(tvHine, "无法连接到网络，请检查网络配置", true);
                }
            }
        });
        RxView.clicks(ivPwdShow).subscribe(a -> {
            if (eyeOpen) {
                //设置EditText文本为隐藏的
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_bukeshi);
                // Changing the transformation method resets the cursor, so it is put back at the
                // end of the text.
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = false;
            } else {
                //设置EditText文本为可见的
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivPwdShow.setImageResource(R.drawable.mima_icon_keshi);
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = true;
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("设置新密码");
        phone = this.getIntent().getStringExtra("phone");
        account = this.getIntent().getStringExtra("account");
        tvPhone.setText("请为账号设置新密码");
        // Tapping the right-hand icon empties the field; the watcher then fires, which restores
        // the hint and removes the icon.
        etPwd.setOnDrawableRightListener(() -> {
            etPwd.setText("");
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every change, including the programmatic clear above, so tvOk and
                // the hint always match the current text.
                if (VerifyUtil.passVerify(s.toString())) {
                    TextUtil.showShakeView(tvHine, "", false);
                    tvOk.setSelected(true);
                } else {
                    TextUtil.showShakeView(tvHine, "请输入6-20位数字和字母组合的密码", false);
                    tvOk.setSelected(false);
                }
                setDeleteIcon(etPwd);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Without this listener the clear icon would stay visible after the field loses focus.
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setDeleteIcon(etPwd);
            }
        });
    }

    /**
     * 有焦点且有内容时显示删除图标，否则清除
     */
    public void setDeleteIcon(EditText text) {
        // Trimming means whitespace-only input counts as empty; for example, "  " shows no icon.
        if (text.isFocused() && !TextUtils.isEmpty(text.getText().toString().trim())) {
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public UserChangePassPresenter createPresenter() {
        return new UserChangePassPresenter(getApp());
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

    @Override
    public void resetPasswordSuccess(ResponseData response) {
        closeDelayLoading();
        // On failure the server's message is shaken into tvHine instead of opening the dialog.
        if (response.isSuccess()) {
            ToastMaster.toast("修改成功");
            tvHine.setVisibility(View.INVISIBLE);
            // The view is inflated with no parent because DialogUtils.showDialog hosts it.
            View dialog_special_price = LayoutInflater.from(context).inflate(R.layout.dialog_reset_pwd_success, null);
            final Dialog dialog = DialogUtils.showDialog(context, dialog_special_price);
            dialog_special_price.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog opens login and finishes every tracked activity except
                    // TabMainActivity, so back navigation does not return to this screen.
                    startLogin();
                    getApp().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                    TextUtil.showShakeView(tvHine, "", true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            TextUtil.showShakeView(tvHine, response.getMsg(), true);
        }
    }

    @Override
    public void resetUserPasswordResult(ResponseData response){
        closeDelayLoading();
        if (response.isSuccess()) {
            ToastMaster.toast("修改成功");
            tvHine.setVisibility(View.INVISIBLE);
            View dialog_special_price = LayoutInflater.from(context).inflate(R.layout.dialog_reset_pwd_success, null);
            final Dialog dialog = DialogUtils.showDialog(context, dialog_special_price);
            dialog_special_price.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLogin();
                    getApp().getActivityManager().finishAllActivityExceptOne(TabMainActivity.class);
                    TextUtil.showShakeView(tvHine, "", true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            TextUtil.showShakeView(tvHine, response.getMsg(), true);
        }
    }

}
