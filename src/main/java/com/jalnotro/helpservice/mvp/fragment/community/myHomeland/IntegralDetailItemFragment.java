/*
 * One page of the points detail pager: a vertical list filled by IntegralDetailItemAdapter. All
 * setup happens in initUI, and initData does nothing. createPresenter returns a plain
 * BasePresenter with no page-specific calls.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.IntegralDetailItemAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;

/**
 * 介绍：积分明细->自获积分,下提积分
 */
public class IntegralDetailItemFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;

    public static IntegralDetailItemFragment newInstance() {
        Bundle bundle = new Bundle();
        IntegralDetailItemFragment detailsFragment = new IntegralDetailItemFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.integra_detail_item;
    }

    @Override
    public void initUI() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list content is fixed when the view is set up; nothing in this fragment replaces or
        // adds items later.
        IntegralDetailItemAdapter integralDetailItemAdapter = new IntegralDetailItemAdapter(ListUtils.getListStringData(5));
        mRvRecyclerView.setAdapter(integralDetailItemAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
