/*
 * Shows a paged list of diamond transaction records under a sticky month header. It can filter by
 * month through a date picker and by trade type through a bottom dialog. Shared fields hold the
 * query: the last requested page, the page size, the trade type and the month. Every request
 * pre-increments the page, so each path that starts over calls `initPageInfo` first. Results
 * arrive in `queryDiamsRecordSuccess`, which appends rows and stops load-more once a page comes
 * back empty. `presenterFail` steps the page back so the same page is asked for again.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.jalnotro.helpservice.bean.wallet.AccountDiamondBillsBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.AccountCoinBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletAccountCoinBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountCoinBillsView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WalletAccountDiamondBillsFragment extends BaseFragment<IWalletAccountCoinBillsView, WalletAccountCoinBillsPresenter> implements IWalletAccountCoinBillsView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stickyListHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;
    @BindView(R.id.id_tv_head_item)
    TextView idTvHeadItem;
    @BindView(R.id.ivDate)
    ImageView ivDate;

    AccountCoinBillsAdapter adapter;

    /**
     * The last requested page. It is 0 after a reset and pre-incremented before each query, so the
     * first request sends "1" and a load-more then sends "2". If page 2 fails, `presenterFail`
     * sets it back to 1, and the next load-more asks for "2" again.
     */
    int intPageIndex = 0;
    String strPageSize = "20";
    /**
     * A null value queries every trade type, and the settings dialog sets it to "1", "2" or "3".
     */
    String strTradeType = null;
    /**
     * A null value means no month filter. The date picker sets it to year and month digits, so
     * March 2020 becomes "202003".
     */
    String strTime = null;

    public static WalletAccountDiamondBillsFragment newInstance() {

        Bundle args = new Bundle();

        WalletAccountDiamondBillsFragment fragment = new WalletAccountDiamondBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WalletAccountCoinBillsPresenter createPresenter() {
        return new WalletAccountCoinBillsPresenter(getApp());
    }


    @Override
    public void initUI() {

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page with the current filters, and rows are appended in
                // `queryDiamsRecordSuccess`.
                getPresenter().queryDiamsRecord("" + ++intPageIndex, strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh clears the list and the month filter but keeps the trade type,
                // then loads page 1.
                initPageInfo();
                getPresenter().queryDiamsRecord("" + ++intPageIndex, strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });


        RxView.clicks(ivDate)
                .subscribe(btn -> {
                    showDatePickDialog();
                });
    }

    @Override
    public void initData() {
        getResources().getStringArray(R.array.countries);

        // The adapter is created here before `autoRefresh` below, because the refresh handler
        // clears it through `initPageInfo`.
        adapter = new AccountCoinBillsAdapter(context, new ArrayList<>());
        stickyListHeadersListView.setAdapter(adapter);
        adapter.setOnMyItemClickListener(new AccountCoinBillsAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemClick(int position, Object item) {

            }

            @Override
            public void onMyItemLongClick(int position, Object item) {

            }

            @Override
            public void onMyItemHeaderClick() {
                showDatePickDialog();

            }
        });

        stickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // The date icon inside the floating header is shown so a tap on the header can
                // open the date picker.
                header.findViewById(R.id.ivDate).setVisibility(View.VISIBLE);
                // Every adapter row is treated as an `AccountDiamondBillBean`. A trade time of
                // "2020-03-15 10:20:00" becomes "2020年03月", and if parsing fails the raw string is
                // shown.
                AccountDiamondBillsBean.AccountDiamondBillBean item = (AccountDiamondBillsBean.AccountDiamondBillBean) adapter.getItem(itemPosition);
                String time = item.getTradeDt();
                try {
                    Date date = DateUtils.dateParse(time, "yyyy-MM-dd HH:mm:ss");
                    time = DateUtils.dateFormat(date, "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(time);
            }
        });
        stickyListHeadersListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 2 is a fling, 1 a touch scroll and 0 idle. Only the non-fling states check
                // whether the last row is visible, and that check only logs.
                switch (scrollState) {
                    case 2:
                        break;
                    case 1:
                    case 0:
                        if (view.getLastVisiblePosition() == stickyListHeadersListView.getCount() - 1) {
                            Log.e("Sticky", "--拖动到最后--");
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });
        // Fires the refresh listener, which loads the first page.
        refreshLayout.autoRefresh();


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
        return R.layout.fragment_wallet_account_amount_bill;
    }

    @Override
    public void queryDiamsRecordSuccess(List<AccountDiamondBillsBean.AccountDiamondBillBean> list) {
        refreshLayout.finishRefresh();

        // A non-empty page ends the load-more spinner. An empty or null page disables further
        // load-more until `initPageInfo` turns it back on.
        if (list != null && list.size() != 0) {
            refreshLayout.finishLoadMore();

            // Sets the header from the first row only when the list was empty before this page.
            // Later pages leave it to the sticky-header listener.
            if (adapter.getCount() == 0) {
                AccountDiamondBillsBean.AccountDiamondBillBean item = list.get(0);
                String time = item.getTradeDt();
                try {
                    Date date = DateUtils.dateParse(time, "yyyy-MM-dd HH:mm:ss");
                    time = DateUtils.dateFormat(date, "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(time);
            }
            adapter.addListItem(list);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty-state view appears only when nothing has loaded, and `initPageInfo` hides it
        // again.
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void presenterFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The page just requested failed, so the counter steps back but never goes below 0.
        if (intPageIndex > 0) {
            intPageIndex--;
        }
        ToastMaster.toast(msg);
    }


    /**
     * 初始化查询参数
     */
    private void initPageInfo() {
        // Resets the page and month and clears the list, but keeps the trade type. Callers that
        // filter set their new value after this call, because it clears `strTime`.
        intPageIndex = 0;
        strPageSize = "20";
        strTradeType = strTradeType;
        strTime = null;
        refreshLayout.setEnableLoadMore(true);
        adapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }


    /*
     * 显示时间选择框
     */
    private void showDatePickDialog() {
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearMin(2019);
        // The picker offers years from 2019 up to the current year.
        dialog.setYearMax(DateUtils.getYear(new Date()));
        //设置标题
        dialog.setTitle("");
        //设置类型
        dialog.setType(DateType.TYPE_YM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy年MM月");

        //设置选择回调
        dialog.setOnChangeLisener(null);

        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                initPageInfo();
                try {
                    // Set after `initPageInfo`, since that call nulls `strTime`. If formatting
                    // throws, the month filter stays null.
                    strTime = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getPresenter().queryDiamsRecord("" + ++intPageIndex, strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        dialog.show();
    }


    /**
     * 显示一个综合查询框
     */
    public void showSettingSelectDialog() {
        // Each trade-type button resets paging, which also drops any month filter, then sets its
        // type, loads page 1 and closes the dialog.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wallet_account_coin_bills_show_setting_select, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, contentView);

        dialog.show();
        RxView.clicks(contentView.findViewById(R.id.tvAll))
                .subscribe((btn) -> {
                    initPageInfo();
                    strTradeType = null;
                    getPresenter().queryDiamsRecord("" + ++intPageIndex, strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
                    dialog.dismiss();
                });
        RxView.clicks(contentView.findViewById(R.id.tvRecharge))
                .subscribe((btn) -> {
                    initPageInfo();
                    strTradeType = "1";
                    getPresenter().queryDiamsRecord("" + ++intPageIndex, strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
                    dialog.dismiss();
                });
        RxView.clicks(contentView.findViewById(R.id.tvXiaofei))
                .subscribe((btn) -> {
                    initPageInfo();
                    strTradeType = "2";
                    getPresenter().queryDiamsRecord("" + ++intPageIndex, strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
                    dialog.dismiss();
                });
        RxView.clicks(contentView.findViewById(R.id.tvGiven))
                .subscribe((btn) -> {
                    initPageInfo();
                    strTradeType = "3";
                    getPresenter().queryDiamsRecord("" + ++intPageIndex, strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
                    dialog.dismiss();
                });

        // Closing only dismisses the dialog and leaves the current query and list unchanged.
        RxView.clicks(contentView.findViewById(R.id.tvClose))
                .subscribe((btn) -> {
                    dialog.dismiss();
                });
    }

}
