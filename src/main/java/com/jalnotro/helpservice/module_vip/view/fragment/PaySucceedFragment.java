/*
 * Shows the payment result screen. initData reads a PaySucceed object from the "data" serializable
 * extra of the host intent, fills the amount, date and message labels, and picks one of two labels
 * by pay type. initUI makes both the back icon and the tv_finish label call finish(). The screen
 * runs on the plain BasePresenter.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 支付成功
 */

public class PaySucceedFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_conten)
    TextView tv_conten;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_munber)
    TextView tv_munber;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_bangz)
    TextView tv_bangz;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    public static PaySucceedFragment newInstance() {
        Bundle args = new Bundle();
        PaySucceedFragment fragment = new PaySucceedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        tvTitle.setText("支付成功");
        // The cast throws ClassCastException if "data" holds another Serializable type. A missing
        // extra gives null, which leaves the labels as the layout defines them.
        PaySucceed paySucceed = (PaySucceed) getIntent().getSerializableExtra("data");
        if (paySucceed != null) {

            // Pay type "1" shows tv_bangz and hides tv_yue. Any other value, including null or
            // empty, shows tv_yue instead; for example, "2" makes tv_yue visible.
            if (!TextUtils.isEmpty(paySucceed.getPayType()) && paySucceed.getPayType().equals("1")) {
                tv_bangz.setVisibility(View.VISIBLE);
                tv_yue.setVisibility(View.GONE);
            } else {
                tv_bangz.setVisibility(View.GONE);
                tv_yue.setVisibility(View.VISIBLE);
            }

            tv_munber.setText(paySucceed.getOrderAmount());
            tv_time.setText(paySucceed.getLoseDate());
            tv_conten.setText(paySucceed.getMsg());
        }
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        RxView.clicks(tv_finish).subscribe(aVoid -> {
            finish();
        });
    }


    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_pay_succeed;
    }
}
