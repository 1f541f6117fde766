/*
 * Shows the earnings records of one profit type for one year-month, with a paged list, header
 * totals, a month picker and two withdraw buttons. The host activity's Intent supplies typeName,
 * profitType and targetDate, and the fragment's Bundle stays empty. The first load and every
 * pull-to-refresh go through initPageInfo, which clears the list and asks the presenter for page
 * 1. Load-more asks for the next page. getQueryEarnRecordListResult then appends the rows, updates
 * the header and switches the empty view. The shared state tradeYm, intPageIndex and intPageSize
 * is sent with every query, so changing the month or withdrawing reloads from page 1.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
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
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_earnings.adapter.EarningsSubclassBillRecordAdapter;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_earnings.presenter.EarningsPresenter;
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.util.Date;

public class EarningsSubclassFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvAllAmount)
    TextView tvAllAmount;
    @BindView(R.id.tvMonthAmount)
    TextView tvMonthAmount;
    @BindView(R.id.tvEmptyRemind)
    TextView tvEmptyRemind;
    @BindView(R.id.tvAllAmountXn)
    TextView tvAllAmountXn;
    @BindView(R.id.tvLjtqxjsy)
    TextView tvLjtqxjsy; //累计提取现金收益合计额
    @BindView(R.id.tvLjtqxnwpsy)
    TextView tvLjtqxnwpsy; //累计提取虚拟物品收益
    @BindView(R.id.tvText1)
    TextView tvText1; //可提取现金收益(元):
    @BindView(R.id.tvText2)
    TextView tvText2; //可提取虚拟物品收益:

    /**
     * Holds the rows of every page loaded since the last initPageInfo, in request order; item
     * clicks read them back by position.
     */
    EarningsSubclassBillRecordAdapter adapter;
    /**
     * yyyyMM text of the last month picked in the dialog; it becomes the month label only if the
     * yyyy年MM月 formatting fails.
     */
    String strTime; //类型参数时间
    /** 类型中文 */
    String typeName;
    /** 类型 */
    String profitType;
    /** 查询年月 */
    String tradeYm;

    @BindView(R.id.tvZhuanXian)
    TextView tvZhuanXian; //转现
    @BindView(R.id.tvZhuanXianXn)
    TextView tvZhuanXianXn;

    /** 页码 */
    int intPageIndex;
    /** 每页条数 */
    int intPageSize;

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter(getApp());
    }

    /**
     * The Bundle is empty because initUI reads its inputs from the activity Intent, not from
     * fragment arguments.
     */
    public static EarningsSubclassFragment newInstance() {
        Bundle args = new Bundle();
        EarningsSubclassFragment fragment = new EarningsSubclassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_subclass;
    }

    @Override
    public void initUI() {
        tvEmptyRemind.setText("暂无收益");
        typeName = getIntent().getStringExtra("typeName");
        profitType = getIntent().getStringExtra("profitType");
        tradeYm = getIntent().getStringExtra("targetDate");
        tvText1.setText("可提取现金" + typeName + "(元):");
        tvText2.setText("可提取虚拟物品" + typeName + ":");

        // Without targetDate the current month is used, so both tradeYm and the label get values.
        // Example: a targetDate of "202003" is parsed and shown as "2020年03月". On a ParseException
        // the label keeps its layout text.
        if (tradeYm == null) {
            try {
                tradeYm = DateUtils.dateFormat(new Date(), "yyyyMM");
                tvDate.setText(DateUtils.dateFormat(new Date(), "yyyy年MM月"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                tvDate.setText(DateUtils.dateFormat(DateUtils.dateParse(tradeYm, "yyyyMM"), "yyyy年MM月"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        tvTitle.setText(typeName);
        tvRight.setText("规则说明");
        tvRight.setVisibility(View.VISIBLE);

        // The empty view starts visible and checkDataEmpty hides it once the first result brings
        // rows.
        llEmpty.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EarningsSubclassBillRecordAdapter(null);
        recyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the call asks for the next page, for example page
                // 2 after the first refresh. The failure branch of the result callback lowers it
                // again.
                intPageIndex++;
                getPresenter().queryEarnRecordList(App.getLoginBean().getUserId(), intPageIndex + "", intPageSize + "", profitType,tradeYm);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses initPageInfo, so it clears the list and restarts at page
                // 1 instead of adding to it.
                initPageInfo();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the tapped row's orderNo and direction plus the current
                // profitType. Rows are cast to EarningsRecordListBean.Rows, the type the result
                // callback adds.
                startActivity(getFragmentIntent(22275)
                        .putExtra("orderNo", ((EarningsRecordListBean.Rows) adapter.getData().get(position)).getOrderNo())
                        .putExtra("profitType", profitType)
                        .putExtra("direction", ((EarningsRecordListBean.Rows) adapter.getData().get(position)).getDirection()));

            }
        });
    }

    @Override
    public void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化页面信息
     */
    private void initPageInfo() {
        // The list and totals are reset before the request so a new month or a reload never shows
        // old rows or amounts while it waits.
        adapter.setNewData(null);
        tvMonthAmount.setText("现金" + typeName + "(元):0.00" + "  " + "虚拟物品" + typeName + ":0");
        tvAllAmount.setText("0.00");
        //赋值分页参数
        intPageIndex = 1;
        // Page size is fixed at 25 here, and load-more reuses the same value.
        intPageSize = 25;
        getPresenter().queryEarnRecordList(App.getLoginBean().getUserId(), intPageIndex + "", intPageSize + "", profitType,tradeYm);
    }

    @OnClick(R.id.ivLeft)
    public void onClick() {
        finish();
    }

    /**
     * 检查数据是否为空
     */
    private void checkDataEmpty() {
        // A null list and an empty list both count as empty and show llEmpty.
        if (adapter.getData() != null && adapter.getData().size() != 0) {
            //数据不为空
            llEmpty.setVisibility(View.GONE);
        } else {
            //数据为空
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
    }

    /**
     * The screen implements the whole IEarningsView interface but only uses the earnings-record
     * result, so this callback and the others are empty.
     */
    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> data) {

    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> responseData) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> responseData) {

    }

    /**
     * 返回收益记录查询结果
     */
    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> data) {
        // Called first so the refresh spinner stops on every outcome, success or failure.
        mSmartRefreshLayout.finishRefresh();
        if (data.isSuccess()) {
            // The header views change only when baseData is present; otherwise they keep the zero
            // text set by initPageInfo.
            if (data.getData() != null && data.getData().getBaseData() != null) {
                tvMonthAmount.setText("现金" + typeName + "(元):" + data.getData().getBaseData().getYmTotalAccount()
                        + "  " + "虚拟物品" + typeName + ":" + data.getData().getBaseData().getYmTotalGoodsNum());
                tvMonthAmount.setVisibility(View.VISIBLE);

                tvAllAmount.setText(data.getData().getBaseData().getAmount() + ""); //可提取现金收益
                tvAllAmountXn.setText(data.getData().getBaseData().getGoodsNum() + ""); //可提取虚拟物品收益
                tvLjtqxjsy.setText(data.getData().getBaseData().getTotalAccount() + "");
                tvLjtqxnwpsy.setText(data.getData().getBaseData().getTotalGoodsNum() + "");
            }

            //添加新加载的数据
            if (data.getData() != null && data.getData().getDataList() != null) {
                // addData appends, so page 1 fills the list that initPageInfo just cleared and
                // later pages extend it.
                adapter.addData(data.getData().getDataList().getRows());
            }

            //是否加载到数据
            if (data.getData() != null && data.getData().getDataList() != null && data.getData().getDataList().getRows().size() > 0) {
                //加载到数据
                mSmartRefreshLayout.finishLoadMore();
            } else {
                //没有加载到数据
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            // amount and goodsNum are read as strings, and null when there is no baseData, so the
            // empty checks below cover a missing header too.
            String amount = data.getData() != null && data.getData().getBaseData() != null ? data.getData().getBaseData().getAmount() : null;
            String goodsNum = data.getData() != null && data.getData().getBaseData() != null ? data.getData().getBaseData().getGoodsNum() : null;
            //判断是否大于等于0.1
            if (!TextUtils.isEmpty(amount) && Float.parseFloat(amount) >= 0.1) {
                tvZhuanXian.setBackground(getResources().getDrawable(R.drawable.bg_1radius_17radius_4f5fff));
                tvZhuanXian.setEnabled(true);
                tvZhuanXian.setTextColor(getResources().getColor(R.color.color_4f5fff));
            }

            if (!TextUtils.isEmpty(goodsNum) && Float.parseFloat(goodsNum) >= 0.1) {
                tvZhuanXianXn.setBackground(getResources().getDrawable(R.drawable.bg_1radius_17radius_4f5fff));
                tvZhuanXianXn.setEnabled(true);
                tvZhuanXianXn.setTextColor(getResources().getColor(R.color.color_4f5fff));
            }
        } else {
            // On failure the server message is shown; the list and amounts keep their previous
            // contents, and a load-more page index is stepped back so the same page is asked for
            // again.
            ToastMaster.toast(data.getMsg());
            // A failed first page keeps the index at 1, and the list stays empty because
            // initPageInfo already cleared it.
            if (intPageIndex > 1) {
                intPageIndex--;
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }

        //检查数据是否为空
        checkDataEmpty();

    }

    @OnClick({R.id.tvDate, R.id.tvRight, R.id.tvZhuanXian, R.id.tvZhuanXianXn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDate: //点击选择日期
                try {
                    showDatePickDialog();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvRight: //规则说明
                // The rules page is loaded in a web screen, and its URL ends with the current
                // profitType as the type query parameter.
                Intent intent = getFragmentIntent(272);
                intent.putExtra("name", "规则说明");
                intent.putExtra("url", "http://h5.app.example//myprofit/#/myprofit/home?type=" + profitType);
                intent.putExtra("isShowTopBlueBar", false);
                intent.putExtra("isShowBarTextColorBlack", true);
                startActivity(intent);
                break;
            case R.id.tvZhuanXian: //转现
                // conf "1" withdraws the cash balance and "2" the virtual-goods balance, matching
                // the two buttons.
                extract(profitType, "1");
                break;
            case R.id.tvZhuanXianXn: //转现
                extract(profitType, "2");
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    private void showDatePickDialog() throws ParseException {
        // The picker allows years from 2019 up to the current year, shows only year and month, and
        // starts at tradeYm, so a tradeYm that fails to parse throws before the dialog is built.
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearMin(2019);
        dialog.setYearMax(DateUtils.getYear(new Date()));

        dialog.setStartDate(DateUtils.dateParse(tradeYm, "yyyyMM"));
        dialog.setTitle("");
        //设置类型
        dialog.setType(DateType.TYPE_YM);
        //设置消息体的显示格式
        dialog.setMessageFormat("选择时间");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Sets the new month and reloads from page 1. Example: choosing March 2020 gives
                // tradeYm "202003" and the label "2020年03月", then initPageInfo runs.
                try {
                    strTime = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String strTime1 = strTime;
                try {
                    strTime1 = DateUtils.dateFormat(date, "yyyy年MM月");
                    tradeYm = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvDate.setText(strTime1);
                initPageInfo(); //重新加载数据
            }
        });
        dialog.show();
    }

    /**
     * 转现
     *
     * @param profitType 收益类型
     * @param conf       1转现 2转虚拟商品
     */
    private void extract(String profitType, String conf) {
        // Asks for confirmation first, and only the positive button starts the withdrawal. The
        // dialog is dismissed after either choice.
        CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog();
        // Holds the fragment because inside the anonymous callback, this is the callback and not
        // the fragment.
        EarningsSubclassFragment that = this;
        commonNoticeDialog.setTitle("提示")
                .setCancel("否")
                .setComplete("是")
                .setCompleteColor(R.color.record_duraton)
                .setContextGravity(Gravity.CENTER)
                .setContext("您是否要将收益全部提取？")
                .setOnItemClickListener(isComplete -> {
                    if (isComplete) {
                        //点击是
                        getPresenter().withdrawalEarnings(profitType, conf, new SimpleMyCallBack<ResponseData<Object>>() {
                            @Override
                            public void onNext(ResponseData<Object> responseBean) {
                                if (responseBean.isSuccess()) {
                                    // After a successful withdrawal, initData reloads everything
                                    // through autoRefresh. The DataSynEvent on EventBus tells
                                    // subscribers elsewhere to sync their data.
                                    that.initData();
                                    ToastMaster.toast("提现成功");
                                    //发送数据同步通知
                                    EventBus.getDefault().post(new DataSynEvent<>(3061, ""));
                                } else {
                                    ToastMaster.toast(responseBean.getMsg());
                                }
                            }
                        });
                    }
                    commonNoticeDialog.dismiss();
                });
        commonNoticeDialog.show(getFragmentManager(), commonNoticeDialog.getTag());
    }


    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> data) {

    }

    @Override
    public void getWithDrawShouyiResult(ResponseData data) {

    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> data) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> responseBean) {

    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> data) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> data) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
