/*
 * Shows the reward account's withdrawal bills as a paged list grouped under sticky month headers,
 * with a month picker that narrows the query. Pull-to-refresh, load-more and the month picker all
 * work through the shared paging fields (intPageIndex, strPageSize, strTime): they reset or
 * advance them, then ask the presenter for a page. The presenter answers through
 * queryGiftsAccountWithdrawBillsSuccess or presenterFail, which close the refresh layout's
 * animations and append rows to the adapter or roll back the page number. The fixed header text
 * idTvHeadItem follows the month of the row under the sticky header.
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
import com.jalnotro.helpservice.bean.wallet.GiftsAccountWithdrawBillsBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.GiftsAccountWithdrawBillsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletGiftsAccountWithdrawBillsPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsAccountWithdrawBillsView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 打赏账户中提现账单的fragment
 */
public class WalletGiftsAccountWithdrawBillsFragment extends
        BaseFragment<IWalletGiftsAccountWithdrawBillsView, WalletGiftsAccountWithdrawBillsPresenter>
        implements IWalletGiftsAccountWithdrawBillsView {

    /**
     * Factory used in place of the constructor; it attaches an empty argument Bundle.
     */
    public static WalletGiftsAccountWithdrawBillsFragment newInstance() {
        Bundle mBundle = new Bundle();
        WalletGiftsAccountWithdrawBillsFragment mFragment = new WalletGiftsAccountWithdrawBillsFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Butter Knife injects these views through the generated _ViewBinding class, so they are null
     * before binding runs and after unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stickyListHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;
    @BindView(R.id.id_tv_head_item)
    TextView idTvHeadItem;
    @BindView(R.id.ivDate)
    ImageView ivDate;

    /**
     * Holds every row loaded across pages since the last reset; initPageInfo empties it.
     */
    GiftsAccountWithdrawBillsAdapter adapter;

    /**
     * Holds the number of the last page requested, not the next one. Each request pre-increments
     * it, so after a reset to 0 the first request sends "1".
     */
    int intPageIndex = 0;//页码
    /**
     * Sent to the presenter as text; initPageInfo restores it to 20 on every reset.
     */
    String strPageSize = "20";//查询条数，默认20条
    /**
     * Null means no month filter. Refresh clears it, so pull-to-refresh drops a chosen month and
     * reloads all months.
     */
    String strTime = null;//查询月份(格式为yyyyMM)

    @Override
    public WalletGiftsAccountWithdrawBillsPresenter createPresenter() {
        return new WalletGiftsAccountWithdrawBillsPresenter(getApp());
    }

    /**
     * Both refresh callbacks read the paging fields at the moment they fire, so load-more
     * continues whatever query, month filter included, the last reset started.
     */
    @Override
    public void initUI() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment asks for the next page: after page 2 has loaded the index is 2,
                // and this sends "3".
                getPresenter().queryGiftsAccountWithdrawBills("" + (++intPageIndex), strPageSize, strTime, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset must come first so that the request below starts at page 1, with the
                // list emptied and the month filter cleared.
                initPageInfo();
                getPresenter().queryGiftsAccountWithdrawBills("" + (++intPageIndex), strPageSize, strTime, App.getLoginBean().getUserId());
            }
        });
        // The date icon opens the same month picker as a click on the list header.
        RxView.clicks(ivDate).subscribe(aVoid -> WalletGiftsAccountWithdrawBillsFragment.this.showDatePickDialog());
    }

    /**
     * autoRefresh comes last because the refresh handler calls initPageInfo, which clears the
     * adapter built here.
     */
    @Override
    public void initData() {
        getResources().getStringArray(R.array.countries);
        adapter = new GiftsAccountWithdrawBillsAdapter(context, new ArrayList<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean>());
        stickyListHeadersListView.setAdapter(adapter);
        adapter.setOnMyItemClickListener(new GiftsAccountWithdrawBillsAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemClick(int position, Object object) {

            }

            @Override
            public void onMyItemLongClick(int position, Object object) {

            }

            @Override
            public void onMyItemHeaderClick() {//选择日期事件
                WalletGiftsAccountWithdrawBillsFragment.this.showDatePickDialog();
            }
        });
        // Keeps the fixed header text in step with the sticky header. When a new header sticks,
        // this shows the month of the row at itemPosition: an apply date of 20190315103000 becomes
        // 2019年03月.
        stickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // Shows the date icon inside the header view that has just stuck.
                header.findViewById(R.id.ivDate).setVisibility(View.VISIBLE);
                GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean bean = (GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean) adapter.getItem(itemPosition);
                String strTime = bean.getApplyDt();
                try {
                    // If parsing fails, the raw apply date is shown unchanged. This local strTime
                    // shadows the field, so the query month is not affected.
                    strTime = DateUtils.dateFormat(DateUtils.dateParse(strTime, "yyyyMMddHHmmss"), "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strTime);
            }
        });
        stickyListHeadersListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only logs when the last row is visible while idle or dragging. Loading more is
                // driven by the refresh layout's load-more callback.
                switch (scrollState) {
                    // 静止或拖动时
                    case SCROLL_STATE_IDLE:
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // 判断滚动到底部
                        if (view.getLastVisiblePosition() == stickyListHeadersListView.getCount() - 1) {
                            Log.e("Sticky", "--拖动到最后--");
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        refreshLayout.autoRefresh();
    }

    /**
     * 查询打赏账号账单信息成功
     *
     * @param beanList
     */
    @Override
    public void queryGiftsAccountWithdrawBillsSuccess(List<GiftsAccountWithdrawBillsBean.GiftsAccountWithdrawBillBean> beanList) {
        // The refresh animation closes on every result. Load-more is closed below, in a way that
        // depends on whether rows came back.
        refreshLayout.finishRefresh();
        // A non-empty page is appended. A null or empty page marks the end, which stops load-more
        // until initPageInfo enables it again.
        if ((beanList != null && beanList.size() != 0)) {
            refreshLayout.finishLoadMore();
            // The header is set from the first row only when the list was empty before this page,
            // since later pages sit below rows already shown.
            if (adapter.getCount() == 0) {//首次加载时设置表头日期
                String strTime = beanList.get(0).getApplyDt();
                try {
                    strTime = DateUtils.dateFormat(DateUtils.dateParse(strTime, "yyyyMMddHHmmss"), "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strTime);
            }
            adapter.addListItem(beanList);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Checked after appending, so the empty view appears only when nothing has loaded since
        // the last reset; initPageInfo hides it again.
        if (adapter.getCount() == 0) {//说明没有数据
            View mView = findView(R.id.includeDataEmpty);
            mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void presenterFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rolls back the failed page so the next load-more asks for it again. If page 3 fails, the
        // index returns to 2 and the retry sends "3". The guard keeps the index from dropping
        // below 0.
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

    @Override
    public int getRootViewId() {
        return R.layout.fragment_wallet_giftsaccount_withdraw_bill;
    }

    /**
     * 初始化分页查询相关信息
     */
    private void initPageInfo() {
        // Shared reset for refresh and the month picker. Callers must set any new filter after
        // this call, because it nulls strTime.
        intPageIndex = 0;//页码
        strPageSize = "20";//查询条数，默认20条
        strTime = null;//查询月份(格式为yyyyMM)
        // Enables load-more again, in case an earlier empty page had ended it.
        refreshLayout.setEnableLoadMore(true);
        adapter.clearAdapter();
        View mView = findView(R.id.includeDataEmpty);
        mView.setVisibility(View.GONE);
    }

    /**
     * 智能选择日期
     */
    private void showDatePickDialog() {
        DatePickDialog mDatePickDialog = new DatePickDialog(context);
//设置上下年分限制
        mDatePickDialog.setYearMin(2019);
        // Years run from 2019 to the current year, and only the year and month are picked.
        mDatePickDialog.setYearMax(com.jalnotro.helpservice.util.walletUtils.DateUtils.getYear(new Date()));
//设置标题
        mDatePickDialog.setTitle("");
//设置类型
        mDatePickDialog.setType(DateType.TYPE_YM);
//设置消息体的显示格式，日期格式
        mDatePickDialog.setMessageFormat("yyyy年MM月");
//设置选择回调
        mDatePickDialog.setOnChangeLisener(null);
//设置点击确定按钮回调
        mDatePickDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Reset first, then set the month; in the other order strTime would end up null,
                // because initPageInfo clears it. Choosing March 2021 stores "202103" and requests
                // page 1.
                initPageInfo();
                try {
                    strTime = com.jalnotro.helpservice.util.walletUtils.DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getPresenter().queryGiftsAccountWithdrawBills("" + (++intPageIndex), strPageSize, strTime, App.getLoginBean().getUserId());
            }
        });
        mDatePickDialog.show();
    }
}
