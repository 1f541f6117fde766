/*
 * Registration screen that takes a phone number and password, then runs a two-step server chain: a
 * mobile check, then a verification code request, and finally opens a code-entry screen with the
 * phone, password and country code. The selected state of tvLogin serves as the submit-enabled
 * flag, and the agreement toggle and both text watchers keep resetting it. gsd holds the country
 * calling code shared by every request. checkingPhone is captured on submit and copied into phone
 * only once the check succeeds. Presenter callbacks drive each step: getCheckMobileSuccess starts
 * the code request, and getRegisterSendVerifyCodeSuccess opens the next screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.bean.common.InternationalCodeDataBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.InternationalCodeFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.RegisterPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRegisterView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.MobileUtil;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RegisterFragment extends BaseFragment<IRegisterView, RegisterPresenter> implements IRegisterView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvGuisd)
    TextView tvGuisd;
    @BindView(R.id.tvPhone)
    DrawableEditText tvPhone;
    @BindView(R.id.etPwd)
    DrawableEditText etPwd;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvGsd)
    TextView tvGsd;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvHine)
    TextView tvHine;
    /**
     * 密码正则
     */
    public static final String REGEX_LOGIN_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    /**
     * False means the password is masked; ivPwdShow flips it on each click.
     */
    private boolean eyeOpen;
    /**
     * Country calling code without the plus sign, "86" until a pick from the country screen
     * replaces it in onActivityResult.
     */
    private String gsd = "86";
    /**
     * Written only after the server accepts the mobile check, and read by startYzmFragment.
     */
    private String phone;
    /**
     * Number sent with the pending mobile check.
     */
    private String checkingPhone;

    /**
     * Carries an empty arguments bundle; no value is passed in.
     */
    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_register;
    }

    @Override
    public void initUI() {
        // Pans the window instead of resizing it, so the form keeps its layout while the keyboard
        // is up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst lets only the first click in each one-second window through, which keeps a
        // double tap from sending two mobile checks.
        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(aVoid -> {
                // Clicks while tvLogin is not selected are dropped without any message.
                if (tvLogin.isSelected()) {
                    String phone = tvPhone.getText().toString().trim();
                    // Only the length is checked here, so "13800138000" (11 characters) goes on
                    // while a 10-digit entry gets the toast.
                    if (phone.length() == 11) {
                        tvGsd.getText().toString().trim();
                        // Kept apart from phone so that the callback promotes the number that was
                        // actually sent, even if the field changes while the request is pending.
                        checkingPhone = phone;
                        showDelayLoading("加载中...", true);
                        getPresenter().getRegisterCheckMobile(gsd, phone);
                    } else {
                        ToastMaster.toast("请输入正确的手机号");
                    }
                }
            });

        //判断眼睛是否打开显示密码， 设置显示的方式
        RxView.clicks(ivPwdShow)
            .subscribe(aVoid -> {
                // Each click swaps the masking method and its icon, then puts the cursor back at
                // the end of the text.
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

        RxView.clicks(tvAgreement)
            .subscribe(aVoid -> {
                // Unchecking the agreement always disables submit; checking it re-enables submit
                // only when the phone has 11 characters and the password at least 6, with no upper
                // limit or regex applied here.
                if (tvAgreement.isSelected()) {
                    tvAgreement.setSelected(false);
                    tvLogin.setSelected(false);
                } else {
                    tvAgreement.setSelected(true);
                    String phone = tvPhone.getText().toString().trim();
                    String pwd = etPwd.getText().toString().trim();
                    if (phone.length() == 11 &&
                        pwd.length() > 5) {
                        tvLogin.setSelected(true);
                    } else {
                        tvLogin.setSelected(false);
                    }
                }
            });

        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = etPwd.getText().toString().trim();
                // Whichever watcher fired last decides tvLogin. This one uses MobileUtil.isMobileNo and
                // a password length of 6 to 20.
                if (MobileUtil.isMobileNo(s.toString()) &&
                    tvAgreement.isSelected() &&
                    pwd.length() > 5 && pwd.length() < 21) {
                    tvLogin.setSelected(true);
                } else {
                    tvLogin.setSelected(false);
                }

                // The clear icon is shown only while the field has text; tapping it runs the
                // listener set on tvPhone below.
                if (s.toString().length() == 0) {
                    tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = tvPhone.getText().toString().trim();
                // The regex rejects all-digit and all-letter input and needs 6 to 20 letters or
                // digits: "abc123" passes, while "123456" and "abc12" fail. The hint appears
                // whenever any of the three conditions fails, so a valid password is still hinted
                // while the agreement is unchecked or the phone is short.
                if (s.toString().matches(REGEX_LOGIN_PASSWORD) &&
                    tvAgreement.isSelected() &&
                    phone.length() == 11) {
                    tvHine.setVisibility(View.INVISIBLE);
                    tvLogin.setSelected(true);
                } else {
                    tvHine.setVisibility(View.VISIBLE);
                    tvHine.setText("请输入6-20位数字和字母的组合");
                    tvLogin.setSelected(false);
                }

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

        // Opens the country code picker; request code 1001 is what onActivityResult matches to
        // read the choice.
        RxView.clicks(tvGsd).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(aVoid -> {
                Intent intent = getFragmentIntent(852);
                startActivityForResult(intent, 1001);
            });

        // Tapping the right-hand drawable of either field empties it, which in turn fires that
        // field's watcher.
        tvPhone.setOnDrawableRightListener(() -> tvPhone.setText(""));
        etPwd.setOnDrawableRightListener(() -> etPwd.setText(""));
    }

    @Override
    public void initData() {
        // The agreement starts checked, so whether submit turns on at first depends only on the
        // phone and password watchers.
        tvHine.setVisibility(View.INVISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvAgreement.setSelected(true);
        // Four spans are appended to tvAgreement: plain grey text, a clickable title, plain text,
        // and a second clickable title. Each title opens a page screen with "name" and "url"
        // extras.
        SpannableString span1 = new SpannableString("同意");
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString span2 = new SpannableString("《云助平台服务协议》");
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "云助用户服务协议");
                intent.putExtra("url", "http://m.helpservice.example//user/serverAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Sets the span colour and drops the default link underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        }, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span3 = new SpannableString("和");
        SpannableString span4 = new SpannableString("《云助隐私保护政策》");
        span4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "云助隐私政策");
                intent.putExtra("url", "http://m.helpservice.example//user/secretAgree");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        }, 0, span4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(span1);
        tvAgreement.append(span2);
        tvAgreement.append(span3);
        tvAgreement.append(span4);
        //使可点击的文字响应点击
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Asks the presenter for the international code data.
     */
    public void startRefresh() {
        getPresenter().getInternationalCodeData();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading dialog before the toast so it does not stay open after a failed
        // request.
        closeDelayLoading();
        ToastMaster.toast("网络请求失败，请重试");
    }

    @Override
    public void getRegisterCheckMobileSuccess(ResponseListData<InternationalCodeDataBean> data) {
        // On success, closes loading and walks every group's items, logging those whose name
        // contains "中国". Otherwise, closes loading and passes it the server message and 500.
        if (data.isSuccess()) {
            closeDelayLoading();
            List<InternationalCodeDataBean> data1 = data.getData();
            Iterator<InternationalCodeDataBean> internationalCode = data1.iterator();
            while (internationalCode.hasNext()) {
                InternationalCodeDataBean next = internationalCode.next();
                List<InternationalCodeDataBean.ItemsBean> items = next.getItems();
                for (InternationalCodeDataBean.ItemsBean item : items) {
                    if (item.getName().contains("中国")) {
                        Log.e("TAG", "带有中国的字段 = " + item.getName() + " : " + item.getCode());
                    }
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void getCheckMobileSuccess(ResponseData data) {
        // On success, loading stays open while the code request runs, and its callback closes it.
        // On failure, the server message goes to the hint and a toast, and loading closes.
        if (data.isSuccess()) {
            tvHine.setVisibility(View.INVISIBLE);
            phone = checkingPhone;
            getPresenter().getRegisterSendVerifyCode(gsd, phone);
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(data.getMsg());
            closeDelayLoading(data.getMsg(), 500);
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void getRegisterSendVerifyCodeSuccess(ResponseData data) {
        // Loading closes on both outcomes; only success moves on to the code-entry screen.
        closeDelayLoading();
        if (data.isSuccess()) {
            startYzmFragment();
        } else {
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(data.getMsg());
        }
    }

    private void startYzmFragment() {
        tvHine.setVisibility(View.INVISIBLE);
        String pwd = etPwd.getText().toString().trim();
        // Passes the checked phone, the typed password, the country code and a type of "1" to the
        // code-entry screen.
        Intent intent = getFragmentIntent(832);
        intent.putExtra("mobile", phone);
        intent.putExtra("pwd", pwd);
        intent.putExtra("countryCode", gsd);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and InternationalCodeFragment.RESULT_CODE must match before data
        // is read. For a code of "86", the label becomes the name followed by "(+86)", and gsd
        // becomes "86".
        if (requestCode == 1001 && resultCode == InternationalCodeFragment.RESULT_CODE) {
            InternationalCodeBean internationalCodeBean = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
            gsd = internationalCodeBean.getCode();
            tvGsd.setText(internationalCodeBean.getName() + "(+" + internationalCodeBean.getCode() + ")");
        }
    }
}
