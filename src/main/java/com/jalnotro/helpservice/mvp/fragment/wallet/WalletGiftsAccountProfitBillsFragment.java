/*
 * Shows the gift account's profit bills as a paged list whose rows are grouped under sticky month
 * headers, with an optional month filter. Refresh, load-more and the date picker all call the
 * presenter's queryGiftsAccountProfitBills with the next page number, the page size, the month and
 * the logged-in user id. The presenter answers through queryGiftsAccountProfitBillsSuccess or
 * presenterFail. intPageIndex, strPageSize and strTime are the shared query state, and
 * initPageInfo resets them together before any fresh listing. autoRefresh at the end of initData
 * starts the first load through the refresh listener that initUI sets.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.GiftsAccountProfitBillsBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.GiftsAccountProfitBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletGiftsAccountProfitBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsAccountProfitBillsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WalletGiftsAccountProfitBillsFragment extends BaseFragment<IWalletGiftsAccountProfitBillsView, WalletGiftsAccountProfitBillsPresenter> implements IWalletGiftsAccountProfitBillsView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stickyListHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;
    @BindView(R.id.id_tv_head_item)
    TextView idTvHeadItem;
    @BindView(R.id.ivDate)
    ImageView ivDate;
    GiftsAccountProfitBillsAdapter adapter;
    /**
     * Number of the last page requested, where 0 means none yet. Every request pre-increments it,
     * so the first request asks for page 1.
     */
    int intPageIndex = 0;
    String strPageSize = "25";
    /**
     * Month filter in yyyyMM form. It stays null until a month is picked, and every
     * pull-to-refresh sets it back to null.
     */
    String strTime = null;

    @Override
    public WalletGiftsAccountProfitBillsPresenter createPresenter() {
        return new WalletGiftsAccountProfitBillsPresenter(getApp());
    }

    public static WalletGiftsAccountProfitBillsFragment newInstance() {

        Bundle args = new Bundle();

        WalletGiftsAccountProfitBillsFragment fragment = new WalletGiftsAccountProfitBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one and keeps the current month filter. For
                // example, after pages 1 and 2 it sends "3".
                getPresenter().queryGiftsAccountProfitBills(++intPageIndex + "", strPageSize, strTime, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset clears the list and sets the index to 0, so the pre-increment below
                // requests page 1 with no month filter.
                initPageInfo();
                getPresenter().queryGiftsAccountProfitBills(++intPageIndex + "", strPageSize, strTime, App.getLoginBean().getUserId());
            }
        });
        RxView.clicks(ivDate).subscribe(aVoid -> showDatePickDialog());
    }

    @Override
    public void initData() {
        // The adapter starts empty; queryGiftsAccountProfitBillsSuccess appends rows to it.
        adapter = new GiftsAccountProfitBillsAdapter(context, new ArrayList<>());
        stickyListHeadersListView.setAdapter(adapter);
        adapter.setOnMyItemClickListener(new GiftsAccountProfitBillsAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemHeaderClick() {
                showDatePickDialog();
            }

            @Override
            public void onMyItemClick(int position, Object object) {

            }

            @Override
            public void onMyItemLongClick(int position, Object object) {

            }
        });
        stickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // The sticky header's own date icon is made visible each time the header changes.
                View ivDate = header.findViewById(R.id.ivDate);
                ivDate.setVisibility(View.VISIBLE);
                // The header text comes from the item at itemPosition, whose billYm such as
                // "201903" becomes "2019年03月". If parsing throws, the raw billYm is shown instead.
                String strParseBillYm = ((GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean) adapter.getItem(itemPosition)).getBillYm();
                try {
                    strParseBillYm = DateUtils.dateFormat(DateUtils.dateParse(strParseBillYm, "yyyyMM"), "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strParseBillYm);
            }
        });
        stickyListHeadersListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fling states are skipped. Only touch scrolling or idle checks whether the last
                // row is on screen.
                if (scrollState == SCROLL_STATE_FLING) { //惯性滑动
                    return;
                }
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == stickyListHeadersListView.getCount() - 1) {
                        Log.e("Sticky", "--拖动到最后--");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Fires the refresh listener, which loads page 1 once the adapter is in place.
        refreshLayout.autoRefresh();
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
    public void queryGiftsAccountProfitBillsSuccess(List<GiftsAccountProfitBillsBean.GiftsAccountProfitBillBean> result) {
        // The refresh spinner stops on every successful reply, whether or not it holds rows.
        refreshLayout.finishRefresh();
        if (result != null && result.size() != 0) {
            refreshLayout.finishLoadMore();
            // While the list is still empty, the fixed header text is set from the first new row,
            // so it shows that row's month before any header change fires.
            if (adapter.getCount() == 0) {
                String strParseBillYm = result.get(0).getBillYm();
                try {
                    strParseBillYm = DateUtils.dateFormat(DateUtils.dateParse(strParseBillYm, "yyyyMM"), "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strParseBillYm);
            }
            adapter.addListItem(result);
        } else {
            // A null or empty page ends paging, and load-more then reports that no more data is
            // left.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty-data view appears only when nothing has loaded at all. An empty page that
        // follows filled ones leaves the view hidden.
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void presenterFail(String errorMsg) {
        // The requested page did not arrive, so step the index back and end the spinners.
        if (intPageIndex > 0) {
            intPageIndex--;
        }
        // Passing false ends both spinners as failed. For example, if loading page 3 fails, the
        // index drops back to 2, so the next load-more asks for page 3 again.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastMaster.toast(errorMsg);
    }

    /**
     * Puts the query state back to page 0, size 25 and no month, empties the list and hides the
     * empty-data view, ready for a fresh page-1 request.
     */
    private void initPageInfo() {
        intPageIndex = 0;
        strPageSize = "25";
        strTime = null;
        refreshLayout.setEnableLoadMore(true);
        adapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }

    private void showDatePickDialog() {
        DatePickDialog dialog = new DatePickDialog(context);
        // Choices run from 2019 to the current year and cover year and month only, matching the
        // pattern the header text uses.
        dialog.setYearMin(2019);
        dialog.setYearMax(DateUtils.getYear(new Date()));
        dialog.setTitle("");
        dialog.setType(DateType.TYPE_YM);
        dialog.setMessageFormat("yyyy年MM月");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Picking a month restarts the listing. The reset sets strTime to null, so the
                // picked month has to be written after it, and the request then asks for page 1 of
                // that month.
                initPageInfo();
                try {
                    strTime = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getPresenter().queryGiftsAccountProfitBills(++intPageIndex + "", strPageSize, strTime, App.getLoginBean().getUserId());
            }
        });
        dialog.show();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_giftsaccount_withdraw_bill;
    }
}
