/*
 * Shows a page whose title comes from the host intent's "TITLE" extra and whose left icon closes
 * it through finish(). It loads no data and uses a plain BasePresenter built from the app.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

public class HomeJqqdFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static HomeJqqdFragment newInstance() {
        Bundle args = new Bundle();
        HomeJqqdFragment fragment = new HomeJqqdFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // With no "TITLE" extra, getStringExtra returns null and the title is shown empty.
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        // Every click on ivLeft calls finish(); the returned subscription is not stored.
        RxView.clicks(ivLeft).subscribe(b -> {
            finish();
        });
    }


    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_jqqd;
    }

}
