/*
 * Shows a screen with a close button and nothing else loaded, since initData is empty and this
 * class sends no presenter request. The only answer it handles is evaluateSuccess: it shows the
 * server message as a toast and closes the screen only when the result succeeded.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.DetailsCommentPresenter;
import com.jalnotro.helpservice.mvp.view.IDetailsCommentView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

public class DetailsCommentFragment extends BaseFragment<IDetailsCommentView, DetailsCommentPresenter> implements IDetailsCommentView {

    @BindView(R.id.ivClose)
    ImageView mIvClose;

    /**
     * The bundle is empty, so the fragment gets no arguments.
     */
    public static DetailsCommentFragment newInstance() {
        Bundle bundle = new Bundle();
        DetailsCommentFragment fragment = new DetailsCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_details_comment;
    }

    @Override
    public void initUI() {
        // Clicks on close within one second of the first are dropped, so finish runs once per
        // burst of taps.
        RxView.clicks(mIvClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public DetailsCommentPresenter createPresenter() {
        return new DetailsCommentPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors change nothing on screen.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void evaluateSuccess(ResponseData data) {
        // The message is shown whether or not the result succeeded; after a failure the screen
        // stays open.
        ToastMaster.toast(data.getMsg());
        if(data.isSuccess()) {
            finish();
        }
    }
}
