/*
 * Shows a report form for a used-car listing. The form has a reason picked from two radio groups
 * that act as one choice, a phone number, a verification code and free text, plus a reminder line
 * with a coloured hotline number. Clicking tvOk runs checkInput, which toasts the first missing
 * item; ivClose finishes the fragment. The fragment creates an AutoUsedCarDetailsPresenter, but
 * its detail, image, progress and error callbacks have empty bodies.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarDetailsImageBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar.AutoUsedCarDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarDetailsView;
import com.jalnotro.helpservice.util.ToastMaster;

/**
 * 二手车库-举报
 */
public class AutoUsedCarJuBaoFragment extends BaseFragment<IAutoUsedCarDetailsView, AutoUsedCarDetailsPresenter> implements IAutoUsedCarDetailsView {
    /**
     * Last id checked in each group, or -1 when none is remembered. The listeners compare the
     * incoming id against it to notice a repeat of the same button.
     */
    int intCheckedIdLeft = -1;
    int intCheckedIdRight = -1;
    /**
     * Label text of the chosen reason. It is null until a button is checked, and checkInput treats
     * null as no reason given.
     */
    String strJuBaoTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rbTPBF)
    RadioButton rbTPBF;
    @BindView(R.id.rbJGGD)
    RadioButton rbJGGD;
    @BindView(R.id.rbWFGH)
    RadioButton rbWFGH;
    @BindView(R.id.rgLeft)
    RadioGroup rgLeft;
    @BindView(R.id.rgRight)
    RadioGroup rgRight;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSms)
    EditText etSms;
    @BindView(R.id.tvGetSms)
    TextView tvGetSms;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.tvRemind)
    TextView tvRemind;

    public static AutoUsedCarJuBaoFragment newInstance() {
        Bundle args = new Bundle();
        AutoUsedCarJuBaoFragment fragment = new AutoUsedCarJuBaoFragment();
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_used_car_jubao;
    }

    @Override
    public void initUI() {
        tvGetSms.setVisibility(View.GONE);
        // Checking a button in one group clears the other group, so only one reason is active
        // across both.
        rgLeft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // clearCheck on this group, called from the other group's listener, arrives here
                // as -1. Returning early keeps that clear from changing the remembered id or the
                // title.
                if(i == -1){
                    return;
                }

                // the same button again only resets the remembered id
                if (i == intCheckedIdLeft) {
                    intCheckedIdLeft = -1;
                    return;
                }

                intCheckedIdLeft = i;
                rgRight.clearCheck();
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                // The reason is the button's visible label, so the 其他原因 test in checkInput depends
                // on that exact text.
                strJuBaoTitle = radioButton.getText().toString();
            }
        });

        rgRight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i == -1){
                    return;
                }

                // the same button again only resets the remembered id
                if (i == intCheckedIdRight) {
                    intCheckedIdRight = -1;
                    return;
                }

                intCheckedIdRight = i;
                rgLeft.clearCheck();
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                strJuBaoTitle = radioButton.getText().toString();
            }
        });

        // The hotline number is placed inside a font tag, and Html.fromHtml renders it in that
        // colour within the reminder text.
        String strRemind = String.format("您的信息不会在网站上显示，我们将保证您的隐私安全，您还可以直接拨打<font color=\"#FE7453\">%s</font>进行举报", "40000-000-000");
        tvRemind.setText(Html.fromHtml(strRemind));

    }

    @Override
    public void initData() {

    }

    @Override
    public AutoUsedCarDetailsPresenter createPresenter() {
        return new AutoUsedCarDetailsPresenter(getApp());
    }

    @OnClick({R.id.ivClose, 2131299016, 2131299018, 2131300050, R.id.tvOk})
    public void onClick(View view) {
        // Dispatches on the clicked view's id: ivClose finishes the fragment and tvOk validates
        // the form.
        switch (view.getId()) {

            case R.id.ivClose:
                finish();
                break;

            case R.id.tvOk:
                checkInput();//验证输入完整性
                break;
        }
    }

    /**
     * 验证输入完整性
     */
    private boolean checkInput() {
        // The checks run in order and stop at the first failure with one toast. For example, with
        // a reason chosen but a phone of three spaces, trim gives an empty string, so the phone
        // toast shows and false is returned before the code is checked.
        if (strJuBaoTitle == null) {
            ToastMaster.toast("请指定举报原因");
            return false;
        }

        if (etPhone.getText().toString() == null || etPhone.getText().toString().trim().equals("")) {
            ToastMaster.toast("请输入您的手机号");
            return false;
        }

        if (etSms.getText().toString() == null || etSms.getText().toString().trim().equals("")) {
            ToastMaster.toast("请输入验证码");
            return false;
        }

        //输入具体内容
        if (strJuBaoTitle.equals("其他原因") && (etContent.getText() == null || etContent.getText().toString().trim().equals(""))) {
            ToastMaster.toast("请输入具体内容");
            return false;
        }

        return true;
    }

    @Override
    public void usedCarDetailResult(ResponseData<AutoUsedCarDetailsBean> responseData) {

    }

    @Override
    public void usedCarImageViewResult(ResponseData<AutoUsedCarDetailsImageBean> responseData) {

    }
}
