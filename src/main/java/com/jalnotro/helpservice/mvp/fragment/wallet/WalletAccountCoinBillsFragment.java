/*
 * Shows the coin bill records as a paged list grouped by month under sticky headers, loaded
 * through the presenter and appended by the adapter. The first load, pull-to-refresh, load-more,
 * the month picker and the type picker each call queryDiamsRecord with the page number, page size,
 * month filter, trade type and the logged-in user id. Results come back through
 * queryDiamsRecordSuccess or presenterFail. intPageIndex holds the paging state: it is
 * pre-incremented before each request, so the first page sent is "1". initPageInfo sets it back to
 * 0 and also clears the adapter, the footer and the empty view. The head text view shows the year
 * and month of the top visible record.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class WalletAccountCoinBillsFragment extends BaseFragment<IWalletAccountCoinBillsView, WalletAccountCoinBillsPresenter>implements IWalletAccountCoinBillsView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stickyListHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;
    AccountCoinBillsAdapter adapter;
    @BindView(R.id.id_tv_head_item)
    TextView idTvHeadItem;                              // 列表头部的View(原始数据的第一个的数据的)
    @BindView(R.id.ivDate)
    ImageView ivDate;                                   //点击显示日期View
    TextView textViewFooter;                              //底部没有更多数据提示

    /**
     * Last page number requested. 0 means nothing is loaded yet, so the next pre-increment asks
     * for page 1.
     */
    int intPageIndex = 0;
    /**
     * Page size is sent as a string, like the page number built with "" + index.
     */
    String strPageSize = "20";
    /**
     * Trade type filter: null means all records, and the selection dialog sets "1" for recharge or
     * "2" for consumption.
     */
    String strTradeType = null;
    /**
     * Month filter in yyyyMM form, or null when the query has no month limit.
     */
    String strTime = null;

    public static WalletAccountCoinBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletAccountCoinBillsFragment fragment = new WalletAccountCoinBillsFragment();
        // The arguments bundle is empty; this fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public WalletAccountCoinBillsPresenter createPresenter() {
        return new WalletAccountCoinBillsPresenter(getApp());
    }

    @Override
    public void initUI() {

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more keeps both filters and asks for the page after the last one requested.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().queryDiamsRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes through initPageInfo, which clears strTime but keeps strTradeType,
                // so a refresh drops the month filter and requests page 1 again.
                initPageInfo();
                getPresenter().queryDiamsRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });

        RxView.clicks(ivDate).subscribe(aVoid -> {
            showDatePickDialog();
        });

    }

    @Override
    public void initData() {
        getResources().getStringArray(R.array.countries);
        // The adapter and the footer must exist before initPageInfo runs, because initPageInfo
        // calls adapter.clearAdapter and hides textViewFooter.
        adapter = new AccountCoinBillsAdapter(context, new ArrayList<AccountDiamondBillsBean.AccountDiamondBillBean>());
        stickyListHeadersListView.setAdapter(adapter);
        addFooterView();
        adapter.setOnMyItemClickListener(new AccountCoinBillsAdapter.OnMyItemClickListener() {

            @Override
            public void onMyItemClick(int position, Object data) {
            }

            @Override
            public void onMyItemLongClick(int position, Object data) {
            }

            @Override
            public void onMyItemHeaderClick() {
                // Tapping the list header opens the same month picker as the date icon.
                showDatePickDialog();
            }

        });
        stickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView stickyListHeadersListView, View header, int position, long headerId) {
                header.findViewById(R.id.ivDate).setVisibility(View.VISIBLE);
                // Takes the tradeDt of the item at the header's position and reformats it from
                // "yyyy-MM-dd HH:mm:ss" to year and month. If it does not parse, the raw string is
                // shown.
                String strDateTitle = ((AccountDiamondBillsBean.AccountDiamondBillBean) adapter.getItem(position)).getTradeDt();
                try {
                    strDateTitle = DateUtils.dateFormat(DateUtils.dateParse(strDateTitle, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strDateTitle);
            }
        });

        stickyListHeadersListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Idle and touch-scroll share one check for whether the last row is visible, and
                // that check only logs.
                switch (scrollState) {
                    /**静止或手指拖动时*/
                    case SCROLL_STATE_IDLE:
                    case SCROLL_STATE_TOUCH_SCROLL:
                        /**判断滚动到底部*/
                        if (view.getLastVisiblePosition() == (stickyListHeadersListView.getCount() - 1)) {
                            Log.e("Sticky", "--拖动到最后--");
                        }
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }


        });
        // Initial load: resets the paging state, then requests page 1 with no month and the
        // current trade type.
        initPageInfo();
        getPresenter().queryDiamsRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
    }

    @Override
    public void queryDiamsRecordSuccess(List<AccountDiamondBillsBean.AccountDiamondBillBean> list) {
        // Both finish calls are made because this response may answer either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A null or empty page shows the footer and turns off load-more. No further page is
        // requested until initPageInfo turns it back on.
        if (list == null || list.size() == 0) {
            ToastMaster.toast("没有更多数据了");// 给出底部没有更多数据提示
            textViewFooter.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // An empty adapter means this is the first page after a reset. No sticky-header change
            // has fired yet, so the head title is set from the first record here.
            if (adapter.getCount() == 0) {
                String strDateTitle = list.get(0).getTradeDt();
                try {
                    strDateTitle = DateUtils.dateFormat(DateUtils.dateParse(strDateTitle, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strDateTitle);
            }
            adapter.addListItem(list);
        }

        // If the adapter is still empty after this response, the empty view replaces the footer so
        // only one "no data" message shows.
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
            textViewFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void presenterFail(String error) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Rolls back the page number so the next load-more retries the same page; for example, if
        // page 3 fails, the index goes from 3 to 2 and the next load-more asks for 3 again. The
        // guard stops it from going below 0.
        if (intPageIndex > 0) {
            intPageIndex--;
        }
        ToastMaster.toast(error);
    }

    /**
     * Resets paging for a new query. It leaves strTradeType as it is and clears strTime, so a
     * caller that wants a new filter must set it after this call, not before.
     */
    private void initPageInfo() {
        intPageIndex = 0;
        strPageSize = "20";
        strTradeType = strTradeType;
        strTime = null;
        refreshLayout.setEnableLoadMore(true);
        Log.e("初始化", "--------------------1");
        hiddenFooterView();
        Log.e("初始化", "--------------------3");
        adapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }

    private void addFooterView() {
        // The footer is built in code and added to the list once. Its visibility is then toggled,
        // never removed.
        ViewGroup.LayoutParams layoutParamsWW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewFooter = new TextView(context);
        textViewFooter.setText("没有更多数据了");
        textViewFooter.setGravity(Gravity.CENTER);
        textViewFooter.setPadding(0, 50, 0, 50);
        textViewFooter.setVisibility(View.GONE);
        textViewFooter.setLayoutParams(layoutParamsWW);
        stickyListHeadersListView.addFooterView(textViewFooter);
    }

    private void hiddenFooterView() {
        Log.e("初始化", "--------------------2");
        textViewFooter.setVisibility(View.GONE);
    }

    /**
     * 弹出日期选择对话框
     */
    private void showDatePickDialog() {
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearLimt(83);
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
                // The reset must come first because it clears strTime. The chosen month is then
                // written as a four-digit year followed by a two-digit month, and the trade type
                // is kept.
                initPageInfo();
                try {
                    strTime = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getPresenter().queryDiamsRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        dialog.show();

    }

    /**
     * 显示一个选择框(全部，充值，消费)
     */
    public void showSettingSelectDialog() {
        // Bottom dialog with three filter options plus close. Each option resets paging, sets
        // strTradeType, requests page 1 and dismisses. Because initPageInfo clears strTime,
        // picking a type also drops any month filter.
        View viewSettingDialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wallet_account_coin_bills_show_setting_select, null);
        final Dialog dialog = DialogUtils.showBottomDialog(context, viewSettingDialog);
        dialog.show();

        // 全部
        TextView tvAll = (TextView) viewSettingDialog.findViewById(R.id.tvAll);
        RxView.clicks(tvAll).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = null;
            getPresenter().queryDiamsRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        // 充值
        TextView tvRecharge = (TextView) viewSettingDialog.findViewById(R.id.tvRecharge);
        RxView.clicks(tvRecharge).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "1";
            getPresenter().queryDiamsRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        // 消费
        TextView tvXiaofei = (TextView) viewSettingDialog.findViewById(R.id.tvXiaofei);
        RxView.clicks(tvXiaofei).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "2";
            getPresenter().queryDiamsRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        // 关闭
        TextView tvClose = (TextView) viewSettingDialog.findViewById(R.id.tvClose);
        RxView.clicks(tvClose).subscribe(aVoid -> {
            // Close only dismisses the dialog and leaves the filters and the list as they are.
            dialog.dismiss();
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_account_amount_bill;
    }

    /**
     * Progress, completion and error callbacks are no-ops here. Request errors reach the user
     * through presenterFail.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
