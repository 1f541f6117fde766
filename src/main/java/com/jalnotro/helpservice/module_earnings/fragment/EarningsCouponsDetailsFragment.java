/*
 * Shows the coupon details screen: it sets the title and closes on the back icon. It runs through
 * BaseFragment's hooks: getRootViewId supplies the layout, createPresenter builds an
 * EarningsPresenter from the application, initUI fills in the title, and initData does nothing.
 * Nothing here calls the presenter, so none of the IEarningsView callbacks it implements do any
 * work.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;

/**
 * <pre>
 *     desc   : 优惠券详情
 * </pre>
 */

public class EarningsCouponsDetailsFragment extends BaseFragment<IEarningsView, EarningsPresenter> implements IEarningsView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The empty Bundle is attached so getArguments returns a bundle rather than null.
     */
    public static EarningsCouponsDetailsFragment newInstance() {
        Bundle args = new Bundle();
        EarningsCouponsDetailsFragment fragment = new EarningsCouponsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EarningsPresenter createPresenter() {
        return new EarningsPresenter(getApp());
    }


    @Override
    public void initUI() {
        // Relies on tvTitle already being bound by EarningsCouponsDetailsFragment_ViewBinding.
        tvTitle.setText("优惠券详情");
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick(R.id.ivLeft)
    public void onClick(View view) {
        // Only ivLeft is wired to this handler by the view binding, so the switch needs just that
        // one case.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public int getRootViewId() {
        // This layout must contain tvTitle and ivLeft, because the binding looks both up as
        // required and throws if either is absent.
        return R.layout.fragment_earnings_coupons_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showProgress() {
    }

    /**
     * This and every callback below are empty: the screen issues no requests, so no result changes
     * the view.
     */
    @Override
    public void getDotRecordSuccess(ResponseListData<BeanRecordBean> data) {
    }

    @Override
    public void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> data) {

    }

    @Override
    public void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> data) {

    }

    @Override
    public void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> data) {

    }

    @Override
    public void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> data) {

    }

    @Override
    public void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> data) {

    }

    @Override
    public void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> data) {

    }

    @Override
    public void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> data) {

    }

    @Override
    public void getWithDrawShouyiResult(ResponseData data) {
    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> data) {
    }

}
