package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.NotificationListPresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageSystemFragment extends BaseFragment<NotificationListView, NotificationListPresenter> implements NotificationListView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ll_system_notification)
    LinearLayout ll_system_notification;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_system_time)
    TextView tv_system_time;
    @BindView(R.id.tv_system_content)
    TextView tv_system_content;
    @BindView(R.id.tv_system_num)
    TextView tv_system_num;
    @BindView(R.id.ll_wallet_notification)
    LinearLayout ll_wallet_notification;
    @BindView(R.id.tv_wallet_time)
    TextView tv_wallet_time;
    @BindView(R.id.tv_wallet_content)
    TextView tv_wallet_content;
    @BindView(R.id.tv_wallet_num)
    TextView tv_wallet_num;
    @BindView(R.id.ll_activity_notification)
    LinearLayout ll_activity_notification;
    @BindView(R.id.tv_activity_time)
    TextView tv_activity_time;
    @BindView(R.id.tv_activity_content)
    TextView tv_activity_content;
    @BindView(R.id.tv_activity_num)
    TextView tv_activity_num;

    public static MessageSystemFragment newInstance() {
        Bundle args = new Bundle();
        MessageSystemFragment fragment = new MessageSystemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {


        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(ll_system_notification).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_system_num.setVisibility(View.GONE);
            startActivity(getFragmentIntent(1543));
        });
        RxView.clicks(ll_wallet_notification).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_wallet_num.setVisibility(View.GONE);
            startActivity(getFragmentIntent(1545));
        });
        RxView.clicks(ll_activity_notification).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            tv_activity_num.setVisibility(View.GONE);
            startActivity(getFragmentIntent(1544));
        });


    }

    @Override
    public void initData() {
        tvTitle.setText("系统通知");

        getPresenter().queryUnreadSystemNoticeByClassification(App.getLoginBean().getUserId());

    }

    @Override
    public void showProgress() {

    }

    @Override
    public NotificationListPresenter createPresenter() {
        return new NotificationListPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void querySystemNoticeByClassification(ResponseData<SystemNoticeByClassificationBean> result) {

    }

    @Override
    public void queryUnreadSystemNoticeByClassification(ResponseListData<UnreadSystemNoticeByClassificationBean> result) {
        if (result.isSuccess()) {
            if (result.getData() == null) {
                return;
            }
            List<UnreadSystemNoticeByClassificationBean>lists= result.getData();
            for (int i=0;i<lists.size();i++){
                if (lists.get(i).noticeType.equals("101")){
                    tv_system_time.setText(lists.get(i).pushDt);
                    tv_system_content.setText(lists.get(i).content);
                    tv_system_num.setText(""+lists.get(i).unreadNumber);
                    if (lists.get(i).unreadNumber>99){
                        tv_system_num.setText("99+");
                    }
                    if (lists.get(i).unreadNumber>0){
                        tv_system_num.setVisibility(View.VISIBLE);
                    }
                }else if (lists.get(i).noticeType.equals("102")){
                    tv_wallet_time.setText(lists.get(i).pushDt);
                    tv_wallet_content.setText(lists.get(i).content);
                    tv_wallet_num.setText(""+lists.get(i).unreadNumber);
                    if (lists.get(i).unreadNumber>99){
                        tv_wallet_num.setText("99+");
                    }
                    if (lists.get(i).unreadNumber>0){
                        tv_wallet_num.setVisibility(View.VISIBLE);
                    }
                }else if (lists.get(i).noticeType.equals("103")){
                    tv_activity_time.setText(lists.get(i).pushDt);
                    tv_activity_content.setText(lists.get(i).content);
                    tv_activity_num.setText(""+lists.get(i).unreadNumber);
                    if (lists.get(i).unreadNumber>99){
                        tv_activity_num.setText("99+");
                    }
                    if (lists.get(i).unreadNumber>0){
                        tv_activity_num.setVisibility(View.VISIBLE);
                    }
                }

            }
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_system;
    }
}
