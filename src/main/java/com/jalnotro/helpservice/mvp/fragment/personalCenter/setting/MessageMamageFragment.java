/*
 * Message management screen: it shows whether the app's notifications are enabled and links to the
 * system settings page to change that. It also has voice and shake switches whose clicks are
 * handed to MySystemUtils. The status text is filled in initData and again on every onResume, so
 * it reflects changes made in the system screen when the user comes back. The screen makes no
 * server calls and uses a plain BasePresenter.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.MySystemUtils;
import com.jalnotro.helpservice.util.NotificationsTool;

import java.util.concurrent.TimeUnit;

/**
 * 消息管理
 */
public class MessageMamageFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;
    @BindView(R.id.tvOpenMessage)
    TextView mTvOpenMessage;
    @BindView(R.id.tvIsCloseMessage)
    TextView mTvIsCloseMessage;
    @BindView(R.id.switchVoice)
    Switch mSwitchVoice;
    @BindView(R.id.switchShake)
    Switch mSwitchShake;

    /**
     * 实例化fragment
     */
    public static MessageMamageFragment newInstance() {
        Bundle args = new Bundle();
        MessageMamageFragment fragment = new MessageMamageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        RxView.clicks(mIvBlack).subscribe(aVoid -> {
            finish();
        });
        // Throttled so a quick double tap opens the system page once.
        RxView.clicks(mTvOpenMessage).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            MySystemUtils.startSystemInfoActivity(context);
        });
        // The switches are observed through clicks, not checked-state changes. Each click calls
        // the helper with only the context, without passing the new switch state.
        RxView.clicks(mSwitchVoice).subscribe(aVoid -> {
            MySystemUtils.setInformAudio(context);
        });
        RxView.clicks(mSwitchShake).subscribe(aVoid -> {
            MySystemUtils.setVibrator(context);
        });
    }

    /**
     * RequiresApi only marks the method for lint; callers on API levels below KitKat are not
     * stopped at run time.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initData() {
        mTvRight.setVisibility(View.GONE);
        mTvTitle.setText("消息管理");
        setIsCloseMessage();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setIsCloseMessage() {
        // Both labels change together: enabled gives the "on" status and a prompt to close,
        // disabled gives the reverse.
        if (NotificationsTool.isNotificationEnabled(context)) {
            mTvIsCloseMessage.setText("已开启");
            mTvOpenMessage.setText("去关闭");
        } else {
            mTvIsCloseMessage.setText("已关闭");
            mTvOpenMessage.setText("去打开");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onResume() {
        // Re-reading here updates the labels after the user returns from the system settings page
        // opened above.
        super.onResume();
        setIsCloseMessage();
    }


    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_message_mamage;
    }
}
