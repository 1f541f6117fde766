/*
 * Shows the expression shop screen, with a title taken from the "TITLE" string extra of the host
 * intent and a back icon that calls finish(). It is backed by ExpressionPresenter and
 * fragment_vip_expression_shop.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_vip.presenter.ExpressionPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.ExpressionView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

/**
 * 表情商城页面
 */

public class ExpressionShopFragment extends BaseFragment<ExpressionView, ExpressionPresenter> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The bundle is empty, so this screen takes no fragment arguments.
     */
    public static ExpressionShopFragment newInstance() {
        Bundle args = new Bundle();
        ExpressionShopFragment fragment = new ExpressionShopFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // The title is read in initUI, since initData is empty; the intent that opens this screen
        // must carry "TITLE", or the title is null.
        String title = getIntent().getStringExtra("TITLE");
        tvTitle.setText(title);
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
    }


    @Override
    public ExpressionPresenter createPresenter() {
        return new ExpressionPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_expression_shop;
    }
}
