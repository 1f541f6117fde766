/*
 * The messages tab offers three rows, for appointment, comment and system messages. Each row opens
 * a screen from getFragmentSataIntent with the same first argument, 131, and a second argument of
 * 0, 1 or 2. Every click stream passes through throttleFirst for one second, so a quick double tap
 * starts a single activity. The presenter is built from the app object, and the view callbacks for
 * errors, completion and progress do nothing.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.HomeMessagePresenter;
import com.jalnotro.helpservice.mvp.view.IHomeMessageView;

import java.util.concurrent.TimeUnit;

public class HomeMessageFragment extends BaseFragment<IHomeMessageView, HomeMessagePresenter> implements IHomeMessageView {
    @BindView(R.id.tvTitle) TextView mTvTitle;
    @BindView(R.id.clAppointmentMessage) ConstraintLayout mClAppointmentMessage;
    @BindView(R.id.clCommentMessage) ConstraintLayout mClCommentMessage;
    @BindView(R.id.clSystemMessage) ConstraintLayout mClSystemMessage;

    /**
     * Arguments are an empty Bundle, so the fragment needs no input when created.
     */
    public static HomeMessageFragment newInstance() {
        Bundle args = new Bundle();
        HomeMessageFragment fragment = new HomeMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on the bound views being in place, since RxView.clicks subscribes to each row
     * directly.
     */
    @Override
    public void initUI() {
        // 预约
        RxView.clicks(mClAppointmentMessage)
                .throttleFirst(1 , TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(getFragmentSataIntent(131 , 0));
                });
        // 评论
        RxView.clicks(mClCommentMessage)
                .throttleFirst(1 , TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Same target as the appointment row, with 1 as the second argument.
                    startActivity(getFragmentSataIntent(131 , 1));
                });
        // 系统
        RxView.clicks(mClSystemMessage)
                .throttleFirst(1 , TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Same target again, with 2 as the second argument.
                    startActivity(getFragmentSataIntent(131 , 2));
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public HomeMessagePresenter createPresenter() {
        return new HomeMessagePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_message;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }
}
