/*
 * Shows the "my activities" list with a close button. initUI fills the list through
 * MyActivityAdapter with the data ListUtils.getListStringData(6) returns. No request is made,
 * initData is empty, and the plain BasePresenter adds no screen-specific calls. The top
 * background, the image, the title and the right title icon are bound but not touched here.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.MyActivityAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

/**
 * 描述:我参与的活动
 */
public class MyActivityFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.tvTopBg)
    TextView mTvTopBg;
    @BindView(R.id.imageView97)
    ImageView mImageView97;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;

    /**
     * The bundle is empty, but setting it means getArguments returns a bundle rather than null.
     */
    public static MyActivityFragment newInstance() {

        Bundle args = new Bundle();

        MyActivityFragment fragment = new MyActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // A click on the close icon finishes the host.
        RxView.clicks(mIvClose).subscribe(v -> finish());
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list content is fixed when the adapter is built and is not reloaded afterwards.
        mRvRecyclerView.setAdapter(new MyActivityAdapter(ListUtils.getListStringData(6)));

    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_my_activity;
    }
}
