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
import com.jalnotro.helpservice.bean.message.SocialContacNoticeBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.MessageSocialContactPresenter;
import com.jalnotro.helpservice.mvp.view.message.IMessageSocialContactView;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class MessageSocialContactFragment extends BaseFragment<IMessageSocialContactView, MessageSocialContactPresenter> implements IMessageSocialContactView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.ll_interactive)
    LinearLayout ll_interactive;
    @BindView(R.id.tv_interactive_content)
    TextView tv_interactive_content;
    @BindView(R.id.tv_interactive_time)
    TextView tv_interactive_time;
    @BindView(R.id.tv_interactive_num)
    TextView tv_interactive_num;
    @BindView(R.id.ll_greetings)
    LinearLayout ll_greetings;
    @BindView(R.id.tv_greetings_content)
    TextView tv_greetings_content;
    @BindView(R.id.tv_greetings_time)
    TextView tv_greetings_time;
    @BindView(R.id.tv_greetings_num)
    TextView tv_greetings_num;

    public static MessageSocialContactFragment newInstance() {
        Bundle args = new Bundle();
        MessageSocialContactFragment fragment = new MessageSocialContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        tvTitle.setText("社交消息");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.message_tongxunlu);
        imgRight.setPadding(12, 12, 12, 12);
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        RxView.clicks(imgRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(1553).putExtra("index",0));
        });
        RxView.clicks(ll_interactive).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(1539));
        });
        RxView.clicks(ll_greetings).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            startActivity(getFragmentIntent(1540));
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public MessageSocialContactPresenter createPresenter() {
        return new MessageSocialContactPresenter(getApp());
    }

    @Override
    public void querySocialNoticeMsgResult(ResponseData<SocialContacNoticeBean> result) {
        if (result.isSuccess()) {
            tv_interactive_content.setText(result.getData().getContent());
            String sendDt = result.getData().getSendDt();
            try {
                sendDt = DateUtils.dateFormat(DateUtils.dateParse(sendDt, "yyyyMMddHHmmss"), "MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tv_interactive_time.setText(sendDt);
        }

    }

    @Override
    public void queryHelloMsgResult(ResponseData<SocialContacNoticeBean> result) {

        if (result.isSuccess()) {
            tv_greetings_content.setText(result.getData().getContent());
            String sendDt = result.getData().getSendDt();
            try {
                sendDt = DateUtils.dateFormat(DateUtils.dateParse(sendDt, "yyyyMMddHHmmss"), "MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tv_greetings_time.setText(sendDt);
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().querySocialNoticeMsg(App.getLoginBean().getUserId());
        getPresenter().queryHelloMsg(App.getLoginBean().getUserId());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_social_contact;
    }
}
