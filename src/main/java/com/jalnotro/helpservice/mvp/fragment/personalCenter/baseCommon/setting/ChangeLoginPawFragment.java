/*
 * Runs a password-change screen. Watchers on the old and new password fields test each edit
 * against REGEX_LOGIN_PASSWORD, and the shared flags oldIsPwd and newIsPwd let tvChange be
 * selected only while both fields match. A tap on a selected tvChange runs changePaw, which opens
 * a loading state and asks the presenter to change the password. changeSucceed or onError then
 * closes that loading state, and success also finishes the screen. The eye icon changes the
 * visibility of the new password only, and initData builds a reminder text whose middle part is a
 * link to the screen from getFragmentIntent(851).
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.setting.ChangeLoginPawPresenter;
import com.jalnotro.helpservice.mvp.view.setting.ChangeLoginPawView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class ChangeLoginPawFragment extends BaseFragment<ChangeLoginPawView, ChangeLoginPawPresenter> implements ChangeLoginPawView {
    /**
     * Bound to layout id ivLeft; a tap finishes the screen.
     */
    @BindView(R.id.ivLeft)
    ImageView ivBack;
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.imgEye)
    ImageView imgEye;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static ChangeLoginPawFragment newInstance() {
        Bundle args = new Bundle();
        ChangeLoginPawFragment fragment = new ChangeLoginPawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_change_login_paw;
    }

    @Override
    public void initUI() {
        tvTitle.setText("修改登录密码");
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // eyeOpen starts false, so the first tap shows the new password as plain text and the next
        // tap masks it again; setSelection puts the caret at the end after each swap.
        RxView.clicks(imgEye).subscribe(aVoid -> {
                    if (eyeOpen) {
                        etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        imgEye.setImageResource(R.drawable.mima_icon_bukeshi);
                        etNewPassword.setSelection(etNewPassword.getText().length());
                        eyeOpen = false;
                    } else {
                        etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        imgEye.setImageResource(R.drawable.mima_icon_keshi);
                        etNewPassword.setSelection(etNewPassword.getText().length());
                        eyeOpen = true;
                    }
                }
        );

        // Taps are throttled to one per second and ignored unless both fields currently match the
        // pattern.
        RxView.clicks(tvChange).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (tvChange.isSelected()){
                changePaw();
            }
        });

        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example "abc123" matches, while "123456" (digits only), "abcdef" (letters
                // only), "abc12" (five characters) and "abc_123" (underscore) do not; the button
                // is selected only if the new field's last result also matched.
                if (s.toString().matches(REGEX_LOGIN_PASSWORD)) {
                    oldIsPwd = true;
                    if (newIsPwd){
                        tvChange.setSelected(true);
                    }else {
                        tvChange.setSelected(false);
                    }
                } else {
                    tvChange.setSelected(false);
                    oldIsPwd = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the old-password watcher with the roles swapped, so the order in which
                // the two fields are filled does not matter.
                if (s.toString().matches(REGEX_LOGIN_PASSWORD)) {
                    newIsPwd = true;
                    if (oldIsPwd){
                        tvChange.setSelected(true);
                    }else {
                        tvChange.setSelected(false);
                    }
                } else {
                    tvChange.setSelected(false);
                    newIsPwd = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        // The reminder is built from three parts: a grey lead-in, a clickable middle part and a
        // grey tail, all appended to tvRemind in that order.
        SpannableString remind = new SpannableString("若忘记密码且无法使用绑定手机号，可");
        remind.setSpan(
                new ForegroundColorSpan(Color.parseColor("#878B99")),
                0,
                remind.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString remindH = new SpannableString(" 点击此处 ");
        remindH.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        startActivity(getFragmentIntent(851));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // super runs first, then the link colour and the removed underline
                        // override the default link style.
                        ds.setColor(Color.parseColor("#4F5FFF"));
                        ds.setUnderlineText(false);
                    }
                },
                0,
                remindH.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString remindEnd = new SpannableString("通过账号申诉方式找密码");
        remindEnd.setSpan(
                new ForegroundColorSpan(Color.parseColor("#878B99")),
                0,
                remindEnd.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvRemind.append(remind);
        tvRemind.append(remindH);
        tvRemind.append(remindEnd);
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        tvRemind.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Rejects an empty old or new password after trimming, then starts the request; the result
     * arrives in changeSucceed or onError.
     */
    private void changePaw() {
        if (TextUtils.isEmpty(etOldPassword.getText().toString().trim())){
            ToastMaster.toast("请输入当前密码");
            return;
        }
        if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            ToastMaster.toast("请输入新密码");
            return;
        }
        // The loading state opened here is closed in changeSucceed or onError.
        showDelayLoading("正在修改",true);
        // The user id comes from the stored login bean, and both passwords are sent trimmed.
        getPresenter().modifyPassword(App.getLoginBean().getUserId(),etOldPassword.getText().toString().trim(),etNewPassword.getText().toString().trim());
    }

    /**
     * Accepts 6 to 20 ASCII letters and digits; the two lookaheads reject strings made only of
     * digits or only of letters.
     */
    public static final String REGEX_LOGIN_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    /**
     * All three flags start false. eyeOpen tracks whether the new password is shown, and the other
     * two hold the last match result of each field.
     */
    private boolean eyeOpen,newIsPwd,oldIsPwd;


    @Override
    public ChangeLoginPawPresenter createPresenter() {
        return new ChangeLoginPawPresenter(getApp());
    }

    /**
     * On success the screen shows a toast, closes the loading state with the server message after
     * 500 ms and finishes; on failure it only closes the loading state, so the entered values stay
     * for another try.
     */
    @Override
    public void changeSucceed(ResponseData<Credits> mBaseBean) {
        if (mBaseBean.isSuccess()){
            ToastMaster.toast("修改成功");
            closeDelayLoading(mBaseBean.getMsg(),500L);
            finish();
        }else {
            closeDelayLoading(mBaseBean.getMsg(),500L);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading state opened in changePaw with a fixed failure message, so the screen
        // does not stay blocked.
        closeDelayLoading("修改失败",500L);
    }

    @Override
    public void showProgress() {

    }

}
