/*
 * Binds an email address in two server steps. A tap on the bind button reads and trims the text.
 * The presenter then checks whether the address may be bound and, on approval, requests a
 * verification code for the same address. When that reply succeeds, the page opens the next screen
 * with the address as the "mail" extra and finishes. The email field carries the address between
 * these callbacks, so it is set at the tap, before either request goes out.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResultBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.BindMailPresenter;
import com.jalnotro.helpservice.mvp.view.IBindMailView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class BindMailFragment extends BaseFragment<IBindMailView, BindMailPresenter> implements IBindMailView {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvEmail)
    EditText tvEmail;
    @BindView(R.id.tvBind)
    TextView mTvBind;

    /**
     * Written on every bind tap, including empty input, and read by both presenter callbacks. A
     * new tap before a reply arrives changes the address used by the next step.
     */
    private String email;

    public static BindMailFragment newInstance() {
        Bundle args = new Bundle();
        BindMailFragment fragment = new BindMailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(v -> {
            finish();
        });
        // Only the first tap in each one-second window is handled, so a quick double tap sends one
        // check request.
        RxView.clicks(mTvBind).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    email = tvEmail.getText().toString().trim();
                    // Whitespace-only input trims to empty, so it gets the prompt toast instead of
                    // a request.
                    if (!email.isEmpty()) {
                        getPresenter().getCheckEmail(email);
                    } else {
                        ToastMaster.toast("请输入邮箱地址");
                    }
                });

    }

    @Override
    public void initData() {
        //设置标题
        mTvTitle.setText("绑定邮箱");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_setting_bind_mail;
    }

    @Override
    public BindMailPresenter createPresenter() {
        return new BindMailPresenter(getApp());
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are ignored here: no toast and no state change.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void verifycodeSuccess(ResponseData data) {
        if (data.isSuccess()) {
            // email is set before any request is sent, so it is non-null whenever the flow began
            // from a tap.
            if (email != null) {
                // Passes 104 to getFragmentIntent. The next screen receives the verified address
                // under the "mail" key.
                Intent intent = getFragmentIntent(104);
                intent.putExtra("mail", email);
                startActivity(intent);
                finish();
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void checkEmailSuccess(ResponseData<ResultBean> data) {
        if (data.isSuccess()) {
            // Putting the literal first means a null result counts as not allowed instead of
            // throwing.
            if ("true".equals(data.getData().getResult())) {
                getPresenter().getVerifycode(email);
            } else {
                ToastMaster.toast("不允许绑定该邮箱");
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }
}
