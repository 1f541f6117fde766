/*
 * Shows a paged list of groups that match a search term and lets the user open a group from it.
 * initUI wires the back arrow, the list and pull-to-refresh/load-more, and initData or refleshData
 * set the search term and user id before calling findGroupList, which asks the presenter for one
 * page. The presenter answers through groupList, which replaces or appends rows depending on page.
 * The field page is shared by the listener callbacks and groupList, so it must already hold the
 * requested page number when the reply arrives. An event bus handler updates one group's join
 * state in place.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.imp.GroupHomeView;
import com.jalnotro.helpservice.module_group.presenter.GroupHomePresenter;
import com.jalnotro.helpservice.module_group.view.adapter.GroupListBaseAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for its own presenter, created in createPresenter; request results come back
 * through the GroupHomeView callbacks below.
 */
public class GroupSearchResultFragment extends BaseFragment<GroupHomeView, GroupHomePresenter> implements GroupHomeView {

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
     * Created in initUI; groupList and onDataSynEvent use it without a null check, so they rely on
     * initUI having run first.
     */
    GroupListBaseAdapter groupSearchListAdapter;

    /**
     * Sent with every request and handed to the adapter through setSearchText; when null or empty,
     * initData and refleshData send no request.
     */
    private String search;

    /**
     * page is the 1-based page being requested; pageSize is sent with each request and also
     * detects the last page, so a reply with fewer than 20 rows ends load more.
     */
    private int page = 1, pageSize = 20;

    /**
     * Stays empty unless App.isLogin is true, in which case requests go out with an empty user id.
     */
    private String userId = "";
    /**
     * Picks the type code findGroupList sends, "4" when true and "1" when false; only refleshData
     * changes it.
     */
    private boolean bNearbyGroupList = true;//true 周边群组列表

    /**
     * The bundle stays empty; the search term comes from the host intent in initData or from
     * refleshData.
     */
    public static GroupSearchResultFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupSearchResultFragment activity = new GroupSearchResultFragment();
        activity.setArguments(bundle);
        return activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_search_result;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> {finish();});

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        groupSearchListAdapter = new GroupListBaseAdapter(getActivity());
        mRecyclerView.setAdapter(groupSearchListAdapter);
        // The item is looked up by position on each click, so it reflects any join state changed
        // by onDataSynEvent.
        groupSearchListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (groupSearchListAdapter.getItem(position).isJoin.equals("2")) { //2表示已加入群
                // The group chat opens only when App.isGoLogin returns true for this activity.
                if (App.isGoLogin(getActivity())) {
                    RongIM.getInstance().startGroupChat(getActivity(), groupSearchListAdapter.getItem(position).groupId, groupSearchListAdapter.getItem(position).groupName);
                }
            }else {//1表示未加群，3表示申请中
                // Any other join state opens the screen from getFragmentIntent(393234), passing
                // the group id under the extra "groupId".
                startActivity(getFragmentIntent(393234).putExtra("groupId", groupSearchListAdapter.getItem(position).groupId));
            }
        });
        //刷新与加载更多
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request so groupList sees a page above 1 and
                // appends; after page 1, load more asks for page 2, rows 21 to 40.
                page++;
                findGroupList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes groupList replace the adapter contents instead of
                // appending.
                page = 1;
                findGroupList();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("搜索结果");
        // Read from the host activity's intent; with no term nothing is requested and the list
        // stays empty.
        search = getIntent().getStringExtra("search");
        if (App.isLogin()) {
            userId = App.getLoginBean().getUserId();
        }
        if (!TextUtils.isEmpty(search)) {
            findGroupList();
        }
    }

    /**
     * Runs a new search in the same fragment: hides the top bar and divider, sets the list type
     * and restarts at page 1. An empty term updates only search and userId, and the list keeps its
     * old rows.
     */
    public void refleshData(String search, boolean bNearbyGroupList){
        this.search = search;
        if (App.isLogin()) {
            userId = App.getLoginBean().getUserId();
        }
        if (!TextUtils.isEmpty(search)) {
            getRootView().findViewById(R.id.topbar).setVisibility(View.GONE);
            getRootView().findViewById(R.id.viewLine).setVisibility(View.GONE);
            this.bNearbyGroupList = bNearbyGroupList;
            page = 1;
            findGroupList();
        }
    }

    @Override
    public GroupHomePresenter createPresenter() {
        return new GroupHomePresenter(getApp());
    }

    /**
     * Called by the presenter with one page of results; on success with data, page 1 replaces the
     * rows and later pages append, then the empty-state view is toggled.
     */
    @Override
    public void groupList(ResponseData<GroupListBean> data) {
        if (data.isSuccess()) {
            if (data.getData() != null) {
                GroupListBean lob = data.getData();
                groupSearchListAdapter.setSearchText(search);
                if (page == 1) {
                    groupSearchListAdapter.setNewData(lob.rows);
                } else {
                    groupSearchListAdapter.addData(lob.rows);
                }
                // A null or short page means no more data, so 13 rows against a pageSize of 20
                // turns off further load more.
                if (lob.rows == null || lob.rows.size() < pageSize) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据 Finish the loading and marked no more data
                }
                groupSearchListAdapter.notifyDataSetChanged();
                // Checks the adapter's total rather than this page's rows, so an empty later page
                // keeps earlier results on screen.
                if(groupSearchListAdapter.getData().size() == 0){
                    mSmartRefreshLayout.setVisibility(View.GONE);
                    ll_no_result.setVisibility(View.VISIBLE);
                }else {
                    ll_no_result.setVisibility(View.GONE);
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs whether or not the request succeeded, so neither indicator is left spinning.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
        if (dataSynEvent.key == 3027 && !TextUtils.isEmpty(dataSynEvent.data.toString())) {//加入群聊
            // Only the first row whose groupId equals the event data is set to "3" and redrawn;
            // the loop returns there.
            for (int i = 0; i < groupSearchListAdapter.getItemCount(); i++) {
                if (groupSearchListAdapter.getItem(i).groupId.equals(dataSynEvent.data.toString())) {
                    groupSearchListAdapter.getItem(i).isJoin = "3";
                    groupSearchListAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 群组列表
     */
    private void findGroupList() {
        // Both calls differ only in the type code; page and pageSize go as strings, and the area
        // is the parent id of the main location area from LocationInfoManager.
        if(bNearbyGroupList) {
            getPresenter().groupList(userId, "4", "", "", search, LocationInfoManager.getInstance().getMainLocationArea().getParentId(), page + "", pageSize + "");
        }else {
            getPresenter().groupList(userId, "1", "", "", search, LocationInfoManager.getInstance().getMainLocationArea().getParentId(), page + "", pageSize + "");
        }
    }

}
