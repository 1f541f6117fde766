/*
 * Shows a static screen: it sets the title, closes on the back icon, and opens a second screen
 * from either of two rows. Both rows start an Activity from the same getFragmentIntent(1541) call
 * and differ only in the "type" extra they attach. Each row's clicks are throttled to one per
 * second so a double tap does not open two screens. The content, time and count text views are
 * bound here, but this code writes nothing to them. No data is loaded, so a plain BasePresenter is
 * enough.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.concurrent.TimeUnit;

public class MessageLocalityFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ll_my_consult)
    LinearLayout ll_my_consult;
    @BindView(R.id.tv_my_consult_content)
    TextView tv_my_consult_content;
    @BindView(R.id.tv_my_consult_time)
    TextView tv_my_consult_time;
    @BindView(R.id.tv_my_consult_num)
    TextView tv_my_consult_num;

    @BindView(R.id.ll_consult_me)
    LinearLayout ll_consult_me;
    @BindView(R.id.tv_consult_me_content)
    TextView tv_consult_me_content;
    @BindView(R.id.tv_consult_me_time)
    TextView tv_consult_me_time;
    @BindView(R.id.tv_consult_me_num)
    TextView tv_consult_me_num;


    public static MessageLocalityFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageLocalityFragment fragment = new MessageLocalityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // The back click has no throttle, so every tap calls finish.
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        // throttleFirst lets the first click of each one-second window through and drops the rest.
        RxView.clicks(ll_my_consult)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The string in the "type" extra is the only thing that separates this row's
                    // target from the other row's.
                    startActivity(getFragmentIntent(1541).putExtra("type", "我的咨询"));
                });
        RxView.clicks(ll_consult_me)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(getFragmentIntent(1541).putExtra("type", "咨询我的"));
                });
    }

    @Override
    public void initData() {
        tvTitle.setText("互动通知");
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // Generic presenter with no screen-specific calls.
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_locality;
    }

}
