/*
 * Enterprise registration screen that collects a phone number in mRvReg and an enterprise name in
 * mTvQy behind an agreement toggle, and enables the next-step button only when all three are
 * satisfied. A tap on next sends the trimmed enterprise name to the presenter's
 * getCheckEnterpriseName. Results come back through the view callbacks. On a successful
 * getReg2Success the trimmed phone goes on to getCheckCellphoneForEnterprise. On a successful
 * getRegSuccess, screen 113 opens with the phone, the enterprise name and type "3". Any
 * unsuccessful response is shown as a toast of its message, and the form stays as it was.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.MerchantRegisterPresenter;
import com.jalnotro.helpservice.mvp.view.IMerchantRegisterView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

/**
 * The next-step button (mTvNext) is selected and clickable only while sjhm, gsmc and tyxy
 * are all true. Each input handler clears its own flag and disables the button, or sets its flag
 * and enables the button only if the other two already hold.
 */
public class MerchantRegisterFragment extends BaseFragment<IMerchantRegisterView, MerchantRegisterPresenter> implements IMerchantRegisterView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.tvQy)
    EditText mTvQy;
    @BindView(R.id.rvReg)
    EditText mRvReg;
    @BindView(R.id.tvAgreement)
    TextView mTvAgreement;
    private boolean sjhm;
    /**
     * Starts true because initUI shows the agreement as already selected, so only the two inputs
     * must be filled before next can be enabled.
     */
    private boolean tyxy=true;
    private boolean gsmc;
    private boolean phoneSuccess;
    private boolean qySuccess;

    /**
     * The returned fragment carries an empty arguments Bundle.
     */
    public static MerchantRegisterFragment newInstance(String picUrl) {
        Bundle args = new Bundle();
        MerchantRegisterFragment messageDetailFragment = new MerchantRegisterFragment();
        messageDetailFragment.setArguments(args);
        return messageDetailFragment;
    }

    @Override
    public void initUI() {
        mTvAgreement.setSelected(true);
        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap sends a single name check.
        RxView.clicks(mTvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String enterpriseName = mTvQy.getText().toString().trim();
            getPresenter().getCheckEnterpriseName(enterpriseName);
        });
        // Starts unclickable since sjhm and gsmc begin false; only the agreement handler and the
        // two text watchers below ever make it clickable again.
        mTvNext.setClickable(false);
        // The login link opens screen 105 with key_SELECT_TYPE false, then finishes this screen so
        // back does not return to the form.
        RxView.clicks(mTvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            //登录
            Intent intent = getFragmentIntent(105);
            intent.putExtra("key_SELECT_TYPE", false);
            startActivity(intent);
            finish();
        });
        RxView.clicks(mTvAgreement).subscribe(v -> {
            // Unchecking disables next at once, whatever the inputs hold. Re-checking enables it
            // only when gsmc and sjhm are both already true; otherwise a text watcher enables it
            // later.
            if (mTvAgreement.isSelected()) {
                mTvAgreement.setSelected(false);
                mTvNext.setSelected(false);
                mTvNext.setClickable(false);
                tyxy = false;
            } else {
                mTvAgreement.setSelected(true);
                tyxy = true;
                if (gsmc && sjhm) {
                    mTvNext.setSelected(true);
                    mTvNext.setClickable(true);
                }

            }
        });
        mRvReg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed length is tested. "13800000000" (11 characters) sets sjhm,
                // while "138 0000 0000" keeps its inner spaces, trims to 13 characters and clears
                // it. The characters themselves are not checked.
                if (s.toString().trim().length() != 11) {
                    mTvNext.setSelected(false);
                    mTvNext.setClickable(false);
                    sjhm = false;

                } else {
                    sjhm = true;
                    if (gsmc && tyxy) {
                        mTvNext.setSelected(true);
                        mTvNext.setClickable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTvQy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank name passes; "   " trims to length 0 and counts as empty.
                if (s.toString().trim().length() == 0) {
                    mTvNext.setSelected(false);
                    mTvNext.setClickable(false);
                    gsmc = false;

                } else {
                    gsmc = true;
                    if (sjhm&&tyxy) {
                        mTvNext.setSelected(true);
                        mTvNext.setClickable(true);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    @Override
    public void initData() {
        // Title reads "register" and the right-hand link reads "login"; that link's click handling
        // is set up in initUI.
        mTvTitle.setText("注册");
        mTvRight.setText("登录");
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
    public MerchantRegisterPresenter createPresenter() {
        return new MerchantRegisterPresenter(getApp());
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_my_merchant_register;
    }
    @Override
    public void getRegSuccess(ResponseData responseData) {
        if (responseData.isSuccess()) {
            // Phone and name are re-read from the fields when the response arrives, so edits made
            // after tapping next are what screen 113 receives.
            String phone = mRvReg.getText().toString().trim();
            String enterpriseName = mTvQy.getText().toString().trim();
            Intent intent = getFragmentIntent(113);
            intent.putExtra("isPhone", true);
            intent.putExtra("type", "3");
            intent.putExtra("phone", phone);
            intent.putExtra("enterpriseName", enterpriseName);
            startActivity(intent);
        } else {
            // Failure leaves the form and the button state unchanged; only the response message is
            // toasted.
            ToastMaster.toast(responseData.getMsg());
        }
    }
    @Override
    public void getReg2Success(ResponseData responseData) {
        if (responseData.isSuccess()) {
            String phone = mRvReg.getText().toString().trim();
            // A successful response chains to the cellphone check with the current trimmed phone;
            // that check's result is not handled in this method.
            getPresenter().getCheckCellphoneForEnterprise(phone);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }
}
