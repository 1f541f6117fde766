/*
 * Starts an account recovery appeal. The user enters an account; once it is at least eight
 * characters after trimming, the next button is selected and a click asks the presenter whether
 * that account is registered. A registered account leads to fetching verification images, which
 * are shown in a slider pop-up with a random block offset; passing it opens the screen with
 * fragment code 86805 and the account attached. The loading shown by next stays visible through
 * the register check and closes when the image response arrives or the account is rejected. The
 * temporary password, member list and verify code callbacks do nothing here.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserFindPassView;
import com.jalnotro.helpservice.module_user.presenter.UserFindPassPresenter;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView2;
import com.jalnotro.helpservice.module_user.view.view.VerifyPopWin;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.List;
import java.util.Random;

/**
 * 申诉页面
 */

public class AccountAppealFragment extends BaseFragment<UserFindPassView, UserFindPassPresenter> implements UserFindPassView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNext)
    BtnTextView2 tvNext;
    @BindView(R.id.et_pwd)
    DrawableEditText etPwd;


    private VerifyPopWin verifyPopWin;
    private String countryCode="86";
    /**
     * imgCode receives the code returned with a failed validImgCode response.
     */
    private String phone,imgCode;

    public static AccountAppealFragment newInstance() {
        Bundle bundle = new Bundle();
        AccountAppealFragment fragment=new AccountAppealFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_account_appeal;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(v -> {
            finish();
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("账号找回申诉");
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every change so the next button follows the length rule, and the
                // clear icon shows only while the field is focused and non-blank.
                checkInput();
                setDeleteIcon(etPwd);

            }

            @Override
            public void afterTextChanged(Editable e) {

            }
        });
    }

    @Override
    public UserFindPassPresenter createPresenter() {
        return new UserFindPassPresenter(getApp());
    }

    /**
     * Uses the field's current focus; the two-argument overload below takes the focus flag from
     * the caller instead.
     */
    public void setDeleteIcon(EditText et) {
        if (et.isFocused() && !TextUtils.isEmpty(et.getText().toString().trim())) {
            et.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    context.getResources().getDrawable(R.drawable.input_del),
                    null);
        } else {
            et.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    null,
                    null);
        }
    }
    public void checkInput() {
        // Length is counted after trimming, so for example "  abcdefg " (seven characters once
        // trimmed) leaves next unselected.
        boolean phoneStatus = etPwd.getText().toString().trim().length() >= 8;
        if (phoneStatus) {
            tvNext.setSelected(true);
        } else {
            tvNext.setSelected(false);
        }
    }
    @OnClick({R.id.tvNext})
    public void onClick(View v) {
        if (v.getId() == R.id.tvNext) {
            // An unselected button ignores clicks, so accounts shorter than eight trimmed
            // characters never reach the server.
            if (tvNext.isSelected()){
                next();
            }
        }
    }

    @Override
    public void getTemporaryPasswordResult(ResponseData<JsonObject> responseBaga) {

    }

    @Override
    public void queryMembersListByAccountResult(ResponseData<JsonObject> responseBaga) {

    }

    @Override
    public void sendUserVerifyCodeResult(ResponseData<Object> responseBaga) {

    }
    //注册校验结果
    @Override
    public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> checkRegisterBeanResponseData) {
        if (checkRegisterBeanResponseData.isSuccess()){
            CheckRegisterBean data = checkRegisterBeanResponseData.getData();
            // Only the exact string "1" counts as registered; empty, null or any other value is
            // reported as not registered.
            if (!TextUtils.isEmpty(data.getRegister())&&data.getRegister().equals("1")){
                // Loading stays open here; getImgCode closes it when the images arrive.
                getPresenter().getVerifyImg();
            }else{
                ToastMaster.toast("该账号没有注册");
                closeDelayLoading();
            }
        }else {
            ToastMaster.toast("该账号没有注册");
            closeDelayLoading();
        }

    }
    @Override
    public void getImgCode(ResponseData<ImgCodeBean> imgCodeBeanResponseData) {
        closeDelayLoading();
        if (imgCodeBeanResponseData.isSuccess()){
            List<String> verifyImgs = imgCodeBeanResponseData.getData().verifImgs;
            Random r=new Random();
            int location = r.nextInt(60) + 20; //产生20-79之间的随机数
            // The random offset and the image list go to the pop-up, together with the fixed 200
            // passed in showVerifyPopWin.
            showVerifyPopWin(location,verifyImgs);
        }else{
            ToastMaster.toast(imgCodeBeanResponseData.getMsg());
        }

    }

    @Override
    public void validImgCode(ResponseData<ImgCodeBean> imgCodeBeanResponseData) {
        closeDelayLoading();
        if (imgCodeBeanResponseData.isSuccess()){
            ToastMaster.toast("验证成功");
            // This path opens the 86805 screen without the account extra that the pop-up path
            // adds.
            Intent intent = getFragmentIntent(86805);
            startActivity(intent);
        }else{
            ToastMaster.toast(imgCodeBeanResponseData.getMsg());
            // Reads imgCode from the response data, so a failed response is expected to still
            // carry data.
            imgCode= imgCodeBeanResponseData.getData().imgCode;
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
    private void showVerifyPopWin(int location,List<String> verifyImgs) {
        verifyPopWin = new VerifyPopWin(getActivity(), new VerifyPopWin.VerifyLisenter() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void verifySucceed(String code) { //验证成功 跳转下一步
                Intent intent = getFragmentIntent(86805);
                // The account is trimmed here, while next sends the untrimmed text to the register
                // check.
                intent.putExtra("account",etPwd.getText().toString().trim());
                startActivity(intent);
            }
        });
        verifyPopWin.setBlockLocation(location, 200, verifyImgs);
        verifyPopWin.showPopupWindow();
    }
    public void next(){
        String account = etPwd.getText().toString();
        if (tvNext.isSelected()) {
            // Passing false always clears the delete icon before the request starts.
            setDeleteIcon(false, etPwd);
            // Without a network only the toast is shown; no loading view or request is started.
            if (!NetworkUtil.isNetworkAvailableNoReminder(context)) {
                ToastMaster.toast("无法连接到网络，请检查网络配置");
                return;
            }
            showDelayLoading("请稍后...",true);
            // Sends the raw account text with the fixed "1" argument; the reply arrives in
            // registerCheckRegisterSuccess.
            getPresenter().registerCheckRegister("1",account);
        }
    }
    /**
     * Same icon rule as the focus-based overload, but the caller supplies the focus flag.
     */
    public void setDeleteIcon(boolean hasFocus, EditText et) {
        if (hasFocus && !TextUtils.isEmpty(et.getText().toString().trim())) {
            et.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            et.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
