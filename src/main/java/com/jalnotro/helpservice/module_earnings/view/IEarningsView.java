/*
 * Declares the callbacks through which a screen receives earnings-related server replies, and it
 * inherits the shared view contract from BaseView. Every method takes the whole response wrapper
 * rather than an unpacked payload, so each implementation unwraps the bean itself.
 */
package com.jalnotro.helpservice.module_earnings.view;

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
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * 收益 view: one callback per EarningsPresenter request.
 */
public interface IEarningsView extends BaseView {

    /**
     * The only callback given a ResponseListData list wrapper rather than a single-bean
     * ResponseData.
     */
    void getDotRecordSuccess(ResponseListData<BeanRecordBean> data);

    void getQueryMyProfitResult(ResponseData<EarningsMyProfitBean> data);

    void getQueryShouyiBillListResult(ResponseData<EarningsBillListBean> data);

    void getQueryShouyiBillDetailResult(ResponseData<EarningsBillDetailsBean> data);

    /**
     * Old bills use their own bean type, separate from the detail bean of the callback above.
     */
    void getQueryShouyiOldBillDetailResult(ResponseData<EarningsOldBillDetailsBean> data);

    void getQueryShouyiWithDrawListResult(ResponseData<EarningsWithDrawListBean> data);

    /**
     * Carries a certification bean from outside the earnings bean package.
     */
    void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> data);

    /**
     * Raw ResponseData with no type argument, so any payload reaches the implementer untyped.
     */
    void getWithDrawShouyiResult(ResponseData data);

    void getQueryCountAmountBillResult(ResponseData<EarningsStatisticsTotalBean> data);

    void getQueryStatisticsMonthResult(ResponseData<EarningsStatisticsMonthBean> data);

    void getQueryEarnRecordListResult(ResponseData<EarningsRecordListBean> data);
}
