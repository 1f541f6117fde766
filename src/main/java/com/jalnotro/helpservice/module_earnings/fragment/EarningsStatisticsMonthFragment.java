/*
 * Shows month-by-month earnings as a grouped bar chart, with a detail panel for one month.
 * initData shows the current month and asks the presenter for its statistics. When a successful
 * response reaches getQueryStatisticsMonthResult, the rows are reversed and the last row fills the
 * panel. getBarChartData then pads the rows to at least five months and makes a profit bar and a
 * withdrawal bar for each. Tapping a bar refills the panel from the row kept in its BarTag, and
 * dragging the chart hides the panel. strDate holds the panel's month and goes with each category
 * click to the detail screen.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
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
import com.jalnotro.helpservice.module_earnings.util.MPAndroidChartBarChartUtils;
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.BigDecimalUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Acts as the IEarningsView for EarningsPresenter but only reacts to the monthly statistics
 * result; the other view callbacks do nothing here.
 */
public class EarningsStatisticsMonthFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.llTj)
    LinearLayout llTj;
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
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Month currently shown in the panel as yyyyMM. It is kept in step with tvDate by initData and
     * refreshData and sent as targetDate on category clicks.
     */
    private String strDate;


    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static EarningsStatisticsMonthFragment newInstance() {
        EarningsStatisticsMonthFragment fragment = new EarningsStatisticsMonthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_earnings_statistics_month;
    }

    @Override
    public void initUI() {
        // Selecting a bar moves the vLine marker under it, shows the llTj panel and fills it from
        // the row the bar belongs to.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                BarEntry entry = (BarEntry) e;
                ViewGroup.LayoutParams layoutParams = vLine.getLayoutParams();
                // Every entry carries a BarTag from getBarChartData, so the cast holds. The tag
                // is 1 for the profit bar and 2 for the withdrawal bar.
                BarTag barTag = (BarTag) entry.getData();
                // The width follows the tapped bar's x position in pixels. Each of the two bars in
                // a group gets its own fixed offset, so the marker lines up with whichever bar was
                // hit.
                if (barTag.getIntTag() == 1) {
                    layoutParams.width = (int) h.getXPx() + 18;
                } else {
                    layoutParams.width = (int) h.getXPx() - 44;
                }
                vLine.setLayoutParams(layoutParams);
                llTj.setVisibility(View.VISIBLE);
                refreshData(barTag.getRows());
            }
            @Override
            public void onNothingSelected() {
                System.out.println("onNothingSelected");
            }
        });


        // Tracks whether the current gesture dragged the chart, so the detail panel, which no
        // longer sits under a shown bar, can be hidden when the drag ends.
        barChart.setOnChartGestureListener(new OnChartGestureListener() {
            boolean onChartTranslate;

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                System.out.println("onChartGestureStart");
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                System.out.println("onChartGestureEnd");
                // Only a gesture that included a translate hides the panel; the flag is then reset
                // so the next gesture starts clean.
                if(onChartTranslate){
                    llTj.setVisibility(View.GONE);
                }
                onChartTranslate = false;
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                System.out.println("onChartLongPressed");
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                System.out.println("onChartDoubleTapped");
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                System.out.println("onChartSingleTapped");
                // A single tap is a selection, not a drag, so the panel set up by onValueSelected
                // stays visible.
                onChartTranslate = false;
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                System.out.println("onChartFling");
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                System.out.println("onChartScale");
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                System.out.println("onChartTranslate");
                onChartTranslate = true;
            }
        });
    }

    @Override
    public void initData() {
        try {
            // Before any data arrives, the title and strDate both point at the current month,
            // which is also the month sent to the query.
            tvDate.setText(DateUtils.dateFormat(new Date(), "yyyy年MM月"));
            strDate = DateUtils.dateFormat(new Date(), "yyyyMM");
            getPresenter().queryStatisticsMonth(App.getLoginBean().getUserId(), DateUtils.dateFormat(new Date(),"yyyyMM"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Rows of the last successful response, in reversed order and, after getBarChartData, padded
     * with empty months at the front.
     */
    List<EarningsStatisticsMonthBean.Rows> rows;

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> bean) {
        // On failure only the server message is shown; the chart and panel keep their previous
        // content.
        if (bean.isSuccess()) {
            rows = bean.getData().getRows();
            if (rows == null) {
                rows = new ArrayList<>();
            }
            if (rows != null) {
                // After the reversal, the row that came first in the response is last in the list
                // and last on the x axis.
                Collections.reverse(rows);
            }
            // The panel starts on the last row, the same row that is drawn as the rightmost group.
            if (rows != null && rows.size() > 0) {
                refreshData(rows.get(rows.size() - 1));
            }

            BarData barChartData = null;
            try {
                // getBarChartData adds padding rows to this same list. Because it runs before
                // Collections.max and getXLabelNameData, those two see at least five rows, and the
                // labels match the bars one to one.
                barChartData = getBarChartData(rows);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The largest month is chosen by profit rounded to two decimals, but the chosen row's
            // unrounded profit string is what gets parsed as the axis top. Withdrawal amounts do
            // not take part.
            float maxY = Float.parseFloat(Collections.max(rows, new Comparator<EarningsStatisticsMonthBean.Rows>() {
                @Override
                public int compare(EarningsStatisticsMonthBean.Rows o1, EarningsStatisticsMonthBean.Rows o2) {
                    return BigDecimalUtil.round(o1.getProfitAmount(), 2).compareTo(BigDecimalUtil.round(o2.getProfitAmount(), 2));
                }
            }).getProfitAmount());

            // When every month's profit is zero, an axis top of 10 keeps the y range from
            // collapsing to nothing.
            if (maxY == 0) {
                maxY = 10;
            }
            // barChartData stays null only when a month string failed to parse, and then the chart
            // is left as it was.
            if (barChartData != null) {
                MPAndroidChartBarChartUtils.showBarChart(barChart, barChartData, getXLabelNameData(rows), maxY);
            }
        } else {
            ToastMaster.toast(bean.getMsg());
        }
    }


    /**
     * Fills the title, strDate and every amount label from one month's row. The date is
     * reformatted from yyyy-MM, so a row parsed from the response and a padding row are handled
     * alike.
     */
    private void refreshData(EarningsStatisticsMonthBean.Rows rows) {
        try {
            tvDate.setText(DateUtils.dateFormat(DateUtils.dateParse(rows.getBillYm(), "yyyy-MM"), "yyyy年MM月"));
            strDate = DateUtils.dateFormat(DateUtils.dateParse(rows.getBillYm(), "yyyy-MM"), "yyyyMM");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Total profit is shown with a plus sign and the withdrawal amount with a minus sign. The
        // category amounts are shown as the raw strings from the row.
        tvZsy.setText("+" + rows.getProfitAmount());
        tvZuanXian.setText("-" + rows.getWithdrawShouyi());
        tvFenRun.setText(rows.getFenrunProfitAmount());
        tvHuoDong.setText(rows.getActivityProfitAmount());
        tvXinChou.setText(rows.getSalaryProfitAmount());
        tvJiaoYi.setText(rows.getTransactionProfitAmount());
        tvLiwu.setText(rows.getGiftsProfitAmount());
        tvJiLi.setText(rows.getExcitationProfitAmount());
        tvHongBao.setText(rows.getRedPacketProfitAmount());
        tvYongJin.setText(rows.getCommissionProfitAmount());
        tvFanXian.setText(rows.getCashbackProfitAmount());
        tvYouHuiQuan.setText(rows.getCouponProfitAmount());
    }


    /**
     * Builds two bar data sets over the same x indices, profit at data set 0 and withdrawal at
     * data set 1. Each entry carries a BarTag pointing back at its row. The passed list is
     * modified in place.
     */
    public static BarData getBarChartData(List<EarningsStatisticsMonthBean.Rows> list) throws ParseException {
        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        //如果 list 中的月份少于5个的话，往前补足5个
        String currentDate = "";
        currentDate = DateUtils.dateFormat(new Date(), "yyyy-MM");
        String billYm = currentDate;
        // With an empty list, padding starts from the current month. Otherwise it starts from the
        // month of the first row, the earliest one on the axis.
        if (list != null && list.size() > 0) {
            billYm = list.get(0).getBillYm();
        }
        int size = list.size();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.dateParse(billYm, "yyyy-MM"));
        // Example: with 2 rows whose first month is M, the loop runs 3 times and prepends M-1,
        // then M-2, then M-3 at index 0, giving M-3, M-2, M-1, M and the next month. With 5 or
        // more rows it does not run.
        for (int i = 0; i < 5 - size; i++) {
            EarningsStatisticsMonthBean.Rows rows = new EarningsStatisticsMonthBean.Rows();
            calendar.add(Calendar.MONTH, -1);
            rows.setBillYm(DateUtils.dateFormat(calendar.getTime(), "yyyy-MM"));
            list.add(0, rows);
        }

        // Index i is both the group's x position and the position of its label from
        // getXLabelNameData.
        for (int i = 0; i < list.size(); i++) {
            double profitAmount = Double.parseDouble(list.get(i).getProfitAmount());
            double withdrawAmount = Double.parseDouble(list.get(i).getWithdrawShouyi());
            // intTag 1 marks the profit bar and 2 the withdrawal bar; onValueSelected picks the
            // marker offset from it.
            entries1.add(new BarEntry(i, (float) profitAmount, new BarTag(list.get(i), 1)));
            entries2.add(new BarEntry(i, (float) withdrawAmount, new BarTag(list.get(i), 2)));
        }
        BarDataSet dataSet1 = new BarDataSet(entries1, "");
        BarDataSet dataSet2 = new BarDataSet(entries2, "");
        dataSet1.setColor(Color.parseColor("#4F5FFF"));
        dataSet2.setColor(Color.parseColor("#FFB900"));
        // Alpha 1 out of 255 makes the highlight overlay nearly invisible, so a selected bar keeps
        // its colour.
        dataSet1.setHighLightAlpha(1);
        dataSet2.setHighLightAlpha(1);
        BarData data = new BarData(dataSet1, dataSet2);
        // Each group is (0.275 + 0.1) × 2 + 0.25 = 1.0 x units wide. This matches the spacing of
        // one entry per integer x.
        data.setBarWidth(0.275f);
        // groupBars moves the bars of group i so that they fill the span from i to i+1, starting
        // at x = 0.
        data.groupBars(0f, 0.25f, 0.1f);
        // Bar value labels are always shown with exactly two decimals, for example 3.5 becomes
        // "3.50".
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                return String.valueOf(decimalFormat.format(value));
            }
        });
        return data;
    }

    /**
     * Returns the billYm strings in list order, one label per bar group.
     */
    public static List<String> getXLabelNameData(List<EarningsStatisticsMonthBean.Rows> list) {
        List<String> xNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            xNameList.add(list.get(i).getBillYm());
        }
        return xNameList;
    }

    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> bean) {

    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> bean) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> bean) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> bean) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> bean) {

    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> bean) {

    }

    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> bean) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> bean) {

    }

    @Override
    public void getWithDrawShouyiResult(ResponseData bean) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> bean) {

    }

    /**
     * Nine category rows open the same detail screen, told apart by their first TextView. The
     * coupon row opens a different screen.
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
                // Both the name and the tag come from the row's first child. The layout must place
                // a tagged TextView first in each of these LinearLayouts, or the casts and
                // getTag().toString() fail.
                String typeName = ((TextView) ((LinearLayout) (view)).getChildAt(0)).getText().toString();
                String profitType = ((TextView) ((LinearLayout) (view)).getChildAt(0)).getTag().toString();
                // targetDate is the month now shown in the panel, so a category opened after
                // tapping a bar refers to that bar's month.
                startActivity(getFragmentIntent(22277).putExtra("typeName", typeName).putExtra("profitType", profitType).putExtra("targetDate", strDate));
                break;
            case R.id.llYouHuiQuan:
                // The coupon screen gets no type, name or month extras.
                startActivity(getFragmentIntent(22278));
                break;
        }
    }

    /**
     * Links a chart entry to its month row and to which bar of the group it is, so a tap can
     * refill the panel without searching the list.
     */
    public static class BarTag {
        private EarningsStatisticsMonthBean.Rows rows;
        private int intTag;

        BarTag(EarningsStatisticsMonthBean.Rows rows, int intTag) {
            this.rows = rows;
            this.intTag = intTag;
        }

        public EarningsStatisticsMonthBean.Rows getRows() {
            return rows;
        }

        public void setRows(EarningsStatisticsMonthBean.Rows rows) {
            this.rows = rows;
        }

        public int getIntTag() {
            return intTag;
        }

        public void setIntTag(int intTag) {
            this.intTag = intTag;
        }
    }
}
