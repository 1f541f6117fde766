package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.NoticeDetailsBean;
import com.jalnotro.helpservice.bean.message.PayDetailsBean;
import com.jalnotro.helpservice.bean.message.RechargeDetailsBean;
import com.jalnotro.helpservice.bean.message.WithdrawDetailsBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.NotificationDetalisPresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationDetalisView;

public class MessageSystemNotificationDetalisFragment extends BaseFragment<NotificationDetalisView, NotificationDetalisPresenter> implements NotificationDetalisView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tltle)
    TextView tv_tltle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String uid="";

    public static MessageSystemNotificationDetalisFragment newInstance() {
        Bundle args = new Bundle();
        MessageSystemNotificationDetalisFragment fragment = new MessageSystemNotificationDetalisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

    }

    @Override
    public void initData() {
        tvTitle.setText("系统通知");
        uid=getIntent().getStringExtra("uid");
        getPresenter().noticeDetails(uid);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public NotificationDetalisPresenter createPresenter() {
        return new NotificationDetalisPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void noticeDetails(ResponseData<NoticeDetailsBean> result) {
        if (result.isSuccess()) {
            if (result.getData() == null) {
                return;
            }
            tv_time.setText(result.getData().pushDt);
            tv_tltle.setText(result.getData().title);
            tv_content.setText(result.getData().content);
        }
    }

    @Override
    public void payDetails(ResponseData<PayDetailsBean> result) {

    }

    @Override
    public void rechargeDetails(ResponseData<RechargeDetailsBean> result) {

    }

    @Override
    public void withdrawDetails(ResponseData<WithdrawDetailsBean> result) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_system_notification_detalis;
    }
}
