/*
 * Handles the password step of account cancellation: the user types the current password, and the
 * next button turns selected only while the input is acceptable. A text watcher on etPwd re-checks
 * the input and updates the clear icon on every edit. Tapping tvNext while it is selected asks the
 * presenter to run logOffUser. The presenter answers through logOffUserResult, which opens the
 * fragment screen with code 86804 on success or toasts the server message on failure;
 * presenterFail also toasts. The eye icon switches the password between masked and plain text,
 * with eyeOpen tracking the current mode.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView2;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.BindingAccountPresenter;
import com.jalnotro.helpservice.mvp.view.setting.BindingAccountView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

/**
 * 验证密码
 */
public class AccountCancelVerifyPwdFragment extends BaseFragment<BindingAccountView, BindingAccountPresenter> implements BindingAccountView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    BtnTextView2 tvNext;
    @BindView(R.id.et_pwd)
    DrawableEditText etPwd;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;


    /**
     * False until the first tap on ivPwdShow; each tap flips it together with the masking and the
     * icon.
     */
    private boolean eyeOpen;

    public static AccountCancelVerifyPwdFragment newInstance() {
        Bundle args = new Bundle();
        AccountCancelVerifyPwdFragment fragment = new AccountCancelVerifyPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_account_cancel_verify_pwd;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        tvTitle.setText("注销账号");
        // Only onTextChanged does work. It fires on every edit, including the setText("") from the
        // clear icon, so that path also re-runs checkInput.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInput();
                setDeleteIcon(etPwd);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the right-hand drawable empties the field. The watcher then deselects tvNext and
        // removes the clear icon.
        etPwd.setOnDrawableRightListener(() -> {
            etPwd.setText("");
        });


    }

    @Override
    public BindingAccountPresenter createPresenter() {
        return new BindingAccountPresenter(getApp());
    }


    //根据ETView的焦点状态来设置其对应的提示View是否显示
    public void setDeleteIcon(EditText et) {
        if (et.isFocused() && !TextUtils.isEmpty(et.getText().toString().trim())) {
            et.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            et.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvNext, R.id.ivPwdShow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvNext:
                // The selected state serves as the enabled flag: tvNext stays clickable, but a tap
                // while unselected does nothing.
                if (tvNext.isSelected()) {
                    // Sends the trimmed password, the same value checkInput validated, along with
                    // the login's user id and the literal "1".
                    getPresenter().logOffUser(App.getLoginBean().getUserId(), etPwd.getText().toString().trim(),"1");

                }
                break;

            case R.id.ivPwdShow:
                if (eyeOpen) {
                    // Masks the password again and shows the hidden-eye icon.
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPwdShow.setImageResource(R.drawable.mima_icon_bukeshi);
                    // Moves the cursor back to the end after the transformation change, so typing
                    // continues after the last character.
                    etPwd.setSelection(etPwd.getText().length());
                    eyeOpen = false;
                } else {
                    // HideReturnsTransformationMethod shows the password as plain text.
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPwdShow.setImageResource(R.drawable.mima_icon_keshi);
                    etPwd.setSelection(etPwd.getText().length());
                    eyeOpen = true;
                }

                break;
            default:
                break;

        }
    }

    //输入合法性判断
    public void checkInput() {
        String pass = etPwd.getText().toString().trim();
        boolean passOk = pass.length() >= 6 && VerifyUtil.passVerify(pass);
        if (passOk) {
            tvNext.setSelected(true);
        } else {
            tvNext.setSelected(false);
        }
    }

    @Override
    public void getPayAccountSuccess(ResponseData<PayAccountBean> responseData) {

    }

    @Override
    public void bindingSucceed(ResponseData responseData) {

    }

    @Override
    public void releaseSucceed(ResponseData responseData) {

    }

    @Override
    public void getAlipayAuthInfoResult(ResponseData<AlipayAuthInfoBean> responseData) {

    }

    @Override
    public void getAlipayUserInfoResult(ResponseData<AlipayUserInfoBean> responseData) {

    }

    @Override
    public void getPayAccountBindingSuccess(ResponseData<PayAccountBindingBean> responseData) {

    }

    @Override
    public void bindingStatusSuccess(ResponseData<BindingStatusBean> responseData) {

    }

    @Override
    public void thirdauthCheckAllSuccess(ResponseData<AccountBindingBean> responseData) {

    }

    /**
     * Only a successful response moves on, starting the intent from getFragmentIntent(86804).
     * Otherwise the response's message is toasted and the user stays on this screen.
     */
    @Override
    public void logOffUserResult(ResponseData responseData) {
        if (responseData.isSuccess()){
            startActivity(getFragmentIntent(86804));

        }else {
            ToastMaster.toast(responseData.getMsg());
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

    /**
     * Presenter failures are shown as a toast, while onError and onCompleted do nothing.
     */
    @Override
    public void presenterFail(String msg) {
        ToastMaster.toast(msg);
    }
}
