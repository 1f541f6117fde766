/*
 * Shows the logged-in user's earnings totals. initData asks the presenter for the count-amount
 * bill, and the response is handled in getQueryCountAmountBillResult. A successful bean fills one
 * label per earning category, plus a total and a transferred amount, through refreshData. The
 * transferred and total amounts also drive a two-slice pie chart, which is swapped for an
 * empty-state layout when both are zero. Tapping a category row opens another screen through
 * getFragmentIntent, passing the row label's text and tag as extras.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_earnings.presenter.EarningsPresenter;
import com.jalnotro.helpservice.module_earnings.util.MPAndroidChartPieChartUtils;
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the EarningsPresenter it creates in createPresenter; of the IEarningsView
 * callbacks, only getQueryCountAmountBillResult does any work here.
 */
public class EarningsStatisticsTotalFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {

    /**
     * Two-slice chart of the transferred amount against the total; it is hidden when both parse to
     * zero.
     */
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.tvZsy)
    TextView tvZsy;
    @BindView(R.id.tvFenRun)
    TextView tvFenRun;
    @BindView(R.id.tvHuoDong)
    TextView tvHuoDong;
    @BindView(R.id.tvXinChou)
    TextView tvXinChou;
    @BindView(R.id.tvJiaoYi)
    TextView tvJiaoYi;
    @BindView(R.id.tvLiwu)
    TextView tvLiwu;
    @BindView(R.id.tvJiLi)
    TextView tvJiLi;
    @BindView(R.id.tvHongBao)
    TextView tvHongBao;
    @BindView(R.id.tvYongJin)
    TextView tvYongJin;
    @BindView(R.id.tvFanXian)
    TextView tvFanXian;
    @BindView(R.id.tvYouHuiQuan)
    TextView tvYouHuiQuan;
    @BindView(R.id.tvZuanXian)
    TextView tvZuanXian;
    /**
     * Empty-state layout shown in place of the chart when the transferred and total amounts both
     * parse to zero.
     */
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;

    /**
     * Builds the fragment with an empty argument Bundle; this class reads no arguments from it.
     */
    public static EarningsStatisticsTotalFragment newInstance() {

        Bundle args = new Bundle();

        EarningsStatisticsTotalFragment fragment = new EarningsStatisticsTotalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_statistics_total;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public EarningsPresenter createPresenter() {
        // The presenter is built with the application object returned by getApp.
        return new EarningsPresenter(getApp());
    }

    @Override
    public void initData() {
        // The user id comes from the login bean held by App, so a login bean must be present when
        // data loading starts.
        getPresenter().queryCountAmountBill(App.getLoginBean().getUserId());
    }

    private void initPageInfo() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles taps on the ten category rows, telling them apart by view id. The first nine share
     * one path and open the screen for getFragmentIntent(22277) with two extras, while the coupon
     * row opens its own screen with none.
     */
    @OnClick({R.id.llFenRun, R.id.llHuoDong, R.id.llXinChou, R.id.llJiaoYi, R.id.llLiwu, R.id.llJiLi, R.id.llHongBao, R.id.llYongJin, R.id.llFanXian, R.id.llYouHuiQuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llFenRun:
            case R.id.llHuoDong:
            case R.id.llXinChou:
            case R.id.llJiaoYi:
            case R.id.llLiwu:
            case R.id.llJiLi:
            case R.id.llHongBao:
            case R.id.llYongJin:
            case R.id.llFanXian:
                // Each of these rows must be a LinearLayout whose first child is a TextView with a
                // tag. Otherwise the casts throw ClassCastException, or the missing tag throws
                // NullPointerException. The label text becomes typeName, and the tag's string
                // becomes profitType.
                LinearLayout linearLayout = (LinearLayout) view;
                String typeName = ((TextView) linearLayout.getChildAt(0)).getText().toString();
                String profitType = ((TextView) linearLayout.getChildAt(0)).getTag().toString();
                startActivity(getFragmentIntent(22277).putExtra("typeName", typeName).putExtra("profitType", profitType));
                break;
            case R.id.llYouHuiQuan:
                //优惠卷收益
                startActivity(getFragmentIntent(22278));
                break;
        }
    }

    /**
     * On failure only the server message is toasted, and the labels and chart keep whatever they
     * showed before.
     */
    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> responseData) {
        if (responseData.isSuccess()) {
            refreshData(responseData.getData());
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    /**
     * Amounts arrive as strings. The labels show them verbatim, but the chart parses the withdraw
     * and total values with Float.parseFloat. A null value therefore throws NullPointerException,
     * and a non-numeric one throws NumberFormatException, after the labels are set but before the
     * chart and empty state are updated.
     */
    private void refreshData(EarningsStatisticsTotalBean bean) {

        // For example, a total of "120.50" shows as "+120.50", and a transferred amount of "20"
        // shows as "-20".
        tvZsy.setText("+" + bean.getProfitAmount());//总收益
        tvZuanXian.setText("-" + bean.getWithdrawShouyi());//已转余额
        tvFenRun.setText(bean.getFenrunProfitAmount());//分润
        tvHuoDong.setText(bean.getActivityProfitAmount());//活动
        tvXinChou.setText(bean.getSalaryProfitAmount());//薪酬
        tvJiaoYi.setText(bean.getTransactionProfitAmount());//交易
        tvLiwu.setText(bean.getGiftsProfitAmount());//礼物
        tvJiLi.setText(bean.getExcitationProfitAmount());//激励
        tvHongBao.setText(bean.getRedPacketProfitAmount());//红包
        tvYongJin.setText(bean.getCommissionProfitAmount());//佣金
        tvFanXian.setText(bean.getCashbackProfitAmount());//返现
        tvYouHuiQuan.setText(bean.getCouponProfitAmount());//优惠卷收益

        // 准备数据
        List<String> titles = new ArrayList<>();
        // Index 0 is the transferred amount and index 1 is the total in titles, values and colors
        // alike. Keep the three lists in the same order.
        titles.add(bean.getWithdrawShouyi());
        titles.add(bean.getProfitAmount());
        // The parsed floats feed both the chart slices and the empty-state test at the end.
        float withdrawAmount = Float.parseFloat(bean.getWithdrawShouyi());
        float profitAmount = Float.parseFloat(bean.getProfitAmount());
        List<Float> values = new ArrayList<>();
        values.add(withdrawAmount);
        values.add(profitAmount);

        // 准备颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors line up with titles and values by index: the first color paints the transferred
        // slice and the second paints the total slice.
        colors.add(Color.parseColor("#FFBA00"));
        colors.add(Color.parseColor("#4F5FFF"));

        // The chart is redrawn only when the utility returns a list. A null result leaves the old
        // chart data in place, though the visibility switch below still runs.
        List<PieEntry> data = MPAndroidChartPieChartUtils.getPieChartData(titles, values);
        if (data != null) {
            MPAndroidChartPieChartUtils.showPieChart(pieChart, data, colors);
        }

        // This is an exact float comparison: "0" and "0.00" both parse to 0.0 and show the empty
        // layout. A single nonzero amount is enough to show the chart; for example, transferred
        // "0" with total "35.5" keeps the chart visible.
        if (withdrawAmount == 0 && profitAmount == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            pieChart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> responseData) {

    }

    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> responseData) {

    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> responseData) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> responseData) {

    }

    @Override
    public void getWithDrawShouyiResult(ResponseData responseData) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> responseData) {

    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> responseData) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> responseData) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> responseData) {

    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> responseListData) {

    }
}
