/*
 * One task tab page: a RecyclerView with 10 of padding added at the top, a vertical
 * LinearLayoutManager, and a CommunityDailyTaskAdapter. The adapter's data comes from
 * ListUtils.getListStringData(8), not from a request, since initData is empty and the presenter is
 * a plain BasePresenter.
 */
package com.jalnotro.helpservice.mvp.fragment.community.taskZone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.adapter.CommunityDailyTaskAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ListUtils;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

/**
 * 任务专区  每日 新手 任务item
 */
public class DailyTaskItemFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;


    @Override
    public int getRootViewId() {
        return R.layout.community_family_zone_all_family;
    }

    public static DailyTaskItemFragment newInstance() {
        Bundle args = new Bundle();
        final DailyTaskItemFragment fragment = new DailyTaskItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        // Only the top padding is set from DpUtils.dip2px with 10. Left, right and bottom are 0.
        mRvRecyclerView.setPadding(0, DpUtils.dip2px(context, 10), 0, 0);
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is built once here, and every tab that DailyTaskFragment creates gets the same
        // call.
        mRvRecyclerView.setAdapter(new CommunityDailyTaskAdapter(ListUtils.getListStringData(8)));
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
