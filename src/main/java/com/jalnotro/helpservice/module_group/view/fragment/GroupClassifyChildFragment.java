/*
 * Shows a paged list of groups, filtered by district, location code, group type, rank order and
 * the lastActiveDtDesc and onlyVip flags. Filter setters store a value and call autoRefresh, whose
 * onRefresh resets page to 1 and calls getData. getData sends all the filters to
 * GroupHomePresenter.groupList2, and the groupList callback replaces or extends the adapter data
 * and toggles the empty view. EventBus handlers mark a group as left, reload the list, or start
 * the first load when a matching string event arrives. Tapping a group opens either its chat or
 * its detail screen, depending on isJoin.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.imp.GroupHomeView;
import com.jalnotro.helpservice.module_group.presenter.GroupHomePresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.module_group.view.adapter.GroupListBaseAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupClassifyChildFragment extends BaseFragment<GroupHomeView, GroupHomePresenter> implements GroupHomeView {
    @BindView(R.id.ll_no_result)
    LinearLayout       ll_no_result;
    @BindView(R.id.rc_empty_tv)
    TextView           rc_empty_tv;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView       mRecyclerView;
    GroupListBaseAdapter groupListBaseAdapter;

    private int page     = 1;
    private int pageSize = 20;

    private String groupTypeId = "";
    public boolean isGetData = false;
    /**
     * If this is true when initData runs, the list loads by itself through autoRefresh. getData
     * also sets it to true.
     */
    public boolean needGetData = false;
    /**
     * Stays empty for a logged-out user and is sent that way.
     */
    private String  userId = "";
    private String districtMark = "";
    private String groupRank = "";//群组值排序
    private String locationCode = "";//区级代码
    private boolean  lastActiveDtDesc;//最新吹牛
    private boolean  onlyVip;//精华
    /**
     * The filter values are kept in the arguments bundle and restored into fields in onCreate.
     */
    public static GroupClassifyChildFragment newInstance(String _districtMark, String _locationCode, String _groupTypeId, boolean _needGetData) {
        Bundle                     bundle  = new Bundle();
        GroupClassifyChildFragment fragment = new GroupClassifyChildFragment();
        bundle.putString("districtMark", _districtMark);
        bundle.putString("locationCode", _locationCode);
        bundle.putString("groupTypeId", _groupTypeId);
        bundle.putBoolean("needGetData", _needGetData);
        fragment.setArguments(bundle);
        // The fields are set directly as well as put in the bundle. onCreate reads them back from
        // the bundle, so the values survive the system recreating the fragment.
        fragment.districtMark = _districtMark;
        fragment.locationCode = _locationCode;
        fragment.groupTypeId = _groupTypeId;
        fragment.needGetData = _needGetData;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each lookup falls back to the current field value when the key is absent.
            districtMark = args.getString("districtMark", districtMark);
            locationCode = args.getString("locationCode", locationCode);
            groupTypeId = args.getString("groupTypeId", groupTypeId);
            needGetData = args.getBoolean("needGetData", needGetData);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_classify_child;
    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mRecyclerView.setHasFixedSize(true);

        groupListBaseAdapter = new GroupListBaseAdapter(getActivity());
        mRecyclerView.setAdapter(groupListBaseAdapter);
        groupListBaseAdapter.setOnItemClickListener((adapter, view, i) -> {
            // isJoin "2" opens the group chat. Any other value, including the "3" set when a group
            // is left, goes to the detail screen with the group id.
            if (groupListBaseAdapter.getItem(i).isJoin.equals("2")) {
                // The chat opens only when App.isGoLogin returns true.
                if (App.isGoLogin(getActivity())) {
                    RongIM.getInstance().startGroupChat(getActivity(), groupListBaseAdapter.getItem(i).groupId, groupListBaseAdapter.getItem(i).groupName);
                }
            } else {
                // 群详情页
                startActivity(getFragmentIntent(393234).putExtra("groupId", groupListBaseAdapter.getItem(i).groupId));
            }
        });
    }

    @Override
    public void initData() {
        // userId is read once here, so logging in later does not change what is sent.
        if (App.isLogin()) {
            userId = App.getLoginBean().getUserId();
        }

        // The listener is set in initData, after initUI has built the adapter that the callbacks
        // fill.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                GroupClassifyChildFragment.this.getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                GroupClassifyChildFragment.this.getData();
            }
        });
        // Without needGetData, the first load waits for a filter call, an event or a pull by the
        // user.
        if (needGetData) {
            mSmartRefreshLayout.autoRefresh();
        }

    }

    /**
     * autoRefresh plays the refresh animation and calls onRefresh, which resets page to 1 before
     * requesting. So a changed filter always starts from the first page.
     */
    public void groupFiltrate(String _groupTypeId) {
        groupTypeId = _groupTypeId;
        mSmartRefreshLayout.autoRefresh();
    }





    public void groupRank(String _groupRank) {
        this.groupRank = _groupRank;
        mSmartRefreshLayout.autoRefresh();
    }

    public void getData() {
        needGetData = true;
        /**
         * @param userId 当前用户id
         * @param districtMark 大区标志
         * @param groupRank //群组值排序
         * @param groupType //群类型
         * @param searchTxt //群组名称
         * @param locationCode 定位区域代码
         * @param pageNum 当前第几页
         * @param pageSize 每页条数
         *
         */
        isGetData = true;
        // The search text is always sent empty, and page and pageSize go as strings.
        getPresenter().groupList2(userId, districtMark, groupRank, groupTypeId, "", locationCode, page + "", pageSize + "", lastActiveDtDesc, onlyVip);
    }


    @Override
    public GroupHomePresenter createPresenter() {
        return new GroupHomePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
    @Override
    public void groupList(ResponseData<GroupListBean> listResponseData) {

        if (listResponseData.isSuccess() && listResponseData.getData() != null) {
            GroupListBean responseData = listResponseData.getData();
            // A non-empty page 1 replaces the list, and later pages append. The check below
            // compares this page's size with pageSize.
            if (listResponseData.getData().rows.size() > 0) {

                if (page == 1) {
                    groupListBaseAdapter.setNewData(responseData.rows);
                } else {
                    groupListBaseAdapter.addData(responseData.rows);
                }

                // Example: with pageSize 20, a page of 7 rows turns off load more. A page of
                // exactly 20 leaves it on, and the next, empty page turns it off through the else
                // branch.
                if (responseData.rows.size() < pageSize) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                groupListBaseAdapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the old rows, so the empty view appears below.
                if (page == 1) groupListBaseAdapter.setNewData(responseData.rows);
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            // Visibility depends on the adapter's total count, so an empty later page keeps the
            // earlier rows on screen.
            if (groupListBaseAdapter.getItemCount() > 0) {
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                ll_no_result.setVisibility(View.GONE);

            } else {
                mSmartRefreshLayout.setVisibility(View.GONE);
                ll_no_result.setVisibility(View.VISIBLE);
            }

        }

        // Runs whether or not the response succeeded, so a failed reply still stops the
        // indicators.
        mSmartRefreshLayout.finishLoadMore().finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // For key 3027 the event data is a group id. The first group whose id matches gets isJoin
        // "3", so tapping it later opens the detail screen instead of the chat.
        if (event.key == 3027 && !TextUtils.isEmpty(event.data.toString())) {
            //退出群通知
            for (int i = 0; i < groupListBaseAdapter.getItemCount(); i++) {
                if (groupListBaseAdapter.getItem(i).groupId.equals(event.data.toString())) {
                    groupListBaseAdapter.getItem(i).isJoin = "3";
                    groupListBaseAdapter.notifyDataSetChanged();
                    break;
                }
            }

        } else if (event.key == 1638 || event.key == 3029 || event.key == 3039) {
            //刷新列表
            page = 1;
            // Reloads page 1 without the refresh animation, because getData is called directly and
            // not through autoRefresh.
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        // A Group_add_sul event reloads through autoRefresh, which also resets page to 1.
        if (event.key == GroupDataSynEvent.Group_add_sul) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * @param _lastActiveDtDesc 最新聊天
     * @param _onlyVip 精华
     */
    public void searchFilter(boolean _lastActiveDtDesc,boolean _onlyVip) {
        // Both flags go into every later request until they are changed again.
        this.lastActiveDtDesc = _lastActiveDtDesc;
        this.onlyVip = _onlyVip;
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Lets the string event start the first load only once per fragment instance.
     */
    boolean isFirst = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Object event) {
        // With EventBus's default event inheritance, this Object method receives every posted
        // event, including those the typed methods above handle. Only an event whose toString is
        // "GroupClassifyChildFragment" acts, and all others fall through.
        switch (event.toString()) {
            case "GroupClassifyChildFragment":
                if (isFirst) {
                    mSmartRefreshLayout.autoRefresh();
                    isFirst = false;
                }
                break;
        }

    }

}
