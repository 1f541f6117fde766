/*
 * Shows the user's earnings bill as a paged list with pull-to-refresh, a sticky date header and a
 * totals bar, filtered by date, bill type and settlement state. Each filter pop-up stores its
 * choice in a field (type, settleStatus, strSelectedDate and the static isMonthBill) and then
 * triggers a refresh. The refresh listener clears the list, resets to page 1 and calls
 * refreshData, which picks the query form and asks the presenter. The presenter answers through
 * getQueryShouyiBillListResult, which appends rows and fills the header and totals, or through
 * onError. isMonthBill and the last response are static, so they are shared by every instance of
 * the fragment and outlive any one of them.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.module_earnings.adapter.EarningsBillRecordAdapter;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_earnings.myview.popup.EarningsBillDatePopupWindow;
import com.jalnotro.helpservice.module_earnings.myview.popup.EarningsBillStatePopupWindow;
import com.jalnotro.helpservice.module_earnings.myview.popup.EarningsBillTypePopupWindow;
import com.jalnotro.helpservice.module_earnings.presenter.EarningsPresenter;
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

//收益账单界面
public class EarningsBillFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.stickyListHeadersListView)
    StickyListHeadersListView stickyListHeadersListView;
    @BindView(R.id.id_tv_head_item)
    TextView idTvHeadItem;
    @BindView(R.id.cbDate)
    CheckBox cbDate;
    @BindView(R.id.cbType)
    CheckBox cbType;
    @BindView(R.id.cbState)
    CheckBox cbState;
    @BindView(R.id.llTopMenu)
    LinearLayout llTopMenu;
    /**
     * Income total text, always prefixed with ￥; set from a row's month total in month mode or
     * from the response's day total in day mode.
     */
    @BindView(R.id.tvSouYi)
    TextView tvSouYi;
    @BindView(R.id.tvZuanXian)
    TextView tvZuanXian;
    /**
     * Holds the header and the totals bar; it is hidden whenever the list is cleared and shown
     * again once rows arrive.
     */
    @BindView(R.id.clTotal)
    ConstraintLayout clTotal;
    /**
     * Shown only when refreshData finds no network; hidden again on the next request that does
     * have one.
     */
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;
    /**
     * Empty-state view, toggled by checkDataEmpty opposite to clTotal.
     */
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;
    @BindView(R.id.tvEmptyRemind)
    TextView tvEmptyRemind;

    /**
     * Current page number sent to the server. It starts at 0, but every pull-down sets it to 1
     * before the first request and load-more adds one. Failures step it back only when it is above
     * 1, so it never drops from 1 to 0.
     */
    int intPageIndex = 0;
    /**
     * Rows per page, sent to the server as the string "50".
     */
    int intPageSize = 50;

    /**
     * Bill type code sent with each query; null asks for every type. It is set from the label
     * chosen in the type pop-up.
     */
    private String type;  //数据类型
    /**
     * null means any state; otherwise "1" or "2", set by the state pop-up.
     */
    private String settleStatus;   //结算状态
    /**
     * null means no date filter; refreshData picks its query form from this field.
     */
    private Date selectedDate;     //已选择期间
    /**
     * Form sent to the server: yyyyMM in month mode or yyyyMMdd in day mode.
     */
    private String strSelectedDate;  //格式化后的已选择期间
    /**
     * Static and read by both header-formatting paths; in day mode the totals bar reads from
     * earningsBillListBean instead of from the rows.
     */
    public static boolean isMonthBill = true;   //当前是否是月账单，true代表月，false代表日
    /**
     * Last successful page response, kept even when it has no rows; in day mode its per-day totals
     * feed the totals bar.
     */
    public static EarningsBillListBean earningsBillListBean;

    //获取实例
    public static EarningsBillFragment newInstance() {
        // The fragment reads no arguments, so an empty bundle is attached.
        Bundle args = new Bundle();
        EarningsBillFragment fragment = new EarningsBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_bill;
    }

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(Throwable e) {
        // Both indicators are stopped because the error can come from either a pull-down or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Undoes the increment from onLoadMore so the same page is asked for again; e.g. page 2
        // fails, the index drops to 1, and the next pull-up asks for 2 again.
        if (intPageIndex > 1) {
            intPageIndex--;
        }
        ToastMaster.toast("加载失败，请稍后重试");
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void initUI() {
        // Text for the empty view that checkDataEmpty shows when the adapter has no rows.
        tvEmptyRemind.setText("暂无相关记录");

        //允许下拉刷新
        mSmartRefreshLayout.setEnableRefresh(true);

        //加载更多
        mSmartRefreshLayout.setEnableLoadMore(true);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {  //上提加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is appended to the current list with the filter fields unchanged.
                intPageIndex++;
                refreshData();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down starts over: the list and totals are cleared before page 1 is
                // fetched, so the result handler sees an empty adapter and refills the header.
                clearData();
                intPageIndex = 1;
                refreshData();
            }
        });
    }

    EarningsBillRecordAdapter adapter;

    @Override
    public void initData() {
        // Starts the first load through the refresh listener set in initUI, so the first request
        // is for page 1.
        mSmartRefreshLayout.autoRefresh();

        //  加载适配器显示数据
        adapter = new EarningsBillRecordAdapter(context, new ArrayList<>());
        stickyListHeadersListView.setAdapter(adapter);

        //adapter点击事件
        adapter.setOnMyItemClickListener(new EarningsBillRecordAdapter.OnMyItemClickListener() {
            @Override
            public void onMyItemClick(int position, Object object) {
                String direction;    //方向
                // A row whose amount text holds a minus sign is passed as direction "2", and any
                // other as "1"; e.g. "-20.00" gives "2" and "35.50" gives "1".
                if (((EarningsBillListBean.Rows) adapter.getItem(position)).getAmount().contains("-")) {
                    direction = "2";
                } else {
                    direction = "1";
                }
                // Opens the detail screen with the row's order number and profit type; isOldOrder
                // is always true from this list.
                startActivity(getFragmentIntent(22275).putExtra("orderNo", ((EarningsBillListBean.Rows) adapter.getItem(position)).getOrderNo()).putExtra("profitType", ((EarningsBillListBean.Rows) adapter.getItem(position)).getProfitType()).putExtra("isOldOrder", true).putExtra("direction", direction));
            }

            @Override
            public void onMyItemHeaderClick() {
                //没有头
            }

            @Override
            public void onMyItemLongClick(int position, Object object) {

            }
        });

        // Whenever a different group header sticks at the top, the fixed bar above the list is
        // rewritten from the row at that position, so the bar follows the scroll position.
        stickyListHeadersListView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // tradeDt arrives as yyyy-MM-dd HH:mm and is shown as year and month in month
                // mode, or as year, month and day in day mode; if parsing fails, the raw string is
                // shown as it is.
                String tradeDt = ((EarningsBillListBean.Rows) adapter.getItem(itemPosition)).getTradeDt();    //账单日期
                try {
                    if (isMonthBill) {
                        tradeDt = DateUtils.dateFormat(DateUtils.dateParse(tradeDt, "yyyy-MM-dd HH:mm"), "yyyy年MM月");
                    } else {
                        tradeDt = DateUtils.dateFormat(DateUtils.dateParse(tradeDt, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                idTvHeadItem.setText(tradeDt);
                // In month mode each row carries its own month's totals. In day mode the totals
                // come from the last response, so they stay the same whichever row is on top.
                if (isMonthBill) {
                    tvSouYi.setText("收益￥" + ((EarningsBillListBean.Rows) adapter.getItem(itemPosition)).getProfitAmountOfMonth());      //每项的收益总额
                    tvZuanXian.setText("转现￥" + ((EarningsBillListBean.Rows) adapter.getItem(itemPosition)).getWithDrawAmountOfMonth());  //每项的转现总额
                } else {
                    if (earningsBillListBean != null) {
                        tvSouYi.setText("收益￥" + earningsBillListBean.getProfitAmountOfTargetDay());      //当日的收益总额
                        tvZuanXian.setText("转现￥" + earningsBillListBean.getWithDrawAmountTargetDay());   //当日的转现总额
                    }
                }
            }
        });

        stickyListHeadersListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_FLING: //惯性滑动
                        break;
                    case SCROLL_STATE_IDLE://空闲
                    case SCROLL_STATE_TOUCH_SCROLL://滚动
                        // Reaching the last row only logs a message; loading more is driven by the
                        // refresh layout's pull-up, not by this listener.
                        if (view.getLastVisiblePosition() == stickyListHeadersListView.getCount()-1) {
                            Log.e("Sticky", "--拖动到最后--");
                        }
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //根据adapter数据检查数据是否为空，设置布局显示
    private void checkDataEmpty() {
        // The empty view and the totals bar are toggled together, so exactly one of them shows; a
        // missing adapter counts as empty.
        if (adapter == null || adapter.getCount() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            clTotal.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            clTotal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> responseData) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (responseData.isSuccess()) {
            // Kept even when the page is empty, for use by the sticky header listener in day mode.
            earningsBillListBean = responseData.getData();
            if (responseData.getData().getRows() == null || responseData.getData().getRows().size() == 0) {
                // An empty or missing page ends load-more; on page 1 after a pull-down,
                // checkDataEmpty then shows the empty view.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                List<EarningsBillListBean.Rows> billList = new ArrayList<EarningsBillListBean.Rows>();
                billList = responseData.getData().getRows();

                if (billList.size() == 0) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                mSmartRefreshLayout.finishLoadMore();

                // The header and totals are filled here only when the list was just cleared, that
                // is for the first page after a refresh; later pages leave the bar to the sticky
                // header listener.
                if (adapter.getCount() == 0) {
                    String tradeDt = billList.get(0).getTradeDt();    //账单日期
                    try {
                        if (isMonthBill) {
                            tradeDt = DateUtils.dateFormat(DateUtils.dateParse(tradeDt, "yyyy-MM-dd HH:mm"), "yyyy年MM月");
                        } else {
                            tradeDt = DateUtils.dateFormat(DateUtils.dateParse(tradeDt, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    idTvHeadItem.setText(tradeDt);
                    if (isMonthBill) {
                        tvSouYi.setText("收益￥" + billList.get(0).getProfitAmountOfMonth());
                        tvZuanXian.setText("转现￥" + billList.get(0).getWithDrawAmountOfMonth());
                    } else {
                        if (earningsBillListBean != null) {
                            tvSouYi.setText("收益￥" + earningsBillListBean.getProfitAmountOfTargetDay());      //当日的收益总额
                            tvZuanXian.setText("转现￥" + earningsBillListBean.getWithDrawAmountTargetDay());   //当日的转现总额
                        }
                    }
                }
                // Rows are appended, not replaced, so a refresh relies on clearData having emptied
                // the adapter first.
                adapter.addListItem(billList);
                clTotal.setVisibility(View.VISIBLE);
            }
            // Runs for both empty and non-empty successful pages, so the empty view always matches
            // the adapter.
            checkDataEmpty();
        } else {
            // On failure the server message is shown. The list is left as it was, and a load-more
            // page index is stepped back so the same page is asked for again.
            if (intPageIndex > 1) {
                intPageIndex--;
            }
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @OnClick({R.id.cbDate, R.id.cbState, R.id.cbType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbDate:
                // The current date and mode are passed so the pop-up can show the current
                // selection.
                EarningsBillDatePopupWindow earningsBillDatePopupWindow = new EarningsBillDatePopupWindow(context, selectedDate, isMonthBill);
                earningsBillDatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The box is unchecked whenever the pop-up closes, whether or not an item
                        // was picked.
                        cbDate.setChecked(false);
                    }
                });
                earningsBillDatePopupWindow.setOnClickItemListener(new EarningsBillDatePopupWindow.OnClickItemListener() {
                    @Override
                    public void onClickDateItem(Date date, boolean isMonthBill) {
                        selectedDate = date;
                        // The callback's isMonthBill parameter hides the static field, so the
                        // field is set through the class name.
                        EarningsBillFragment.isMonthBill = isMonthBill;
                        try {
                            // A null date clears the filter, and refreshData then sends neither
                            // date field.
                            if (selectedDate == null) {
                                strSelectedDate = null;
                                cbDate.setText("全部日期");
                            } else {
                                if (isMonthBill) {
                                    cbDate.setText(DateUtils.dateFormat(selectedDate, "yyyy-MM"));
                                    strSelectedDate = DateUtils.dateFormat(selectedDate, "yyyyMM");
                                } else {
                                    cbDate.setText(DateUtils.dateFormat(selectedDate, "yyyy-MM-dd"));
                                    strSelectedDate = DateUtils.dateFormat(selectedDate, "yyyyMMdd");
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // autoRefresh runs the refresh listener, which also clears the list and
                        // sets page 1.
                        intPageIndex = 1;
                        mSmartRefreshLayout.autoRefresh();
                    }
                });
                // Each pop-up opens under the filter bar, one pixel lower.
                earningsBillDatePopupWindow.showAsDropDown(llTopMenu, 0, 1);
                break;
            case R.id.cbType:
                // The current button text is passed so the pop-up can mark the current choice.
                EarningsBillTypePopupWindow earningsBillTypePopupWindow = new EarningsBillTypePopupWindow(context, cbType.getText().toString());
                earningsBillTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cbType.setChecked(false);
                    }
                });
                earningsBillTypePopupWindow.setOnClickItemListener(new EarningsBillTypePopupWindow.OnClickItemListener() {
                    @Override
                    public void onClickItem(String billType) {
                        cbType.setText(billType);
                        // The chosen label becomes the type code sent to the server, and a label
                        // not listed here leaves the previous code in place; e.g. 礼物收益 gives "5",
                        // while 全部类型 gives null for every type.
                        switch (billType) {
                            case "全部类型":
                                type = null;
                                break;
                            case "提成收益":
                                type = "1";
                                break;
                            case "活动收益":
                                type = "2";
                                break;
                            case "报酬收益":
                                type = "3";
                                break;
                            case "交易收益":
                                type = "4";
                                break;
                            case "礼物收益":
                                type = "5";
                                break;
                            case "激励收益":
                                type = "6";
                                break;
                            case "红包收益":
                                type = "7";
                                break;
                            case "佣金收益":
                                type = "8";
                                break;
                            case "返现收益":
                                type = "9";
                                break;
                            case "优惠券":
                                type = "10";
                                break;
                            case "转现记录":
                                type = "11";
                                break;
                            case "提取记录":
                                type = "12";
                                break;
                        }
                        intPageIndex = 1;
                        mSmartRefreshLayout.autoRefresh();
                    }
                });
                earningsBillTypePopupWindow.showAsDropDown(llTopMenu, 0, 1);
                break;
            case R.id.cbState:
                EarningsBillStatePopupWindow earningsBillStatePopupWindow = new EarningsBillStatePopupWindow(context, cbState.getText().toString());
                earningsBillStatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cbState.setChecked(false);
                    }
                });
                earningsBillStatePopupWindow.setOnClickItemListener(new EarningsBillStatePopupWindow.OnClickItemListener() {
                    @Override
                    public void onClickItem(String billState) {
                        cbState.setText(billState);
                        // 到账情况 clears the state filter to null; the other two labels map to the
                        // codes "2" and "1".
                        switch (billState) {
                            case "到账情况":
                                settleStatus = null;
                                break;
                            case "已结算":
                                settleStatus = "2";
                                break;
                            case "未结算":
                                settleStatus = "1";
                                break;
                        }
                        intPageIndex = 1;
                        mSmartRefreshLayout.autoRefresh();
                    }
                });
                earningsBillStatePopupWindow.showAsDropDown(llTopMenu, 0, 1);
                break;
        }
    }

    private void refreshData() {
        // With no network the list is emptied and the no-network view shown instead of sending a
        // request. Both indicators are stopped because this can be reached from a pull-down or a
        // load-more.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailableNoReminder(context);
        if (!isNetworkAvailable) {   //无网络
            clearData();
            llNoNet.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        llNoNet.setVisibility(View.GONE);
        // The date goes in one of two query slots: a yyyyMM string in the first in month mode, or
        // a yyyyMMdd string in the second in day mode. The other slot is null, and both are null
        // when no date is chosen.
        if (selectedDate == null) {    //如果没有选日期，则查全部
            getPresenter().queryShouyiBillList(App.getLoginBean().getUserId(), intPageIndex + "", intPageSize + "", type, null, null, settleStatus);
        } else if (isMonthBill) {   //选的是月，按月查询
            getPresenter().queryShouyiBillList(App.getLoginBean().getUserId(), intPageIndex + "", intPageSize + "", type, strSelectedDate, null, settleStatus);
        } else {       //选了日，按天查询
            getPresenter().queryShouyiBillList(App.getLoginBean().getUserId(), intPageIndex + "", intPageSize + "", type, null, strSelectedDate, settleStatus);
        }
    }

    //清空数据
    private void clearData() {
        // Placeholder totals and header text shown while the list is empty or reloading.
        tvSouYi.setText("收益￥0.00");
        tvZuanXian.setText("转现￥0.00");
        idTvHeadItem.setText("0000-00");
        // Requires initData to have created the adapter before any refresh clears it.
        adapter.clearAdapter();
        clTotal.setVisibility(View.GONE);
    }

    /**
     * The remaining view callbacks do nothing in this fragment; only the bill list result is used.
     */
    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> responseData) {

    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> responseData) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> responseData) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> responseData) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> responseData) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> responseData) {

    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> responseData) {

    }

    @Override
    public void getWithDrawShouyiResult(ResponseData responseData) {

    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> responseData) {

    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> responseListData) {

    }
}
