/*
 * Shows the user's points bill: a title bar, a list, a curve chart and a link to the points detail
 * screen. initUI wires the clicks and the list. initData sets the title, asks the presenter for
 * the point total and the bill, and fills the chart from the points table. The presenter answers
 * through userIntegralSuccess and scoreBillSuccess, and each of these closes the shared loading
 * indicator.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.idtk.smallchart.chart.CurveChart;
import com.idtk.smallchart.data.CurveData;
import com.idtk.smallchart.data.PointShape;
import com.idtk.smallchart.interfaces.iData.ICurveData;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.bean.community.ScoreBillBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityIntegralBillAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.community.myHomeland.IntegralBillPresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IIntegralBillView;
import com.jalnotro.helpservice.util.ListUtils;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 介绍：积分账单
 */
public class IntegralBillFragment extends BaseFragment<IIntegralBillView, IntegralBillPresenter> implements IIntegralBillView {
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivTitleRight)
    ImageView mIvTitleRight;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.tvIntegralDetails)
    TextView mTvIntegralDetails;
    private CommunityIntegralBillAdapter communityIntegralBillAdapter;
    @BindView(R.id.curveChart)
    CurveChart curveChart;

    /**
     * Chart input: mCurveData is the single curve, built from mPointArrayList and added to
     * mDataList. These lists are only ever appended to, so the chart setup assumes initData runs
     * once per instance.
     */
    private ArrayList<ICurveData> mDataList = new ArrayList<>();
    private CurveData mCurveData = new CurveData();
    private ArrayList<PointF> mPointArrayList = new ArrayList<>();
    /**
     * Rows of x, y pairs. initData turns each row it uses into a PointF, so {2, 47} becomes a
     * point at x 2, y 47.
     */
    protected float[][] points = {{1, 10}, {2, 47}, {3, 11}, {4, 38}, {5, 9}, {6, 52}, {7, 14}, {8, 37}, {9, 29}, {10, 31}};

    public static IntegralBillFragment newInstance() {
        Bundle bundle = new Bundle();
        IntegralBillFragment detailsFragment = new IntegralBillFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_integral_bill;
    }

    @Override
    public void initUI() {
        RxView.clicks(mIvClose).subscribe(aVoid -> finish());

        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommunityIntegralBillAdapter adapter = new CommunityIntegralBillAdapter(ListUtils.getListStringData(4));
        mRvRecyclerView.setAdapter(adapter);

        // throttleFirst lets the first click through and drops the rest for one second, so a
        // double tap opens only one screen.
        RxView.clicks(mTvIntegralDetails).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->
                startActivity(getFragmentIntent(265)));

    }

    @Override
    public void initData() {
        mTvTitle.setText("积分账单");
        startRefresh();
        // Takes the first eight rows of points, in order, as the curve's values.
        for (int i = 0; i < 8; i++) {
            mPointArrayList.add(new PointF(points[i][0], points[i][1]));
        }

        mCurveData.setValue(mPointArrayList);
        mCurveData.setColor(context.getResources().getColor(R.color.color_B3A078));
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_ffffff_gradient_b3a078);
        mCurveData.setDrawable(drawable);
        mCurveData.setPointShape(PointShape.SOLIDROUND);
        // Line width and label size are given in dp and converted to pixels for this device's
        // screen density.
        mCurveData.setPaintWidth(DpUtils.dip2px(context, 1));
        mCurveData.setTextSize(DpUtils.dip2px(context, 12));
        mDataList.add(mCurveData);
        curveChart.setDataList(mDataList);
    }

    public void startRefresh() {
        // Without a login bean nothing is requested and no loading indicator appears. Both
        // requests share one indicator, and whichever success callback runs first closes it.
        if (App.getLoginBean() != null) {
            showDelayLoading("正在加载...", true);
            getPresenter().getUserIntegral();
            getPresenter().getScoreBill();
        }
    }

    @Override
    public IntegralBillPresenter createPresenter() {
        return new IntegralBillPresenter(getApp());
    }


    @Override
    public void userIntegralSuccess(ResponseData<Integral> data) {
        if (data.isSuccess()) {
            closeDelayLoading();

        } else {
            // A failed response passes the server's message to closeDelayLoading.
            closeDelayLoading(data.getMsg(), 200);
        }
    }

    @Override
    public void scoreBillSuccess(ResponseData<ScoreBillBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            ScoreBillBean data1 = data.getData();
            data1.getYearSeasonScoreBalanceVoList();
            data1.getSeasonMonthScoreBalanceVoList();
            data1.getMonthScoreBalanceVoList();
            data1.getLastStageScore();
        } else {
            closeDelayLoading(data.getMsg(), 200);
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
}
