/*
 * Phone-number login screen that asks the server to send a verification code and then opens the
 * code-entry screen. The country code starts as "86" and can be replaced by a picker result in
 * onActivityResult. The number field's watcher marks the submit button selected only at exactly 11
 * characters. The submit tap calls the presenter, and loginSendVerifyCodeSuccess either moves on
 * with the phone, country code and type "3", or shows the server message under the field.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.common.InternationalCodeBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting.InternationalCodeFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.SmsCodeLoginPresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ISmsCodeLoginView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.concurrent.TimeUnit;

/**
 * 手机验证码登录界面
 */
public class SmsCodeLoginFragment extends BaseFragment<ISmsCodeLoginView, SmsCodeLoginPresenter> implements ISmsCodeLoginView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSelectPhone)
    TextView tvSelectPhone;
    @BindView(R.id.tvGuisd)
    TextView tvGuisd;
    @BindView(R.id.tvPhone)
    DrawableEditText tvPhone;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvHine)
    TextView tvHine;


    public static SmsCodeLoginFragment newInstance() {
        Bundle bundle = new Bundle();
        SmsCodeLoginFragment smsCodeLoginFragment = new SmsCodeLoginFragment();
        smsCodeLoginFragment.setArguments(bundle);
        return smsCodeLoginFragment;
    }

    /**
     * Country calling code sent with the number; "86" until a picker result replaces it.
     */
    private String gsd = "86";
    /**
     * Trimmed number captured on submit and forwarded to the next screen.
     */
    private String phone;

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        // Opens the screen from getFragmentIntent(852); its result comes back under request code
        // 3001.
        RxView.clicks(tvSelectPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
                startActivityForResult(getFragmentIntent(852), 3001)
        );

        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The selected flag is set by the watcher's length check; with 10 characters typed,
            // the tap only shows a toast.
            if (tvLogin.isSelected()) {
                phone = tvPhone.getText().toString().trim();
                showDelayLoading("加载中...", true);
                getPresenter().loginSendVerifyCode(gsd, phone);
            } else {
                ToastMaster.toast("请输入11位数的手机号吗");
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setVisibility(View.GONE);
        // The right-side drawable acts as a clear button that empties the field.
        tvPhone.setOnDrawableRightListener(() -> tvPhone.setText(""));
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the previous error message.
                tvHine.setVisibility(View.INVISIBLE);
                // Length is counted before trimming, so spaces count toward the 11.
                if (s.length() == 11) {

                    tvLogin.setSelected(true);
                } else {
                    tvLogin.setSelected(false);
                }
                // The clear icon shows only while there is text to clear.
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
    }

    @Override
    public SmsCodeLoginPresenter createPresenter() {
        return new SmsCodeLoginPresenter(getApp());
    }

    @Override
    public void loginSendVerifyCodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            tvHine.setVisibility(View.INVISIBLE);
            closeDelayLoading();
            // The extras carry the number, the country code and type "3" to the screen from
            // getFragmentIntent(832).
            Intent intent = getFragmentIntent(832);
            intent.putExtra("mobile", phone);
            intent.putExtra("countryCode", gsd);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else {
            // On failure the server message stays visible in tvHine until the next edit, besides
            // the brief loading message.
            tvHine.setVisibility(View.VISIBLE);
            tvHine.setText(data.getMsg());
            closeDelayLoading(data.getMsg(), 500);
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Used only for request code 3001 with InternationalCodeFragment's result code; then gsd
        // and both labels change, so a code of "1" shows as "+1".
        if (requestCode == 3001 && resultCode == InternationalCodeFragment.RESULT_CODE) {
            InternationalCodeBean internationalCodeBean = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
            gsd = internationalCodeBean.getCode();
            tvSelectPhone.setText(internationalCodeBean.getName());
            tvGuisd.setText("+" + gsd);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_sms_code_login;
    }
}
