/*
 * Shows the reward account's bounty records as a paged list with sticky month headers, filtered by
 * month through a picker and by trade type through a bottom dialog. Refresh, the month picker and
 * each filter choice reset paging through initPageInfo, set their own filter field and then
 * request page 1. Load-more requests the next page with the filters as they stand. The presenter
 * answers through queryProfitRecordResult, which flattens grouped rows into one list and appends
 * it, or through presenterFail, which rolls back the page number. Because initPageInfo clears both
 * strTime and strTradeType, each new month or type choice drops the other filter.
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
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsBountyRecordsBean;
import com.jalnotro.helpservice.mvp.adapter.wallet.GiftsBountyRecordsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.wallet.WalletGiftsBountyRecordPresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsBountyRecordView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 钱包中打赏账户中赏金记录的fragment
 */
public class WalletGiftsBountyRecordFragment extends
        BaseFragment<IWalletGiftsBountyRecordView, WalletGiftsBountyRecordPresenter>
        implements IWalletGiftsBountyRecordView {

    /**
     * Factory used in place of the constructor; it attaches an empty argument Bundle.
     */
    public static WalletGiftsBountyRecordFragment newInstance() {
        Bundle mBundle = new Bundle();
        WalletGiftsBountyRecordFragment mFragment = new WalletGiftsBountyRecordFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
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
     * Title bar views: ivLeft closes the screen, and ivRight opens the trade type dialog.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;//筛选按钮

    GiftsBountyRecordsAdapter adapter;

    /**
     * Holds the last page requested. Each request pre-increments it, so after a reset to 0 the
     * first request sends "1".
     */
    int intPageIndex = 0;//页码
    /**
     * Sent as text; initPageInfo restores it to 25.
     */
    String strPageSize = "25";//查询条数，默认25条
    String strTime = null;//查询月份(格式为yyyyMM)
    /**
     * Sent with every request. The filter dialog sets it to "1" through "4" or to null, and every
     * reset nulls it.
     */
    String strTradeType;//业务所属类型，为null时查询全部

    @Override
    public WalletGiftsBountyRecordPresenter createPresenter() {
        return new WalletGiftsBountyRecordPresenter(getApp());
    }

    /**
     * Load-more keeps the current month and trade type, while refresh clears both and starts again
     * from page 1.
     */
    @Override
    public void initUI() {
        RxView.clicks(ivLeft).subscribe(aVoid -> WalletGiftsBountyRecordFragment.this.finish());
        tvTitle.setText("赏金记录");
        ivRight.setImageResource(R.drawable.qb_bill_sx);
        ivRight.setVisibility(View.VISIBLE);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment: with page 1 loaded the index is 1, and this sends "2".
                getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset runs before the request so that it starts at page 1 on an empty list.
                initPageInfo();
                getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });

        RxView.clicks(ivDate).subscribe(aVoid -> WalletGiftsBountyRecordFragment.this.showDatePickDialog());
    }

    /**
     * autoRefresh runs only after the adapter exists, because the refresh handler clears it.
     */
    @Override
    public void initData() {
        adapter = new GiftsBountyRecordsAdapter(context, new ArrayList<GiftsBountyRecordsBean.GiftsBountyRecordBean>());
        stickyListHeadersListView.setAdapter(adapter);
        adapter.setOnMyItemClickListener(new GiftsBountyRecordsAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemClick(int position, Object object) {

            }

            @Override
            public void onMyItemLongClick(int position, Object object) {

            }

            @Override
            public void onMyItemHeaderClick() {//选择日期事件
                WalletGiftsBountyRecordFragment.this.showDatePickDialog();
            }
        });
        // Shows the month of the row under the newly stuck header. Trade dates use the dashed
        // pattern, so 2019-03-15 10:30:00 becomes 2019年03月.
        stickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                header.findViewById(R.id.ivDate).setVisibility(View.VISIBLE);
                GiftsBountyRecordsBean.GiftsBountyRecordBean bean = (GiftsBountyRecordsBean.GiftsBountyRecordBean) adapter.getItem(itemPosition);
                String strTime = bean.getTradeDt();
                try {
                    // On a parse failure the raw trade date is shown. The local strTime does not
                    // touch the query month field.
                    strTime = DateUtils.dateFormat(DateUtils.dateParse(strTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(strTime);
            }
        });
        stickyListHeadersListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only logs when the last row is visible; paging is triggered by the refresh
                // layout.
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

        RxView.clicks(ivRight).subscribe(aVoid -> showSettingSelectDialog());
    }

    /**
     * Also reached for unsuccessful responses from queryProfitRecordResult. It rolls back the
     * failed page so load-more retries it: if page 2 fails, the index returns to 1 and the next
     * request sends "2".
     */
    @Override
    public void presenterFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (intPageIndex > 0) {
            intPageIndex--;
        }
        ToastMaster.toast(msg);
    }

    @Override
    public void queryProfitRecordResult(ResponseData<GiftsBountyRecordsBean> responseData) {
        // The refresh animation closes for every response, including failures passed on to
        // presenterFail.
        refreshLayout.finishRefresh();
        if (responseData.isSuccess()) {
            // The payload is a list of groups, each with its own rows. A null or empty group list
            // means there is no more data.
            if ((responseData.getData().getData() != null && responseData.getData().getData().size() != 0)) {
                List<GiftsBountyRecordsBean.GiftsBountyRecordBean> list = new ArrayList<>();//临时存放数据
                // Flattens every group's rows into one list, in group order, before appending.
                for (GiftsBountyRecordsBean.GiftsBountyRecordAllBean bean : responseData.getData().getData()) {
                    list.addAll(bean.getRows());
                }
                // Groups can arrive with no rows. In that case load-more ends here, and the method
                // returns before the empty-view check below.
                if (list.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                refreshLayout.finishLoadMore();
                // The header date is taken from the first row only when nothing was shown before
                // this page.
                if (adapter.getCount() == 0) {//首次加载时设置表头日期
                    String strTime = list.get(0).getTradeDt();
                    try {
                        strTime = DateUtils.dateFormat(DateUtils.dateParse(strTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    idTvHeadItem.setText(strTime);
                }

                adapter.addListItem(list);//添加数据
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Shows the empty view when nothing has been appended since the last reset.
            if (adapter.getCount() == 0) {//说明没有数据
                View mView = findView(R.id.includeDataEmpty);
                mView.setVisibility(View.VISIBLE);
            }
        } else {
            // A response flagged unsuccessful is treated as a failure, so its message is toasted
            // and the page index rolled back.
            presenterFail(responseData.getMsg());
        }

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
        return R.layout.fragment_wallet_giftsbounty_record;
    }

    /**
     * 初始化分页查询相关信息
     */
    private void initPageInfo() {
        // Resets paging and both filters and enables load-more again. Callers set any new filter
        // after this call.
        intPageIndex = 0;//页码
        strPageSize = "25";//查询条数，默认25条
        strTime = null;//查询月份(格式为yyyyMM)
        strTradeType = null;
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
                // Reset before setting strTime, since initPageInfo nulls it; picking March 2021
                // stores "202103". The trade type stays null after this reset.
                initPageInfo();
                try {
                    strTime = com.jalnotro.helpservice.util.walletUtils.DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            }
        });
        mDatePickDialog.show();
    }

    /**
     * Opens a bottom dialog of trade type choices. Each choice runs initPageInfo, sets
     * strTradeType, requests page 1 and dismisses the dialog. Because the reset also clears
     * strTime, a type choice always queries across all months.
     */
    public void showSettingSelectDialog() {

        View popView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wallet_giftsbounty_record_show_setting_select, null);
        final Dialog myPopupWindow = DialogUtils.showBottomDialog(context, popView);
        myPopupWindow.show();

        TextView tvAll = popView.findViewById(R.id.tvAll);//全部
        TextView tvbounty = popView.findViewById(R.id.tvbounty);//赏金
        TextView tvTiQu = popView.findViewById(R.id.tvTiQu);//提取
        TextView tvYsth = popView.findViewById(R.id.tvYsth);

        TextView tvTxsbht = popView.findViewById(R.id.tvTxsbht);//提现申请被退回

        // Whole list: the type stays null, as initPageInfo already left it.
        RxView.clicks(tvAll).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = null;
            getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            myPopupWindow.dismiss();
        });
        // tvbounty sends type "1", tvTiQu "2", tvYsth "3" and tvTxsbht "4". Each value is set
        // after the reset so that the reset does not clear it.
        RxView.clicks(tvbounty).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "1";
            getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            myPopupWindow.dismiss();
        });
        RxView.clicks(tvTiQu).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "2";
            getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            myPopupWindow.dismiss();
        });
        RxView.clicks(tvYsth).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "3";
            getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            myPopupWindow.dismiss();
        });
        RxView.clicks(tvTxsbht).subscribe(aVoid -> {
            initPageInfo();
            strTradeType = "4";
            getPresenter().queryProfitRecord("" + (++intPageIndex), strPageSize, strTime, strTradeType, App.getLoginBean().getUserId());
            myPopupWindow.dismiss();
        });

        TextView tvClose = popView.findViewById(R.id.tvClose);
        // Closes the dialog without changing filters or reloading.
        RxView.clicks(tvClose).subscribe(aVoid -> {
            myPopupWindow.dismiss();
        });
    }
}
