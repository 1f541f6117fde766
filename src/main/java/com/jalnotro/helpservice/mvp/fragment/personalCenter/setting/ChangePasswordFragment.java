/*
 * Change-password screen: initUI wires the back arrow, the submit button and two eye icons. The
 * submit handler checks the three fields before asking the presenter to reset the password for the
 * logged-in user. The presenter answers through resetPwdSuccess, which closes the loading dialog
 * opened at submit and either leaves the screen or shows the server message. Two flags track
 * whether the new and confirm fields currently show plain text.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.ChangePasswordPresenter;
import com.jalnotro.helpservice.mvp.view.IChangePassword;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

/**
 * 修改密码页面
 */
public class ChangePasswordFragment extends BaseFragment<IChangePassword, ChangePasswordPresenter>implements IChangePassword {


    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvChangePwd)
    TextView tvChangePwd;
    @BindView(R.id.etCurrPwd)
    EditText etCurrPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etAffirmPwd)
    EditText etAffirmPwd;
    @BindView(R.id.ivNewPwd)
    ImageView ivNewPwd;
    @BindView(R.id.ivConPwd)
    ImageView ivConPwd;
    /**
     * Read from App once in initUI and reused by every submit tap.
     */
    private LoginBean loginBean;
    /**
     * False at start, meaning the new password is masked; each tap on ivNewPwd flips it.
     */
    private boolean eyeOpen;
    /**
     * Same role as eyeOpen, for the confirm field and ivConPwd.
     */
    private boolean eyeConOpen;

    public static ChangePasswordFragment newInstance() {
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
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
    public void initUI() {
        loginBean = App.getLoginBean();
        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });

        // throttleFirst keeps the first tap and drops further taps for one second, so a double tap
        // sends one reset request.
        RxView.clicks(tvChangePwd).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> {
            String currPwd = etCurrPwd.getText().toString().trim();//原始密码
            String affircPwd = etAffirmPwd.getText().toString().trim();//新密码一次
            String newPwd = etNewPwd.getText().toString().trim();//新密码二次

            // An empty current or confirm field ends the handler without any message; trimmed text
            // is never null, so only the length test decides.
            if (currPwd == null || currPwd.length() == 0) {
                return;
            }
            if (affircPwd == null || affircPwd.length() == 0) {
                return;
            }

            // Checked before the old-new comparison: with current "a1", new "b2" and confirm "b3",
            // the mismatch toast shows and the old-new check is never reached.
            if (!affircPwd.equals(newPwd)) {
                ToastMaster.toast("你输入的两次新密码不一致");
                return;
            }

            // Only the else branch acts: current "a1" with new and confirm both "a1" shows the
            // same-password toast and stops.
            if (!currPwd.equals(newPwd)) {

            }else {
                ToastMaster.toast("新旧密码不能相同");
                return;
            }



            // With a login bean, the loading dialog stays up until resetPwdSuccess closes it;
            // without one, the user is sent to login instead.
            if (loginBean!=null){
                showDelayLoading("正在修改",true);
                getPresenter().getResetPassword(loginBean.getUserId(),loginBean.getUserType(),currPwd,newPwd);
            }else {
                startLogin();
            }

            }

        );

        RxView.clicks(ivNewPwd).subscribe(aVoid -> {

            // Masked fields use PasswordTransformationMethod and the closed-eye icon; plain fields
            // use HideReturnsTransformationMethod and the open-eye icon. Either way the cursor is
            // put back at the end of the text.
            if(eyeOpen){
                etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivNewPwd.setImageResource(R.drawable.mima_icon_bukeshi);
                etNewPwd.setSelection(etNewPwd.getText().length());
                eyeOpen = false;
            }else {
                etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivNewPwd.setImageResource(R.drawable.mima_icon_keshi);
                etNewPwd.setSelection(etNewPwd.getText().length());
                eyeOpen = true;
            }
        });
        RxView.clicks(ivConPwd).subscribe(aVoid -> {

            if(eyeConOpen){
                etAffirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivConPwd.setImageResource(R.drawable.mima_icon_bukeshi);
                etAffirmPwd.setSelection(etAffirmPwd.getText().length());
                eyeConOpen = false;
            }else {
                etAffirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivConPwd.setImageResource(R.drawable.mima_icon_keshi);
                etAffirmPwd.setSelection(etAffirmPwd.getText().length());
                eyeConOpen = true;
            }
        });
    }

    @Override
    public void initData() {
        // The right-hand title-bar text is hidden because this screen submits through its own
        // button.
        mTvTitle.setText("修改密码");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_setting_change_password;
    }

    @Override
    public void resetPwdSuccess(ResponseData data) {

        // Success closes the dialog and leaves the screen. Failure closes it with the server
        // message and a 500 delay argument, keeping the user on the form with the typed text.
        if (data.isSuccess()) {
            closeDelayLoading();
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

}
