/*
 * Shows one month's with-draw records for the logged-in user and lets them move part of their
 * available amount to the wallet. A refresh or a month pick resets paging and calls
 * queryShouyiWithDrawList. Each result appends rows, stores the available amount in strBigMaxMoney
 * and toggles the empty view. A text watcher enables the submit view only for amounts from 0.01 up
 * to that available amount. Tapping the submit view first requests certification detail, and only
 * an identStatus of "2" leads to withDrawShouyi. A successful withdrawal refreshes the list,
 * clears the input and posts an EventBus event.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.jalnotro.helpservice.module_earnings.adapter.EarningsTurnToWalletRecordAdapter;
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
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;
import com.jalnotro.helpservice.view.editText.LimitEditText;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 转现
 */
public class EarningsTurnToWalletFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {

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

    @BindView(R.id.tvTurnToWallet)
    TextView tvTurnToWallet;

    @BindView(R.id.tvAllAmount)    //用户可提现余额
    TextView tvAllAmount;

    @BindView(R.id.etAmount)
    LimitEditText etAmount;


    EarningsTurnToWalletRecordAdapter adapter;
    /**
     * One-based page number. initPageInfo sets it to 1, each load more adds 1 before requesting,
     * and a failed response subtracts 1 so the same page is requested again.
     */
    int intPageIndex;
    /**
     * Stays 0 until the first initPageInfo call sets it to 25.
     */
    int intPageSize;

    String strTime;

    /**
     * Raw text of etAmount, updated on every edit and sent unchanged to withDrawShouyi once
     * certification passes.
     */
    String strPayAmount;  //提现金额

    /**
     * Available amount from the latest successful list response, used as the upper bound in the
     * text watcher. It is null until a response with data arrives.
     */
    String strBigMaxMoney; //最大提现余额

    /**
     * Month filter in yyyyMM form sent with every list request. It starts as the current month and
     * is replaced when a date is picked.
     */
    String tradeYm; //请求参数


