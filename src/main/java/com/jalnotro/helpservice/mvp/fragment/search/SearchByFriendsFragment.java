/*
 * Loads paged search results of users for the city code of the main location area and keeps the
 * page counter in step with the refresh layout. initData reads the login and the location area and
 * sends the first request. Pull-to-refresh, load-more, search, searchFilter and a data-sync event
 * each reset or advance page and then go through startRefresh to the presenter. The reply in
 * searchNearbyUserListPageSuccess replaces the list on page 1, appends on later pages and steps
 * page back on failure. After each reply the total count goes to the listener set by
 * setOnMyListener.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.SearchByFriendsBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.mvp.adapter.search.SearchFriendsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.NearByFriendsPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.INearByFriendsView;
import com.jalnotro.helpservice.util.DataSynEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchByFriendsFragment extends BaseFragment<INearByFriendsView, NearByFriendsPresenter> implements INearByFriendsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.llyKong)
    LinearLayout llyKong;
    @BindView(R.id.tvKongText)
    TextView tvKongText;

    /**
     * Fixed page size sent with every request; page is 1-based and holds the page most recently
     * requested.
     */
    private int pageSize = 20;
    private int page = 1;
    private SearchFriendsAdapter searchFriendsAdapter;
    private LoginBean loginBean;
    private AreaBean baseCity;//城市
    /**
     * Both conditions persist between calls: searchFilter keeps the last findContent and search
     * keeps the last filterContent, and startRefresh always sends both.
     */
    public String filterContent;//高级搜索条件
    public String findContent;//用户输入内容

    /**
     * Last successful response; refleshSearchRemind reads its total count and reports "0" while it
     * is still null.
     */
    SearchByFriendsBean nearByFriendsBean;

    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview2;
    }

    @Override
    public void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        searchFriendsAdapter = new SearchFriendsAdapter(null);
        recyclerView.setAdapter(searchFriendsAdapter);
        // Opens the clicked user's screen, passing that row's user id under the "UserId" extra.
        searchFriendsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent personIntent = this.getFragmentIntent(1795);
            personIntent.putExtra("UserId", searchFriendsAdapter.getItem(position).getUserId());
            this.startActivity(personIntent);
        });

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; if that page fails, the page is stepped back so the
                // next load-more asks for the same page again.
                page++;
                startRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the reply replace the list instead of appending to
                // it.
                page = 1;
                startRefresh();
            }
        });
    }

    @Override
    public void initData() {
        loginBean = App.getLoginBean();
        // startRefresh reads the city code from baseCity, so it must be loaded before the first
        // request.
        baseCity = LocationInfoManager.getInstance().getMainLocationArea();
        startRefresh();
    }

    public void search(String searchContent) {
        // The count is reported before the new reply arrives, so the listener still gets the
        // previous response's total until searchNearbyUserListPageSuccess runs.
        searchFriendsAdapter.setNewData(null);//清空显示内容
        refleshSearchRemind(searchFriendsAdapter);
        findContent = searchContent;
        page = 1;
        startRefresh();
    }

    public void searchFilter(String filterContent) {
        searchFriendsAdapter.setNewData(null);//清空显示内容
        refleshSearchRemind(searchFriendsAdapter);
        this.filterContent = filterContent;
        page = 1;
        startRefresh();
    }

    /**
     * The user id is sent only when a login was found in initData, otherwise null; page and page
     * size go as decimal strings, e.g. page 2 becomes "2".
     */
    private void startRefresh() {
        if (loginBean != null) {
            getPresenter().findNearbyUserListPage(
                    baseCity.getCityCode(),
                    loginBean.getUserId(),
                    findContent,
                    page + "",
                    pageSize + "",
                    filterContent);
        } else {
            getPresenter().findNearbyUserListPage(
                    baseCity.getCityCode(),
                    null,
                    findContent,
                    page + "",
                    pageSize + "",
                    filterContent);
        }
    }

    @Override
    public NearByFriendsPresenter createPresenter() {
        return new NearByFriendsPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable ex) {
        closeDelayLoading("加载失败", 500L);
        // Undoes the load-more increment: a failed page 3 leaves page at 2, so the next pull-up
        // requests page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // Both are finished because the failed request may have come from either gesture.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void findNearbyUserListPageSuccess(ResponseData<NearByFriendsBean> data) {
    }

    @Override
    public void searchNearbyUserListPageSuccess(ResponseData<SearchByFriendsBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            nearByFriendsBean = data.getData();
            List<SearchByFriendsBean.RowsBean> rows = nearByFriendsBean.getRows();
            // A non-empty page hides the empty view; a null or empty row list means there is
            // nothing more to load.
            if (rows != null && rows.size() > 0) {
                llyKong.setVisibility(View.GONE);

                if (page == 1) {
                    searchFriendsAdapter.setNewData(rows);
                } else {
                    searchFriendsAdapter.addData(rows);
                }
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                // Only an empty first page clears the list and shows the empty view; an empty
                // later page keeps the rows already shown.
                if (page == 1) {
                    searchFriendsAdapter.setNewData(null);
                    llyKong.setVisibility(View.VISIBLE);
                }
            }
        } else {
            closeDelayLoading(data.getMsg(), 500L);
            if (page > 1) {
                page--;
            }
        }
        // Runs on success and failure alike, so the listener gets the latest total and both
        // refresh indicators stop.
        refleshSearchRemind(searchFriendsAdapter);
        finishOpt();
    }

    private void finishOpt() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 接收数据同步事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Delivered on the main thread, so it may touch views; key 1638 reloads from page 1 with
        // the current search and filter text, other keys do nothing.
        if (event.key == 1638) {//重新加载刷新数据
            page = 1;
            startRefresh();
            return;
        }
    }

    /**
     * Receives the result count; while null, refleshSearchRemind does nothing.
     */
    SearchMainFragment.OnMyListener listener;

    public void setOnMyListener(SearchMainFragment.OnMyListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新通知个数
     */
    private void refleshSearchRemind(SearchFriendsAdapter adapter) {
        if (listener != null && adapter != null) {
            // Sends the total as a string with category 2, e.g. totalCount 37 sends "37"; the
            // empty view's image and text are reset only while a listener is set.
            listener.refleshDataSizeListener("" + (nearByFriendsBean == null ? "0" : nearByFriendsBean.getTotalCount()), 2);
            //刷新空视图
            ivKongBg.setImageResource(R.drawable.zwssjg);
            tvKongText.setText("暂无搜索结果");
        }
    }
}
