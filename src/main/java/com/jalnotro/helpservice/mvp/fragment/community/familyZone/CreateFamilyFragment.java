/*
 * Screen for creating a family. initUI wires the back icon to close the screen and the add-label
 * text to open another screen. initData sets the title to "Create family" and hides the right-hand
 * text. It uses the plain BasePresenter, so nothing is loaded or submitted here.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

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

import java.util.concurrent.TimeUnit;

/**
 * 创建家族
 *
 */
public class CreateFamilyFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvAddLabel)
    TextView mTvAddLabel;

    public static CreateFamilyFragment newInstance() {
        Bundle bundle = new Bundle();
        CreateFamilyFragment fragment = new CreateFamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap calls startActivity only once with the intent from
        // getFragmentIntent(50).
        RxView.clicks(mTvAddLabel).throttleFirst(1, TimeUnit.SECONDS).subscribe(a ->
                startActivity(getFragmentIntent(50)));
    }

    @Override
    public void initData() {
        mTvTitle.setText("创建家族");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_create_family;
    }
}