    /**
     * Returns a fragment with an empty argument bundle; nothing in this fragment reads the
     * arguments.
     */
    public static EarningsTurnToWalletFragment newInstance() {
        Bundle args = new Bundle();
        EarningsTurnToWalletFragment fragment = new EarningsTurnToWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_turn_to_wallet;
    }

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter(getApp());
    }

    /**
     * Sets up the list, the month label, the paging listeners, item clicks and amount validation.
     * Data is loaded later, from initData.
     */
    @Override
    public void initUI() {
        tvTitle.setText("转现");
        llEmpty.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EarningsTurnToWalletRecordAdapter(null);
        recyclerView.setAdapter(adapter);

        // If formatting throws, tradeYm stays null and the month label keeps its layout text.
        try {
            tradeYm = DateUtils.dateFormat(new Date(), "yyyyMM");
            tvDate.setText(DateUtils.dateFormat(new Date(), "yyyy年MM月"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Requests the next page with the same month and size; getQueryShouyiWithDrawListResult
        // appends the rows.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                intPageIndex++;
                getPresenter().queryShouyiWithDrawList(App.getLoginBean().getUserId(), intPageIndex + "", intPageSize + "", tradeYm);
            }
        });
        // Pull to refresh goes through initPageInfo, which clears the rows and restarts at page 1.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initPageInfo();
            }
        });

        // Opens the record detail screen for the tapped row, passing its orderNo and a fixed
        // profitType of "11".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarningsWithDrawListBean.Rows bean = (EarningsWithDrawListBean.Rows) adapter.getData().get(position);
                startActivity(getFragmentIntent(22275)
                        .putExtra("orderNo", bean.getOrderNo())
                        .putExtra("profitType", "11"));
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The empty check sets a first enabled state. Then both values are rounded to two
            // places and compared. With an available amount of 100.00, "0" stays disabled, "150"
            // shows a toast and is disabled, and "50.5" is enabled.
            @Override
            public void afterTextChanged(Editable s) {
                strPayAmount = s.toString();
                boolean empty = TextUtils.isEmpty(strPayAmount);
                tvTurnToWallet.setEnabled(!empty);
                tvTurnToWallet.setSelected(!empty);
                try {
                    BigDecimal bigMaxMoney = BigDecimalUtil.round(strBigMaxMoney, 2);
                    BigDecimal bigInputMoney = BigDecimalUtil.round(strPayAmount, 2);

                    // Any amount below 0.01, including zero, keeps the submit view off without a
                    // message.
                    if (bigInputMoney.compareTo(BigDecimalUtil.round("0.01", 2)) < 0) {
                        tvTurnToWallet.setEnabled(false);
                        tvTurnToWallet.setSelected(false);
                    } else if (bigInputMoney.compareTo(bigMaxMoney) > 0) {
                        ToastMaster.toast("不可以大于可提现金额");
                        tvTurnToWallet.setEnabled(false);
                        tvTurnToWallet.setSelected(false);
                    } else {
                        tvTurnToWallet.setEnabled(true);
                        tvTurnToWallet.setSelected(true);
                    }
                } catch (Exception e) {
                    // 金额无法解析时保持按输入是否为空设置的状态
                }
            }
        });
        /**
         * 设置限制最大最小值，范围参考都是在浮点型范围内
         */
        etAmount.setMaxmumFilter(999999999, 0.01, 2);
    }

    /**
     * autoRefresh fires the refresh listener, so the first page is loaded through initPageInfo.
     */
    @Override
    public void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Clearing the adapter first means the response's addData call starts a fresh list instead of
     * extending the previous month's rows.
     */
    private void initPageInfo() {
        adapter.setNewData(null);
        intPageIndex = 1;
        intPageSize = 25;
        getPresenter().queryShouyiWithDrawList(App.getLoginBean().getUserId(), intPageIndex + "", intPageSize + "", tradeYm);
    }

    /**
     * Shows the empty view when the adapter holds no rows. It runs after every list response,
     * whether it succeeded or not.
     */
    private void checkDataEmpty() {
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles both first-page and load-more responses. Rows are always appended, the refresh
     * spinner is stopped in either case, and an empty or missing row list marks the end of paging.
     */
    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> responseData) {
        mSmartRefreshLayout.finishRefresh();
        if (responseData.isSuccess()) {
            if (responseData.getData() != null) {
                // The available amount is taken from each successful response, so it follows the
                // month that was loaded last.
                strBigMaxMoney = responseData.getData().getProfitAmount();
                tvAllAmount.setText("￥" + strBigMaxMoney);
            }
            if (responseData.getData() != null && responseData.getData().getRows() != null && responseData.getData().getRows().size() > 0) {
                adapter.addData(responseData.getData().getRows());
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // On failure the page index steps back. A load more of page 2 that fails leaves the
            // index at 1, so the next attempt asks for page 2 again.
            intPageIndex--;
            mSmartRefreshLayout.finishLoadMore();
            ToastMaster.toast(responseData.getMsg());
        }
        checkDataEmpty();
    }

    /**
     * Gate before a withdrawal: only a successful response whose identStatus is "2" submits
     * strPayAmount. Any other status, and any failed response, shows the same notice dialog
     * pointing to certification.
     */
    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> responseData) {
        if (responseData.isSuccess()) {
            if ("2".equals(responseData.getData().getIdentStatus())) {
                getPresenter().withDrawShouyi(App.getLoginBean().getUserId(), strPayAmount);
            } else {
                CommonNoticeDialog dialog = new CommonNoticeDialog();
                EarningsTurnToWalletFragment fragment = EarningsTurnToWalletFragment.this;
                dialog.setTitle("温馨提示")
                        .setComplete("立即实名认证")
                        .setCompleteColor(R.color.record_duraton)
                        .setContextGravity(Gravity.START)
                        .setContext("亲爱的用户，根据相关法律和确保您的资金安全，进行此业务前请先进行实名认证。")
                        .setOnItemClickListener(confirmed -> {
                            // Confirming starts the activity from getFragmentIntent(8193). The
                            // dialog is dismissed whichever button was pressed.
                            if (confirmed) {
                                fragment.startActivity(fragment.getFragmentIntent(8193));
                            }
                            dialog.dismiss();
                        });
                dialog.show(getFragmentManager(), dialog.getTag());
            }
        } else {
            CommonNoticeDialog dialog = new CommonNoticeDialog();
            EarningsTurnToWalletFragment fragment = EarningsTurnToWalletFragment.this;
            dialog.setTitle("温馨提示")
                    .setComplete("立即实名认证")
                    .setCompleteColor(R.color.record_duraton)
                    .setContextGravity(Gravity.START)
                    .setContext("亲爱的用户，根据相关法律和确保您的资金安全，进行此业务前请先进行实名认证。")
                    .setOnItemClickListener(confirmed -> {
                        if (confirmed) {
                            fragment.startActivity(fragment.getFragmentIntent(8193));
                        }
                        dialog.dismiss();
                    });
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }

    /**
     * After a successful withdrawal, the list and the available amount are reloaded, the input is
     * cleared and event 3061 is posted for other listeners. On failure only the server message is
     * shown.
     */
    @Override
    public void getWithDrawShouyiResult(ResponseData responseData) {
        if (responseData.isSuccess()) {
            ToastMaster.toastTop("转现成功，请到我的钱包查看详情", true);
            mSmartRefreshLayout.autoRefresh();
            // Clearing the text runs afterTextChanged with an empty string, which disables the
            // submit view again.
            etAmount.setText(null);
            EventBus.getDefault().post(new DataSynEvent<>(3061, ""));
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }


    @Override
    public void showProgress() {

    }

    /**
     * Handles the three views bound to this method in the view binding. Back finishes, the date
     * opens the month picker, and the submit view starts the certification check.
     */
    @OnClick({R.id.tvDate, R.id.ivLeft, R.id.tvTurnToWallet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvDate:
                try {
                    showDatePickDialog();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvTurnToWallet:
                // The withdrawal itself is sent only from getCertificationAutonymDetailResult.
                getPresenter().getCertificationAutonymDetail(App.getLoginBean().getUserId());
                break;
        }
    }

    /**
     * Month-only picker limited to the years 2019 through the current year, opening on tradeYm. It
     * throws ParseException if tradeYm cannot be parsed back.
     */
    private void showDatePickDialog() throws ParseException {
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearMin(2019);
        dialog.setYearMax(DateUtils.getYear(new Date()));
        //起始时间
        dialog.setStartDate(DateUtils.dateParse(tradeYm, "yyyyMM"));
        //标题
        dialog.setTitle("");
        //设置类型
        dialog.setType(DateType.TYPE_YM);
        //消息格式
        dialog.setMessageFormat("选择时间");
        //回调
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                try {
                    strTime = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Falls back to the yyyyMM text if formatting for display throws.
                String strShowTime = strTime;
                try {
                    strShowTime = DateUtils.dateFormat(date, "yyyy年MM月");
                    tradeYm = DateUtils.dateFormat(date, "yyyyMM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvDate.setText(strShowTime);
                // Reloads from page 1 with the newly chosen month.
                initPageInfo();
            }
        });
        dialog.show();
    }

    /**
     * Empty: this fragment makes no request whose result arrives here, and the method exists to
     * satisfy IEarningsView.
     */
    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> responseData) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> responseData) {

    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> responseData) {


    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> responseData) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> responseData) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> responseData) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> responseData) {

    }

    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {


    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> datas) {

    }
}
