/*
 * Lists system notices in a vertical RecyclerView, under a header with a back icon and title. It
 * uses the same shared layout and setup steps as ActivityMessageFragment, with its own adapter
 * class and title. initUI needs the bound back icon and list, so binding must come first. initData
 * sets the header text and hides tvRight.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunitySystemMessageAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

public class SystemMessageFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvRight2)
    TextView mTvRight2;

    @BindView(R.id.rv_data)
    RecyclerView mRvRecyclerView;

    public static SystemMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_my_enshrine;
    }

    @Override
    public void initUI() {
        //点击关闭
        RxView.clicks(mIvBlack).subscribe(aVoid -> finish());

        // Without a layout manager the RecyclerView shows no rows; this one stacks them
        // vertically.
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built once over ListUtils.getListStringData(8); nothing here swaps or
        // refreshes its data.
        CommunitySystemMessageAdapter adapter = new CommunitySystemMessageAdapter(ListUtils.getListStringData(8));
        mRvRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mTvTitle.setText("系统通知");
        // GONE removes tvRight from the header layout entirely, so it takes up no space.
        mTvRight.setVisibility(View.GONE);
    }
}
