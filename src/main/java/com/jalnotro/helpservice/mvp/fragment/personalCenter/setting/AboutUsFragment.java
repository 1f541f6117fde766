/*
 * Shows the About Us settings page: a fixed title, a hidden right-hand button, the app's version
 * text, and a back icon that closes the page. The fragment gives BaseFragment its layout id and a
 * plain BasePresenter, sets up click handling in initUI and fills the text in initData.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.StrUtils;

/**
 * 关于我们
 *
 */
public class AboutUsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.textView314)
    TextView textView314;


    /**
     * The arguments bundle is empty; it is set only so getArguments returns a bundle rather than
     * null.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // There is no throttle, so each tap on the back icon calls finish.
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
    }

    @Override
    public void initData() {
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText("关于我们");
        // Concatenating with the empty string turns the version name into a String before it is
        // shown.
        textView314.setText(""+ StrUtils.getVersionName(getActivity()));
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // The page makes no requests of its own, so a generic presenter holding only the app is
        // enough.
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_about_us;
    }

}
