/*
 * Completes a third-party account registration after a mobile number is bound, collecting a
 * birthday, a sex and a password. initData reads the country code, head image, mobile, nickname,
 * open id and open platform from the launching intent, and initUI wires the clicks and the
 * password input. The presenter shows the pickers and calls back selectSex and getBirthday. The
 * login button is selected only while the password length is valid and both picks are made. A
 * click on the selected button shows a loading dialog and passes everything to thirdauthRegister,
 * whose result arrives in thirdauthRegisterSuccess.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.PerfectInformationPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IPerfectInformationView;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public class BindMobilePerfectInformationFragment extends BaseFragment<IPerfectInformationView, PerfectInformationPresenter> implements IPerfectInformationView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Choices offered by the sex picker, filled in initData with male and female.
     */
    private List<String> sexDates;
    /**
     * True while the password is 6 to 20 characters long, as set by the text watcher.
     */
    private boolean isPwd;
    /**
     * Sex code sent to the server: "2" for female and "1" otherwise; it stays null until a choice
     * is made.
     */
    private String sex;
    /**
     * Birthday as the presenter delivered it; it stays null until one is picked.
     */
    private String birthday;
    private String mobile, countryCode, headImg, nickName, openId, openPlatform;

    public static BindMobilePerfectInformationFragment newInstance() {
        Bundle args = new Bundle();
        BindMobilePerfectInformationFragment fragment = new BindMobilePerfectInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(o -> {
            finish();
        });
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens a single picker.
        RxView.clicks(tvBirthday).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            getPresenter().showPop(getActivity(), tvBirthday, "生日");
        });
        RxView.clicks(tvSex).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            String sexStr = tvSex.getText().toString();
            getPresenter().showTextPop(getActivity(), sexDates, sexStr);
        });
        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The selected state serves as the enabled flag, so clicks on an unselected button are
            // ignored.
            if (tvLogin.isSelected()) {
                String pwd = etPwd.getText().toString().trim();
                showDelayLoading("加载中...",true);
                // The result comes back in thirdauthRegisterSuccess, which closes the loading
                // dialog shown above.
                getPresenter().thirdauthRegister(birthday,countryCode,headImg,mobile,nickName,openId,openPlatform,pwd,sex,null,null);
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lengths 6 to 20 pass. For example, 6 characters sets isPwd and, if sex and
                // birthday are set, selects the button, while 5 or 21 characters clears both.
                if (s.length() > 5 && s.length() < 21) {
                    isPwd = true;
                    if (sex != null && birthday != null) {
                        tvLogin.setSelected(true);
                    } else {
                        tvLogin.setSelected(false);
                    }
                } else {
                    isPwd = false;
                    tvLogin.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping the right-hand drawable toggles visibility. eyeOpen starts false, so the first
        // tap reveals the text and shows the open-eye icon.
        etPwd.setOnDrawableRightListener(() -> {
                if (eyeOpen) {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Drawable drawable = context.getResources().getDrawable(R.drawable.mima_icon_bukeshi);
                    // Bounds must be set explicitly, because setCompoundDrawables expects
                    // drawables that already have their bounds.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    etPwd.setCompoundDrawables(null, null, drawable, null);
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    etPwd.setSelection(etPwd.getText().length());
                    eyeOpen = false;
                } else {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Drawable drawable = context.getResources().getDrawable(R.drawable.mima_icon_keshi);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    etPwd.setCompoundDrawables(null, null, drawable, null);
                    etPwd.setSelection(etPwd.getText().length());
                    eyeOpen = true;
                }
        });
    }

    private boolean eyeOpen;

    @Override
    public void initData() {
        tvTitle.setText("绑定手机号");
        sexDates =new ArrayList();
        sexDates.add("男");
        sexDates.add("女");
        // These extras come from the launching intent; a missing one stays null and is passed on
        // as null to the registration call.
        Intent intent = getIntent();
        countryCode = intent.getStringExtra("countryCode");
        headImg= intent.getStringExtra("headImg");
        mobile = intent.getStringExtra("mobile");
        nickName = intent.getStringExtra("nickName");
        openId = intent.getStringExtra("openId");
        openPlatform = intent.getStringExtra("openPlatform");
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_bind_phone_perfect_information;
    }




    @Override
    public PerfectInformationPresenter createPresenter() {
        return new PerfectInformationPresenter(getApp());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Callback from the sex picker: it shows the chosen label, maps it to a code and re-checks the
     * button against the other two conditions.
     */
    @Override
    public void selectSex(String sex) {
        tvSex.setText(sex);
        if ("女".equals(sex)){
            this.sex="2";
        }else{
            this.sex="1";
        }
        if (isPwd && birthday!=null){
            tvLogin.setSelected(true);
        }else{
            tvLogin.setSelected(false);
        }
    }

    @Override
    public void getBirthday(String birthday) {
        this.birthday = birthday;
        if (isPwd && sex!=null){
            tvLogin.setSelected(true);
        }else{
            tvLogin.setSelected(false);
        }
    }

    @Override
    public void showProgress() {
    }


    @Override
    public void thirdauthRegisterSuccess(ResponseData<LoginBean> data) {
        closeDelayLoading();
        if (data.isSuccess()) {
            tvHine.setVisibility(View.INVISIBLE);
            App.setLoginBean(data.getData());
            App.getInstance().getActivityManager().finishAllActivity();
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(data.getMsg());
        }
    }
}
