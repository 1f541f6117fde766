/*
 * Shows a paged list of received gift-profit bills for the logged-in user. Pull-to-refresh reloads
 * from the first page, and load-more fetches the next one. Both gestures send the page number,
 * page size and user id to the presenter as strings, and the presenter answers through
 * queryGiftsProfitReceiveBillsSuccess or presenterFail. intPageIndex holds the last page asked
 * for: it is raised before each request and lowered again on failure. The first load is started by
 * autoRefresh in initData and goes through the refresh listener set in initUI.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitReceiveBillsBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.GiftsProfitReceiveBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletGiftsProfitReceiveBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsProfitReceiveBillsView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

/**
 * 收入明细
 */
public class WalletGiftsProfitReceiveBillsFragment extends
        BaseFragment<IWalletGiftsProfitReceiveBillsView, WalletGiftsProfitReceiveBillsPresenter> implements IWalletGiftsProfitReceiveBillsView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lvBills)
    ListView lvBills;

    /**
     * Last page number requested. 0 means nothing is loaded yet, so the pre-increment in either
     * listener asks for page 1 first.
     */
    int intPageIndex = 0;
    /**
     * Page size sent as text. initPageInfo replaces it with "25" on every refresh, so requests
     * made after a refresh ask for 25 rows.
     */
    String strPageSize = "20";
    String strTradeType = null;
    String strTime = null;

    GiftsProfitReceiveBillsAdapter giftsProfitBillsAdapter;

    public static WalletGiftsProfitReceiveBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletGiftsProfitReceiveBillsFragment fragment = new WalletGiftsProfitReceiveBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WalletGiftsProfitReceiveBillsPresenter createPresenter() {
        return new WalletGiftsProfitReceiveBillsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_giftsprofit_bills_page;
    }

    @Override
    public void initUI() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment moves to the next page before sending; for example, after page
                // 1 has loaded this sends "2".
                getPresenter().queryGiftsProfitReceiveBills(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the page to 0 and empties the list first, so the request below asks for
                // page "1" and the new rows are not appended to the old ones.
                initPageInfo();
                getPresenter().queryGiftsProfitReceiveBills(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId());
            }
        });
    }

    @Override
    public void initData() {
        getResources().getStringArray(R.array.countries);
        // The adapter starts with no items; rows arrive only through addListItem in the success
        // callback.
        giftsProfitBillsAdapter = new GiftsProfitReceiveBillsAdapter(context, null);
        lvBills.setAdapter(giftsProfitBillsAdapter);
        // Starts the first load through the refresh listener, which gives the same
        // reset-and-load-page-1 path as a user pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void queryGiftsProfitReceiveBillsSuccess(List<GiftsProfitReceiveBillsBean.GiftsProfitReceiveBillBean> bills) {

        refreshLayout.finishRefresh();
        // A null or empty page is treated as the end of the data: the footer switches to its
        // no-more-data state and nothing is added.
        if(null == bills || 0 == bills.size()){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.finishLoadMore();
            giftsProfitBillsAdapter.addListItem(bills);
        }

        // The empty-data view appears only when no rows have been loaded at all, for example after
        // an empty page 1. An empty later page leaves the earlier rows on screen. initPageInfo
        // hides the view again on the next refresh.
        if(giftsProfitBillsAdapter.getCount() == 0){
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void presenterFail(String msg) {
        // The failed page was not loaded, so the next request asks for it again.
        intPageIndex--;
        // Both indicators are stopped because the failure may come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastMaster.toast(msg);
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

    /**
     * 初始化页面信息
     */
    private void initPageInfo(){
        // Set to 0 so the caller's pre-increment requests page 1.
        intPageIndex = 0;
        strPageSize = "25";
        strTradeType = strTradeType;
        strTime = null;
        // Turns the load-more gesture back on so paging can start over after a refresh.
        refreshLayout.setEnableLoadMore(true);
        giftsProfitBillsAdapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }

}
