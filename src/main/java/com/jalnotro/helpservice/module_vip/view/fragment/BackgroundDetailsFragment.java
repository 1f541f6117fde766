/*
 * Shows a background detail screen whose header text comes from the "TITLE" string extra of the
 * host intent, and whose back icon calls finish(). newInstance builds it with empty arguments. The
 * base fragment gets the layout from getRootViewId and the presenter from createPresenter. initUI
 * needs the ButterKnife fields already bound when it runs.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_vip.presenter.BackgroundPresenter;
import com.jalnotro.helpservice.module_vip.view.viewimp.BackgroundView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

/**
 * 背景详情页面
 */
public class BackgroundDetailsFragment extends BaseFragment<BackgroundView, BackgroundPresenter> {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static BackgroundDetailsFragment newInstance() {
        Bundle args = new Bundle();
        BackgroundDetailsFragment fragment = new BackgroundDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // The title is read from the launching intent, not from the fragment arguments, so the
        // caller must put "TITLE" on that intent; without it the title is null.
        String title = getIntent().getStringExtra("TITLE");
        tvTitle.setText(title);
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
    }


    @Override
    public BackgroundPresenter createPresenter() {
        return new BackgroundPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vip_background_details;
    }
}
