/*
 * Shows the "我的家族" (my family) screen with a close button and a list of family rows. initUI builds
 * three MyGroupBean.RowsBean rows with the no-argument constructor and hands them to
 * CommunityHomeRecommendFamilyAdapter. initData sets the title. No data is requested, so the list
 * does not change after it is built.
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
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeRecommendFamilyAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的家族
 */
public class MyFamilyFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;

    /**
     * The empty bundle still makes getArguments return a bundle.
     */
    public static MyFamilyFragment newInstance() {
        Bundle args = new Bundle();
        MyFamilyFragment fragment = new MyFamilyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // A click on the close icon finishes the host.
        RxView.clicks(mIvClose).subscribe(v -> finish());
        // The three rows get no values here, so what each row shows is whatever the no-argument
        // constructor leaves in it.
        List<MyGroupBean.RowsBean> list = new ArrayList<>();
        list.add(new MyGroupBean.RowsBean());
        list.add(new MyGroupBean.RowsBean());
        list.add(new MyGroupBean.RowsBean());

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRvRecyclerView.setAdapter(new CommunityHomeRecommendFamilyAdapter(list));

    }

    @Override
    public void initData() {
        // The title is set in code rather than taken from the layout.
        mTvTitle.setText("我的家族");
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_my_family;
    }
}
