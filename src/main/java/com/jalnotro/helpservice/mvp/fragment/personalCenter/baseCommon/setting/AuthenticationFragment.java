/*
 * Shows the signed-in user's phone number and offers two ways forward: a row that opens page 832
 * with the mobile, country code and type "6", and an appeal link that opens page 851. The screen
 * makes no server calls, so its presenter is a plain BasePresenter.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class AuthenticationFragment extends BaseFragment<BaseView, BasePresenter<BaseView>>{

    @BindView(R.id.ivBack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.llySendVerifyCode)
    LinearLayout llySendVerifyCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_appeal)
    TextView tv_appeal;

    public static AuthenticationFragment newInstance() {
        Bundle args = new Bundle();
        AuthenticationFragment fragment = new AuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });

        // The login bean is read at click time, not in initData, so the page gets the current
        // mobile; with no bean, only a toast is shown.
        RxView.clicks(llySendVerifyCode).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> {
            LoginBean bean = App.getLoginBean();
            if (null != bean){
                Intent intent = getFragmentIntent(832);
                intent.putExtra("type","6");
                intent.putExtra("mobile",bean.getMobile());
                intent.putExtra("countryCode",bean.getCountryCode());
                startActivity(intent);
            } else {
                ToastMaster.toast("未获取到登录信息");
            }
        });
        // Throttled like the verify row: one click per second gets through.
        RxView.clicks(tv_appeal).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(851));
        });
    }

    @Override
    public void initData() {
        // Hides the shared title bar's right-hand text on this screen.
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText("身份验证");
        LoginBean bean = App.getLoginBean();
        // A missing bean or a null mobile leaves tvPhone with the layout's own text.
        String phone = null != bean ? bean.getMobile() : null;
        if (null != phone){
            tvPhone.setText(phone);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_authentication;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
