/*
 * Runs the first step of registration, where the user picks phone or e-mail and enters one value.
 * The send button asks the presenter to check that value: phone mode uses the normal check for
 * register types "1" and "5" and the personal check otherwise, while e-mail mode passes the type
 * along. On success, checkCellphoneForNormalSuccess opens the next screen with the value, mode and
 * type; otherwise it toasts the server message. The agreement toggle and a text watcher decide
 * whether the send button looks active.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.CommonRegisterPersenter;
import com.jalnotro.helpservice.mvp.view.ICommonRegisterView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class CommonRegisterFragment extends BaseFragment<ICommonRegisterView,CommonRegisterPersenter> implements ICommonRegisterView{

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvSendMsm)
    TextView mTvSendMsm;
    @BindView(R.id.tvPhoneRegister)
    TextView mTvPhoneRegister;
    @BindView(R.id.tvMailRegister)
    TextView mTvMailRegister;
    @BindView(R.id.tvHint)
    TextView mTvHint;
    @BindView(R.id.etBody)
    EditText mEtBody;
    @BindView(R.id.tvAgreement)
    TextView mTvAgreement;
    /**
     * Holds the value sent for checking in either mode, so in e-mail mode it is an address.
     */
    private String phone;
    /**
     * The mode at the time of the last send, forwarded to the next screen.
     */
    private boolean isPhone;
    private String registerType;
    private String openId;
    private String openPlatform;

    /**
     * The Bundle stays empty; all three values go into fields.
     */
    public static CommonRegisterFragment newInstance(String registerType, String openId, String openPlatform) {
        
        Bundle args = new Bundle();
        
        CommonRegisterFragment fragment = new CommonRegisterFragment();
        fragment.setArguments(args);
        fragment.registerType = registerType;
        fragment.openId = openId;
        fragment.openPlatform = openPlatform;
        return fragment;
    }

    @Override
    public void initUI() {
        // Phone mode is active on entry, so the first send runs a phone check.
        mTvPhoneRegister.setSelected(true);
        RxView.clicks(mIvBlack).subscribe(o -> finish());
        RxView.clicks(mTvSendMsm).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mTvPhoneRegister.isSelected()){//手机注册
                phone = mEtBody.getText().toString().trim();
                isPhone = true;
                // Types "1" and "5" take the normal phone check; any other type takes the personal
                // one.
                if(registerType.equals("1")||registerType.equals("5"))
                    getPresenter().getCheckCellphoneForNormal(phone);
                else
                    getPresenter().getCheckCellphoneForPersonal(phone);
            }else {//邮箱注册
                phone = mEtBody.getText().toString().trim();
                isPhone = false;
                getPresenter().getCheckEmail(phone,registerType);
            }
        });
        RxView.clicks(mTvPhoneRegister).subscribe(o -> {
           // Tapping the tab that is already active does nothing, so typed text is kept; switching
           // clears the input and resets the hint and button label.
           if (!mTvPhoneRegister.isSelected()){
               mTvPhoneRegister.setSelected(true);
               mTvMailRegister.setSelected(false);
               mTvHint.setVisibility(View.VISIBLE);
               mTvSendMsm.setText("发送验证码");
               mEtBody.setText("");
               mEtBody.setHint("请输入手机号码");
           }
        });
        RxView.clicks(mTvMailRegister).subscribe(o -> {
           if (!mTvMailRegister.isSelected()){
               mTvMailRegister.setSelected(true);
               mTvPhoneRegister.setSelected(false);
               mTvHint.setVisibility(View.GONE);
               mTvSendMsm.setText("下一步");
               mEtBody.setText("");
               mEtBody.setHint("请输入有效的邮箱地址");
           }
        });
        // Opens screen 105 with key_SELECT_TYPE false and finishes this one, so Back does not
        // return to registration.
        RxView.clicks(mTvRight).throttleFirst(1,TimeUnit.SECONDS).subscribe(o-> {
            Intent intent = getFragmentIntent(105);
            intent.putExtra("key_SELECT_TYPE", false);
            startActivity(intent);
            finish();
        });
        RxView.clicks(mTvAgreement).subscribe(v -> {
            // Unchecking the agreement makes the send button unclickable and inactive; checking it
            // makes the button clickable again, and active only if some text is entered.
            if (mTvAgreement.isSelected()){
                mTvAgreement.setSelected(false);
                mTvSendMsm.setClickable(false);
                mTvSendMsm.setSelected(false);
            }else {
                mTvAgreement.setSelected(true);
                mTvSendMsm.setClickable(true);
                if(mEtBody.getText().toString().length()>0){
                    mTvSendMsm.setSelected(true);
                }else {
                    mTvSendMsm.setSelected(false);
                }
            }
        });
        mEtBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button looks active only at exactly 11 characters with the agreement
                // checked; 10 or 12 characters leave it inactive, in either mode.
                if (s.toString().length()==11){
                    if(mTvAgreement.isSelected()){
                        mTvSendMsm.setSelected(true);
                    }else {
                        mTvSendMsm.setSelected(false);
                    }
                }
                else {
                    mTvSendMsm.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {
        // The agreement starts checked, so the text watcher can mark send active as soon as 11
        // characters are typed.
        mTvAgreement.setSelected(true);
        mTvTitle.setText("注册");
        mTvRight.setText("登录");
    }

    @Override
    public CommonRegisterPersenter createPresenter() {
        return new CommonRegisterPersenter(getApp());
    }

    @Override
    public void checkCellphoneForNormalSuccess(ResponseData responseData) {
        if(responseData.isSuccess()){
            Intent intent = getFragmentIntent(113);
            intent.putExtra("isPhone",isPhone);
            intent.putExtra("type",registerType);
            // Only register type "5" carries the open identity to the next screen.
            if("5".equals(registerType)){
                intent.putExtra("openId",openId);
                intent.putExtra("openPlatform",openPlatform);
            }
            intent.putExtra("phone",phone);
            startActivity(intent);
        }else {
            // On a failed check the server's message is shown and the user stays here.
            ToastMaster.toast(responseData.getMsg());
        }
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_common_register;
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
