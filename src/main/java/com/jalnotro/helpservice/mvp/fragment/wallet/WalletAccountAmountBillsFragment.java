/*
 * Shows a paged list of account amount bills under sticky month headers, loaded through the
 * presenter's queryAmountRecord. The paging and filter state lives in four fields (intPageIndex,
 * strPageSize, strTime, strTradeType). Pull-to-refresh, load-more, the month picker and the type
 * dialog all share these fields. Every new query first calls initPageInfo and then asks for page
 * 1, while load-more asks for the next page. Results return through queryAmountRecordSuccess,
 * which appends rows, sets the header label and closes the refresh or load state. presenterFail
 * rolls the page index back so the same page can be asked for again.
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
import com.jalnotro.helpservice.bean.wallet.AccountAmountBillsBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.AccountBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletAccountAmountBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountAmountBillsView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WalletAccountAmountBillsFragment extends BaseFragment<IWalletAccountAmountBillsView, WalletAccountAmountBillsPresenter> implements IWalletAccountAmountBillsView {
    /**
     * Builds the fragment with an empty arguments bundle, because no start parameters are needed.
     */
    public static WalletAccountAmountBillsFragment newInstance() {
        Bundle args = new Bundle();
        WalletAccountAmountBillsFragment fragment = new WalletAccountAmountBillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WalletAccountAmountBillsPresenter createPresenter() {
        return new WalletAccountAmountBillsPresenter(getApp());
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stickyListHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;
    @BindView(R.id.id_tv_head_item)
    TextView idTvHeadItem;
    @BindView(R.id.ivDate)
    ImageView ivDate;
    /**
     * Created in initData; initPageInfo clears it, so no refresh or filter may run before initData
     * has set it.
     */
    AccountBillsAdapter adapter;

    @Override
    public void initUI() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The pre-increment turns the last requested page into the next one: after page 1
                // loaded, index 1 becomes 2 and "2" is sent.
                getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // initPageInfo sets the index back to 0 and clears strTime, so a pull-to-refresh
                // drops the month filter but keeps the trade type, then requests page "1".
                initPageInfo();
                getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        RxView.clicks(ivDate).subscribe(aVoid -> {
            showDatePickDialog();
        });
    }

    /**
     * Number of the last page requested; 0 means none yet, so the next pre-increment asks for page
     * 1.
     */
    int intPageIndex = 0;
    String strPageSize = "20";
    /**
     * null means no trade-type filter; the type dialog sets "1" to "4".
     */
    String strTradeType = null;
    /**
     * null means no month filter; otherwise a yyyyMM string such as "201912" set by the month
     * picker.
     */
    String strTime = null;

    @Override
    public void initData() {
        getResources().getStringArray(R.array.countries);
        adapter = new AccountBillsAdapter(context, new ArrayList<>());
        stickyListHeadersListView.setAdapter(adapter);
        adapter.setOnMyItemClickListener(new AccountBillsAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemClick(int position, Object object) {

            }

            @Override
            public void onMyItemLongClick(int position, Object object) {

            }

            @Override
            public void onMyItemHeaderClick() {
                // Tapping the list's header item opens the same month picker as the date icon.
                showDatePickDialog();
            }
        });
        /**
         * 固定头部改变监听器
         */
        stickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // Shows the date icon inside whichever header is currently stuck at the top.
                header.findViewById(R.id.ivDate).setVisibility(View.VISIBLE);
                // The adapter's item at itemPosition must be a bill bean, or this cast throws.
                AccountAmountBillsBean.AccountAmountBillBean billBean = (AccountAmountBillsBean.AccountAmountBillBean) adapter.getItem(itemPosition);
                String strDate = billBean.getTradeDt();
                try {
                    // For example "2019-12-05 08:30:00" becomes "2019年12月"; if parsing fails,
                    // strDate keeps the raw trade time and that is shown.
                    Date date = DateUtils.dateParse(strDate, "yyyy-MM-dd HH:mm:ss");
                    strDate = DateUtils.dateFormat(date, "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Writes the label to the fragment's own top TextView, not to the stuck header
                // view.
                idTvHeadItem.setText(strDate);
            }
        });
        stickyListHeadersListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_IDLE) {
                    // Detects that the last row is visible and only logs it; paging is driven by
                    // the refresh layout's load-more listener.
                    if (view.getLastVisiblePosition() == stickyListHeadersListView.getCount() - 1) {
                        Log.e("Sticky", "--拖动到最后--");

                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Starts the first load through the refresh listener, which resets paging and requests
        // page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Resets paging before a new query: the page index goes back to 0 and any earlier rows are
     * cleared from the adapter.
     */
    private void initPageInfo() {
        intPageIndex = 0;
        strPageSize = "20";
        strTradeType = strTradeType;
        // Clearing the month here means a caller that wants a month filter must set strTime after
        // this call, as onSure does.
        strTime = null;
        // Turns load-more back on after finishLoadMoreWithNoMoreData had turned it off.
        refreshLayout.setEnableLoadMore(true);
        adapter.clearAdapter();
        findView(R.id.includeDataEmpty).setVisibility(View.GONE);
    }

    @Override
    public void queryAmountRecordSuccess(List<AccountAmountBillsBean.AccountAmountBillBean> list) {
        // The refresh spinner is stopped whatever the page held.
        refreshLayout.finishRefresh();
        if (list != null && list.size() != 0) {
            refreshLayout.finishLoadMore();
            // An empty adapter means this is the first page, so the header label comes from its
            // first row before any sticky-header change fires.
            if (adapter.getCount() == 0) {
                String strDate = list.get(0).getTradeDt();
                try {
                    Date date = DateUtils.dateParse(strDate, "yyyy-MM-dd HH:mm:ss");
                    strDate = DateUtils.dateFormat(date, "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strDate);
            }
            adapter.addListItem(list);
        } else {
            // A null or empty page ends paging; load-more stays off until initPageInfo turns it on
            // again.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty-data view appears only when nothing at all has been loaded, not when a later
        // page comes back empty.
        if (adapter.getCount() == 0) {
            findView(R.id.includeDataEmpty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void presenterFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the pre-increment made before the request. If load-more asked for page 3 and
        // failed, the index drops to 2 and the next attempt asks for 3 again. The guard keeps the
        // index from going below 0.
        if (intPageIndex > 0) {
            intPageIndex--;
        }
        ToastMaster.toast(msg);
    }

    /**
     * Month-only picker whose years run from 2019 up to the current year.
     */
    private void showDatePickDialog() {
        DatePickDialog dialog = new DatePickDialog(context);
        dialog.setYearMin(2019);
        dialog.setYearMax(DateUtils.getYear(new Date()));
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
                // Must come before strTime is set, because initPageInfo clears strTime.
                initPageInfo();
                try {
                    // For example, choosing December 2019 gives "201912" as the month filter.
                    strTime = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
                // If the display formatting fails, the label falls back to the yyyyMM value.
                String strDate = strTime;
                try {
                    strDate = DateUtils.dateFormat(date, "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strDate);
            }
        });
        dialog.show();
    }

    /**
     * Public so the host's filter icon can call it. Each type option resets paging, sets
     * strTradeType and requests page 1. Because initPageInfo clears strTime, picking a type also
     * drops any month chosen earlier.
     */
    public void showSettingSelectDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wallet_account_amount_bills_show_setting_select, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, view);
        dialog.show();

        RxView.clicks(view.findViewById(R.id.tvAll)).subscribe(aVoid -> {
            initPageInfo();
            // null asks for all trade types.
            strTradeType = null;
            getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        RxView.clicks(view.findViewById(R.id.tvRecharge)).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "1";
            getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        RxView.clicks(view.findViewById(R.id.tvXiaofei)).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "2";
            getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        RxView.clicks(view.findViewById(R.id.tvRollout)).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "3";
            getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        RxView.clicks(view.findViewById(R.id.tvShouyi)).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "4";
            getPresenter().queryAmountRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            dialog.dismiss();
        });
        RxView.clicks(view.findViewById(R.id.tvClose)).subscribe(aVoid -> {
            // Closes the dialog without changing the query.
            dialog.dismiss();
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_account_amount_bill;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {

    }

}
