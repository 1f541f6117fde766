/*
 * Links an open id and platform, given at creation, to an existing account entered as phone and
 * password. The bind button reads both fields and, when neither is empty, hands all four values to
 * the presenter. The presenter answers through bingSuccess, which shows a success dialog, stores
 * the returned login data in App and posts the user kind on EventBus. The eye icon switches the
 * password between masked and plain text, tracked by eyeOpen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.activity.ActivityManager;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.BindOpenPlatformPresenter;
import com.jalnotro.helpservice.mvp.view.IBindOpenPlatformIView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindOpenPlatformFragment extends BaseFragment<IBindOpenPlatformIView, BindOpenPlatformPresenter> implements IBindOpenPlatformIView {
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.ivShowPwd)
    ImageView ivShowPwd;
    @BindView(R.id.llyAccount)
    LinearLayout llyAccount;
    @BindView(R.id.tvBind)
    TextView tvBind;

    /**
     * True while the password is shown as plain text; each eye tap flips it together with the
     * icon.
     */
    private boolean eyeOpen = false;

    private String openId;
    private String openPlatform;
    private String type;


    public static BindOpenPlatformFragment newInstance(String openId ,String openPlatform) {
        Bundle args = new Bundle();

        BindOpenPlatformFragment fragment = new BindOpenPlatformFragment();
        fragment.setArguments(args);
        // The open identity is kept in fields, not in the Bundle, which stays empty.
        fragment.openId = openId;
        fragment.openPlatform = openPlatform;
        return fragment;
    }


    @Override
    public void initUI() {
        RxView.clicks(ivBlack).subscribe(v -> finish());
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // sends one bind request.
        RxView.clicks(tvBind).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            String phone = etPhone.getText().toString();
            String pwd = etPwd.getText().toString();

            // With an empty phone or password the tap is dropped silently, and no message is
            // shown.
            if (phone == null || "".equals(phone)){
                return;
            }
            if (pwd == null || "".equals(pwd)){
                return;
            }

            getPresenter().getBindOpenPlatformAccount(openId, openPlatform, phone, pwd);

        });

        RxView.clicks(ivShowPwd).subscribe(v -> {
            if (eyeOpen) {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ivShowPwd.setImageResource(R.drawable.mima_icon_bukeshi);
                // Moves the cursor back to the end of the text after the transformation is
                // swapped.
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = false;
            } else {
                // HideReturnsTransformationMethod shows the characters as typed.
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivShowPwd.setImageResource(R.drawable.mima_icon_keshi);
                etPwd.setSelection(etPwd.getText().length());
                eyeOpen = true;
            }
        });
    }

    @Override
    public void initData() {
        tvRight.setVisibility(View.GONE);
        tvRight2.setVisibility(View.GONE);
        tvTitle.setText("绑定账号");
    }

    @Override
    public BindOpenPlatformPresenter createPresenter() {
        return new BindOpenPlatformPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_bind_open_platform;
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
    public void bingSuccess(ResponseData responseData) {
        // The dialog does not block, so the login data is stored and the event posted right after
        // it appears, before the user taps OK.
        showPop();
        // The untyped data is written to JSON with fastjson and read back with Gson, turning
        // whatever generic object the response holds into a LoginBean.
        LoginBean loginBean = new Gson().fromJson(JSON.toJSONString(responseData.getData()), LoginBean.class);
        App.setLoginBean(loginBean);
        type = loginBean.getUserAssort();

        // Only a user assort of exactly "1" posts "1"; any other value, null included, posts "2".
        if ("1".equals(type)) {
            EventBus.getDefault().post("1");
        } else {
            EventBus.getDefault().post("2");
        }

    }

    private void showPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_register_succeed, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        TextView tvContent = (TextView) view.findViewById(R.id.tvBody);
        tvContent.setText("恭喜您，绑定成功");
        // Touching outside does not close the dialog, which leaves the OK button as the way on.
        alertDialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tvOk).setOnClickListener(vv -> {
            alertDialog.dismiss();
            // After dismissing, it asks the shared ActivityManager to finish all the activities it
            // holds.
            ActivityManager.getInstance().finishAllActivity();
        });
        alertDialog.show();
    }
}
