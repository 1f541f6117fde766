/*
 * Shows a paged list of nearby users with pull-to-refresh, load-more, an empty or no-network
 * placeholder, and item taps that open a user screen. initUI sets up the list and the refresh
 * listener, and initData loads the login and main city and calls autoRefresh, which enters the
 * same onRefresh path as a manual pull. startRefresh uses the type field and the filter fields to
 * pick one of two presenter queries. The presenter answers through findNearbyUserListPageSuccess
 * or onError, and both stop the refresh animations. The search and filter methods and EventBus
 * events reset the page and query again, and listener gets the row count after each change.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.jalnotro.helpservice.mvp.adapter.Nearby.NearbyFriendsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.search.SearchMainFragment;
import com.jalnotro.helpservice.mvp.presenter.dynamic.NearByFriendsPresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.INearByFriendsView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.NetworkUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同城人
 */
public class NearByFriendsFragment extends BaseFragment<INearByFriendsView, NearByFriendsPresenter> implements INearByFriendsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ivKongBg)
    ImageView ivKongBg;
    @BindView(R.id.tvKongText)
    TextView tvKongText;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.llyKong)
    LinearLayout llyKong;


    private NearbyFriendsAdapter nearbyFriendsAdapter;
    private LoginBean loginBean;
    private AreaBean baseCity;
    /**
     * pageSize is sent as text alongside page on every query.
     */
    private int pageSize = 20;//每页需要显示的条数
    /**
     * page is 1-based: page 1 replaces the adapter contents, and any higher page appends to them.
     */
    private int page = 1;//当前页数
    private boolean type = true; // true：按性别/年龄筛选查询；false：按城市查询

    /**
     * sex, minAge, maxAge and onlyVip feed only the type==true query, and minAge and maxAge stay
     * null until userFiltrate sets them.
     */
    private String sex;
    private String maxAge;
    private String minAge;
    private boolean onlyVip;
    /**
     * findContent is passed to both queries, but filterContent only to the city query.
     */
    public String findContent;
    public String filterContent;
    @Override
    public int getRootViewId() {
        return R.layout.layout_recycleview2;
    }

    @Override
    public void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty, and rows arrive through replaceData or addData in
        // findNearbyUserListPageSuccess.
        nearbyFriendsAdapter = new NearbyFriendsAdapter(null);
        recyclerView.setAdapter(nearbyFriendsAdapter);

        nearbyFriendsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's user id goes under the "UserId" extra of the intent that
            // getFragmentIntent builds.
            Intent intent = getFragmentIntent(1795);
            intent.putExtra("UserId", nearbyFriendsAdapter.getItem(position).getUserId());
            startActivity(intent);
        });

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more advances page before querying, so page 1 followed by two load-mores
                // requests page 3.
                page++;
                startRefresh(type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull always restarts from page 1 with the type==true query.
                page = 1;
                type = true;
                startRefresh(type);
            }
        });

    }

    @Override
    public void initData() {
        //获取附近的人
        recyclerView.setVisibility(View.VISIBLE);
        llyKong.setVisibility(View.GONE);
        {
            // The placeholder is preset with the no-content image and text so it is ready if the
            // first page comes back empty.
            Glide.with(context)
                    .load(R.drawable.zwnr)
                    .into(ivKongBg);
            tvKongText.setText("暂无内容");
        }
        loginBean = App.getLoginBean();
        baseCity = LocationInfoManager.getInstance().getMainLocationArea();
        // autoRefresh fires the onRefresh listener above, so the first load runs through page
        // reset and startRefresh.
        mSmartRefreshLayout.autoRefresh();

    }


    @Override
    public NearByFriendsPresenter createPresenter() {

        return new NearByFriendsPresenter(getApp());
    }

    //搜索查询
    public void search(String findContent) {
        // The list is cleared and the cleared count reported before the new query, so the counter
        // drops the old results.
        nearbyFriendsAdapter.setNewData(null);
        refleshSearchRemind(nearbyFriendsAdapter);
        this.findContent = findContent;
        page = 1;
        // type is passed as it stands, so the search runs under whichever query mode is current.
        startRefresh(type);
    }
    //搜索查询
    public void searchFilter(String content) {
        nearbyFriendsAdapter.setNewData(null);
        refleshSearchRemind(nearbyFriendsAdapter);
        filterContent = content;
        page = 1;
        startRefresh(type);
    }
    public void searchFilter2(String sex, boolean onlyVip) {
        nearbyFriendsAdapter.setNewData(null);
        refleshSearchRemind(nearbyFriendsAdapter);
        this.sex = sex;
        this.onlyVip = onlyVip;
        // Unlike search, this goes through autoRefresh, so onRefresh resets page to 1 and type to
        // true before querying.
        mSmartRefreshLayout.autoRefresh();
    }

    private void startRefresh(boolean type) {
        // Offline, no request is made: the refresh spinner stops and the placeholder shows the
        // no-network image.
        if (NetworkUtil.isNetworkAvailable(context)) {
            loginBean = App.getLoginBean();
            if (!type) {
                if (loginBean != null) {
                    // page and pageSize travel as strings, for example page 2 and pageSize 20
                    // become "2" and "20".
                    getPresenter().findNearbyUserListPage(baseCity.getCityCode(), loginBean.getUserId(), findContent, page + "", pageSize + "", filterContent);
                } else {
                    // Without a login the user id is passed as null, and every other argument
                    // stays the same.
                    getPresenter().findNearbyUserListPage(baseCity.getCityCode(), null, findContent, page + "", pageSize + "", filterContent);
                }
            } else {
                if (loginBean != null) {
                    getPresenter().dymcTweetnearUserPage(sex, loginBean.getUserId(), findContent, page + "", pageSize + "", minAge, maxAge, onlyVip);
                } else {
                    getPresenter().dymcTweetnearUserPage(sex, null, findContent, page + "", pageSize + "", minAge, maxAge, onlyVip);
                }
            }

        } else {
            mSmartRefreshLayout.finishRefresh();
            recyclerView.setVisibility(View.GONE);
            llyKong.setVisibility(View.VISIBLE);
            {
                Glide.with(context)
                        .load(R.drawable.empty_no_network)
                        .into(ivKongBg);
                tvKongText.setText("当前无网络");
            }
        }
    }

    @Override
    public void searchNearbyUserListPageSuccess(ResponseData<SearchByFriendsBean> data) {
    }

    @Override
    public void findNearbyUserListPageSuccess(ResponseData<NearByFriendsBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();

            List<NearByFriendsBean.RowsBean> beans = data.getData().getRows();
            // Null or empty rows mean there is no more data, so load-more is shut off. Only on
            // page 1 is the list cleared and the no-content placeholder shown, and on later pages
            // the rows already loaded stay.
            if (beans==null||beans.size()<=0){
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                if (page==1) {
                    nearbyFriendsAdapter.setNewData(null);
                    Glide.with(context)
                            .load(R.drawable.zwnr)
                            .into(ivKongBg);
                    tvKongText.setText("暂无内容");
                    llyKong.setVisibility(View.VISIBLE);
                }
            }else {
                llyKong.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A first page replaces the rows, and any later page appends, so 20 rows plus a
                // second page of 20 gives 40.
                if (page == 1) {
                    nearbyFriendsAdapter.replaceData(beans);
                } else {
                    nearbyFriendsAdapter.addData(beans);
                }
            }
        }else{
            // On a failed response the loading dialog closes with the server message after 500 ms,
            // and the list is left as it was.
            closeDelayLoading(data.getMsg(),500L);

        }
        // This runs for both success and failure, so the reported count always follows the
        // adapter.
        refleshSearchRemind(nearbyFriendsAdapter);
        finishOpt();
    }

    private void finishOpt() {
        // Both finish calls are made because one response handler serves both a refresh and a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        // A request failure shows a fixed failure text and stops both animations, and the list
        // keeps its rows.
        closeDelayLoading("加载失败", 500L);
        finishOpt();
    }

    @Override
    public void onCompleted() {

    }
    /**
     * EventBus delivers on the main thread, so views can be touched directly. Each of the three
     * handled keys restarts from page 1 with type true, and they differ only in baseCity: it is
     * kept, replaced by the event's AreaBean, or reset to the main location area. Any other key is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
       if (dataSynEvent.key == 1638){
            page=1;
            type = true;
            startRefresh(type);
       }else if (dataSynEvent.key==3029){
           baseCity = (AreaBean)dataSynEvent.data; //选中的城市
           page = 1;
           type = true;
           startRefresh(type);
       }else if (dataSynEvent.key==3039){
           baseCity = LocationInfoManager.getInstance().getMainLocationArea();
           page = 1;
           type = true;
           startRefresh(type);
       }
    }
    /**
     * The age bounds are stored as strings, for example 18 and 30 become "18" and "30".
     * startRefresh gets true directly without changing the type field, and the loading dialog
     * shown here is closed by the response handlers.
     */
    public void userFiltrate(int minAge, int maxAge, String sex) {
        this.minAge = minAge + "";
        this.maxAge = maxAge + "";
        this.sex = sex;
        page = 1;
        showDelayLoading("加载中...", true);
        startRefresh(true);
    }

    @Override
    public void showProgress() {

    }


    /**
     * The host search screen sets this, and while it is null no counts are reported.
     */
    SearchMainFragment.OnMyListener listener;

    public void setOnMyListener(SearchMainFragment.OnMyListener listener) {
        this.listener = listener;
    }

    //刷新搜索提示数量
    private void refleshSearchRemind(NearbyFriendsAdapter nearbyFriendsAdapter) {
        if (nearbyFriendsAdapter != null && listener != null) {
            // The current row count is sent as text with tag 2, for example 40 rows after two
            // pages gives "40".
            listener.refleshDataSizeListener(nearbyFriendsAdapter.getData().size() + "", 2);
        }
    }

}
