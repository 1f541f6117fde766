/*
 * Shows a paged list of nearby users, with pull to refresh and load more. initData sets the title
 * and loads the first page. Refresh resets page to 1, and load more increments page. Both then
 * call getDate, which shows a loading dialog and asks the presenter for that page. searchNearMan
 * either replaces or appends the rows, stops further loading when a page comes back short, and
 * switches to the empty view when the list has no items. If a request fails after load more, page
 * is rolled back so that the same page is requested again.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.mvp.adapter.Nearby.NearbyFriendsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.FindFriendPresenter;
import com.jalnotro.helpservice.mvp.view.message.FindFriendView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

/**
 * 附近的人
 */

public class FindFriendNearbyFragment extends BaseFragment<FindFriendView, FindFriendPresenter> implements FindFriendView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter starts with null data and gets its rows from searchNearMan.
     */
    NearbyFriendsAdapter nearbyListAdapter;



    /**
     * 分页配置
     */
    private int page = 1;
    /**
     * Each request asks for 20 rows, and a page with fewer rows, such as 13, is treated as the
     * last page.
     */
    private int pageSize = 20;

    public static FindFriendNearbyFragment newInstance() {
        Bundle args = new Bundle();
        FindFriendNearbyFragment fragment = new FindFriendNearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_find_friend_nearby;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());
        //        设置RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The vertical divider is 20dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, StrUtils.dip2px(getContext(), 20), 0, getResources().getColor(R.color.line_bg)));
        mRecyclerView.setHasFixedSize(true);
        nearbyListAdapter = new NearbyFriendsAdapter(null);
        mRecyclerView.setAdapter(nearbyListAdapter);

        nearbyListAdapter.setOnItemClickListener((adapter, view, position) ->{
            // Opens the user detail screen, passing the clicked row's user id as the UserId extra.
            startActivity(getFragmentIntent(1795).putExtra("UserId",nearbyListAdapter.getItem(position).getUserId()));
        });


        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request is sent, and searchNearMan or onError
                // rolls it back if the request fails.
                page++;
                getDate();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes searchNearMan replace the list instead of appending to
                // it.
                page = 1;
                getDate();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("查看附近的人");
        getDate();
    }

    private void getDate() {
        showDelayLoading("加载中...", true);
        // The logged-in user's id, the page and the page size are sent as strings, for example "2"
        // and "20" for the second page.
        getPresenter().searchNearMan(App.getLoginBean().getUserId(), page + "", pageSize + "");
    }

    @Override
    public FindFriendPresenter createPresenter() {
        return new FindFriendPresenter(getApp());
    }

    @Override
    public void searchNearMan(ResponseData<NearByFriendsBean> data) {
        // Closes the loading dialog that getDate opened.
        closeDelayLoading();
        if (data.isSuccess()) {
            if (data.getData() != null) {
                NearByFriendsBean bean = data.getData();
                // Page 1 replaces the current rows, which covers both the first load and a
                // refresh. Every later page is appended to the list.
                if (page == 1) {
                    nearbyListAdapter.setNewData(bean.getRows());
                } else {
                    nearbyListAdapter.addData(bean.getRows());
                }

                // A short page, for example 7 rows on page 3, means there are no more rows, so the
                // load-more footer is switched to its no-more-data state.
                if (bean.getRows().size() < pageSize) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                nearbyListAdapter.notifyDataSetChanged();
            }
        } else if (page > 1) {
            page--;
        }
        // The choice of view depends on the adapter's total count after merging, so a failed first
        // load with no rows shows the no-result layout.
        if (nearbyListAdapter.getItemCount() > 0) {
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            ll_no_result.setVisibility(View.GONE);
        } else {
            mSmartRefreshLayout.setVisibility(View.GONE);
            ll_no_result.setVisibility(View.VISIBLE);
        }
        // Both finish calls are made, because either a refresh or a load more may have started
        // this request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void searchStranger(ResponseData<StrangerListBean> data) {

    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {

    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the page increment from load more, in the same way as a failed response in
        // searchNearMan.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getShareInfoResult(ResponseData<JsonObject> info) {

    }

}
