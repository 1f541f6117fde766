/*
 * Shows a paged list of gift bills sent by the logged-in user. Pull-to-refresh reloads from page
 * 1, and load-more fetches the following page. Each gesture passes the page number, page size and
 * user id as strings to the presenter, which replies through queryGiftsProfitSendBillsSuccess or
 * presenterFail. intPageIndex records the last page requested: it is raised before each request
 * and stepped back when one fails, so the next gesture retries the same page. The first load is
 * started by autoRefresh in initData and takes the same path as a user pull.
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
import com.jalnotro.helpservice.bean.wallet.GiftsProfitSendBillsBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.GiftsProfitSendBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletGiftsProfitSendBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsProfitSendBillsView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

/**
 * 送出礼物明细
 */
public class WalletGiftsProfitSendBillsFragment extends
        BaseFragment<IWalletGiftsProfitSendBillsView, WalletGiftsProfitSendBillsPresenter> implements IWalletGiftsProfitSendBillsView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lvBills)
    ListView lvBills;

    /**
     * Last requested page. It starts at 0 so the first pre-incremented request is for page 1.
     */
    int intPageIndex = 0;
    /**
     * Overwritten with "25" in initPageInfo, which every refresh runs, so requests made after a
     * refresh use 25.
     */
    String strPageSize = "20";

    GiftsProfitSendBillsAdapter giftsProfitBillsAdapter;

    public static WalletGiftsProfitSendBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletGiftsProfitSendBillsFragment fragment = new WalletGiftsProfitSendBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WalletGiftsProfitSendBillsPresenter createPresenter() {
        return new WalletGiftsProfitSendBillsPresenter(getApp());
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
                // For example, with pages 1 and 2 loaded, intPageIndex is 2 and this sends "3".
                getPresenter().queryGiftsProfitSendBills(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the adapter and resets the page before requesting, so a refresh replaces
                // the rows instead of appending to them.
                initPageInfo();
                getPresenter().queryGiftsProfitSendBills(++intPageIndex + "", strPageSize, App.getLoginBean().getUserId());
            }
        });
    }

    @Override
    public void initData() {
        getResources().getStringArray(R.array.countries);
        giftsProfitBillsAdapter = new GiftsProfitSendBillsAdapter(context, null);
        lvBills.setAdapter(giftsProfitBillsAdapter);
        refreshLayout.autoRefresh();
    }

    @Override
    public void queryGiftsProfitSendBillsSuccess(List<GiftsProfitSendBillsBean.GiftsProfitSendBillBean> bills) {

        refreshLayout.finishRefresh();
        // A null or empty result ends paging: the footer shows no more data and the adapter is
        // left unchanged.
        if(null == bills || 0 == bills.size()){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.finishLoadMore();
            giftsProfitBillsAdapter.addListItem(bills);
        }

        // The empty-data view shows only when the adapter holds no rows after this page;
        // initPageInfo hides it again.
        if(giftsProfitBillsAdapter.getCount() == 0){
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void presenterFail(String msg) {
        // Passing false finishes both indicators as failed. Both are called because either gesture
        // may have issued the request.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // The guard keeps the index at 0 or above. For example, failing on page 3 sets it back to
        // 2, so the next load-more asks for page 3 again.
        if (intPageIndex > 0) {
            intPageIndex--;
        }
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
        // Set to zero so the following pre-increment requests page 1.
        intPageIndex = 0;
        strPageSize = "25";
        refreshLayout.setEnableLoadMore(true);
        giftsProfitBillsAdapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }

}
