/*
 * Shows a titled screen that uses the fragment_vip_expression_mime layout shared with
 * ExpressionMimeFragment. Unlike that screen, it runs on a plain BasePresenter over BaseView
 * instead of ExpressionPresenter. The title comes from the "TITLE" intent extra, and the back icon
 * calls finish().
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 我的表情
 */

public class MyExpressionFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static MyExpressionFragment newInstance() {
        Bundle args = new Bundle();
        MyExpressionFragment fragment = new MyExpressionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        String title = getIntent().getStringExtra("TITLE");
        tvTitle.setText(title);
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
    }


    @Override
    public BasePresenter<BaseView> createPresenter() {
        // The generic BasePresenter is built with the application object from getApp(); this class
        // adds no presenter of its own.
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_expression_mime;
    }
}
