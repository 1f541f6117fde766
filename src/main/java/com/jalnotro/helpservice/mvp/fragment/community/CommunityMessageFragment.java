/*
 * Message center screen with a back button and four message-category rows. It uses the plain
 * BasePresenter with BaseView and loads no data, since initUI only wires clicks. Each row opens a
 * page through getFragmentIntent with its own number, from 148 to 151, throttled to one click per
 * second, while the back button calls finish() on every click.
 */
package com.jalnotro.helpservice.mvp.fragment.community;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.concurrent.TimeUnit;

/**
 * @describe: 消息中心
 */
public class CommunityMessageFragment extends BaseFragment<BaseView,BasePresenter<BaseView>> {

    /**
     * Sets an empty Bundle so getArguments() is non-null.
     */
    public static CommunityMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunityMessageFragment fragment = new CommunityMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Bound by CommunityMessageFragment_ViewBinding and nulled again on unbind.
     */
    @BindView(R.id.clFamilyMessage )
    ConstraintLayout mClFamilyMessage;
    @BindView(R.id.clForumMessage )
    ConstraintLayout mClForumMessage ;
    @BindView(R.id.clActivityMessage )
    ConstraintLayout mClActivityMessage ;
    @BindView(R.id.clSystemMessage )
    ConstraintLayout mClSystemMessage ;
    @BindView(R.id.ivBack)
    ImageView mIvBack;//返回

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A BasePresenter built with the application object meets BaseFragment's presenter type,
        // as this screen needs no presenter logic.
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_home_message;
    }

    @Override
    public void initUI() {
        //返回
        RxView.clicks(mIvBack).subscribe(a->{
            finish();
        });
        //家族通知
        RxView.clicks(mClFamilyMessage).throttleFirst(1, TimeUnit.SECONDS).subscribe(a->{
            startActivity(getFragmentIntent(148));
        });
        //论坛通知
        RxView.clicks(mClForumMessage).throttleFirst(1, TimeUnit.SECONDS).subscribe(a->{
            startActivity(getFragmentIntent(149));
        });
        //活动通知
        RxView.clicks(mClActivityMessage).throttleFirst(1, TimeUnit.SECONDS).subscribe(a->{
            startActivity(getFragmentIntent(150));
        });
        //系统消息
        RxView.clicks(mClSystemMessage).throttleFirst(1, TimeUnit.SECONDS).subscribe(a->{
            startActivity(getFragmentIntent(151));
        });
    }

    @Override
    public void initData() {

    }
}
