/*
 * Shows a screen where the user enters a new phone number and picks a country calling code, then
 * forwards both to the screen opened by getFragmentIntent(832) with type "7". The text watcher set
 * up in initData selects tvLogin only while the input is exactly 11 characters long, and the
 * tvLogin click handler reads that selected state. A tap on tvGsd opens a picker for a result, and
 * onActivityResult writes the picked code into gsd and the label. registerCheckRegisterSuccess, a
 * presenter callback, opens the same next screen when the server reports register "0", and
 * otherwise shows the server message in tvHine.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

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
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalBaseCommon.ChangeBindingMobilePersonal;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IChangeBindingMobileView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.concurrent.TimeUnit;

public class ChangeBindingMobileFragment extends BaseFragment<IChangeBindingMobileView, ChangeBindingMobilePersonal> implements IChangeBindingMobileView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvGsd)
    TextView tvGsd;
    @BindView(R.id.tvGuisd)
    TextView tvGuisd;
    @BindView(R.id.tvPhone)
    DrawableEditText tvPhone;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Returns a new instance whose arguments are an empty Bundle, so the screen reads no
     * arguments.
     */
    public static ChangeBindingMobileFragment newInstance() {
        Bundle args = new Bundle();
        ChangeBindingMobileFragment fragment = new ChangeBindingMobileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the country code sent as "countryCode". It stays "86" until a picker result replaces
     * it, so cancelling the picker keeps the previous value.
     */
    private String gsd = "86";
    /**
     * Set only when tvLogin is tapped, and read again by registerCheckRegisterSuccess, which
     * therefore sends the number captured at the last tap.
     */
    private String phone;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_base_personal_change_bing_phoen;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        // throttleFirst drops repeat taps within one second, so the picker opens once per burst;
        // 4001 is the request code that onActivityResult matches.
        RxView.clicks(tvGsd).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivityForResult(getFragmentIntent(852), 4001);
        });

        RxView.clicks(tvLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The selected state comes from the watcher in initData; when it is not set, the tap
            // shows a toast asking for an 11-digit number and nothing is sent.
            if (tvLogin.isSelected()) {
                phone = tvPhone.getText().toString().trim();
                Intent intent = getFragmentIntent(832);
                intent.putExtra("type", "7");
                intent.putExtra("mobile", phone);
                intent.putExtra("countryCode", gsd);
                startActivity(intent);
            } else {
                ToastMaster.toast("请输入11位数的手机号吗");
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setVisibility(View.GONE);
        // Clearing the text fires onTextChanged with length 0, which also deselects tvLogin.
        tvPhone.setOnDrawableRightListener(() -> {
            tvPhone.setText("");
        });
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length is measured on the raw text, before the trim done at tap time; any other
                // length, including 0 or 12, deselects tvLogin.
                if (charSequence.length() == 11) {
                    tvLogin.setSelected(true);
                } else {
                    tvLogin.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public ChangeBindingMobilePersonal createPresenter() {
        return new ChangeBindingMobilePersonal(getApp());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a picker closed without a choice leaves gsd and the label
        // unchanged; data is read without a null check.
        if (requestCode == 4001 && resultCode == InternationalCodeFragment.RESULT_CODE) {
            final InternationalCodeBean internationalCodeBean = (InternationalCodeBean) data.getSerializableExtra("internationalCodeBean");
            gsd = internationalCodeBean.getCode();
            // For a picked bean with name N and code "44", gsd becomes "44" and the label reads
            // "N(+44)".
            tvGsd.setText(internationalCodeBean.getName() + "(+" + gsd + ")");
        }
    }

    @Override
    public void getBindingMobileVerifyCodeSuccess(ResponseData responseData) {
    }

    @Override
    public void registerCheckRegisterSuccess(ResponseData<CheckRegisterBean> responseData) {
        // A failed response does nothing here; tvHine keeps its current state.
        if (responseData.isSuccess()) {
            // Only "0" leads on, with the same extras as the tvLogin tap; any other value shows
            // the server message in tvHine.
            if ("0".equals(responseData.getData().getRegister())) {
                tvHine.setVisibility(View.INVISIBLE);
                Intent intent = getFragmentIntent(832);
                intent.putExtra("type", "7");
                intent.putExtra("mobile", phone);
                intent.putExtra("countryCode", gsd);
                startActivity(intent);
            } else {
                tvHine.setVisibility(View.VISIBLE);
                tvHine.setText(responseData.getMsg());
            }
        }

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are ignored, so a failed request leaves the screen as it was.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showProgress() {

    }
}
