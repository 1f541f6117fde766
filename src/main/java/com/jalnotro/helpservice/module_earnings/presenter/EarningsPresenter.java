/*
 * Presenter for the earnings screens. Each public method starts from
 * RequestMapUtil.getNotSignMap() and adds its parameters. It then signs the map with SignUtil and
 * subscribes to the matching mApiWrapper call. Success is handed to one IEarningsView callback per
 * request, except in withdrawalEarnings, which subscribes the caller's own callback instead. Every
 * subscription is added to the shared mCompositeSubscription. Optional filters are sent only when
 * non-empty, and the sign entry is always the last one put into the map.
 */
package com.jalnotro.helpservice.module_earnings.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.bean.wallet.BeanRecordBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsBillListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsMyProfitBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsOldBillDetailsBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsRecordListBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsMonthBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsStatisticsTotalBean;
import com.jalnotro.helpservice.module_earnings.bean.EarningsWithDrawListBean;
import com.jalnotro.helpservice.module_earnings.view.IEarningsView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 收益Presenter
 */

public class EarningsPresenter extends BasePresenter<IEarningsView> {

    /**
     * The fields and view accessors used below (mApiWrapper, mCompositeSubscription, getView,
     * isViewAttached, newMySubscriber) are not declared here, so they come from BasePresenter.
     */
    public EarningsPresenter(App application) {
        super(application);
    }

    //钱包收益记录列表
    public void getDotRecord(String userId,String page,String pageSize) {
        // Unlike the filtered list queries further down, page and pageSize are put here without
        // checking for null or empty.
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        param.put("page", page);
        param.put("pageSize", pageSize);


        param.put("userId", userId);

        // The signature is generated from the map as filled so far, so a parameter added after
        // this line would not be covered by it. The same order is kept in every request method.
        param.put("sign", SignUtil.generateSignature(param));
        // Only onNext is overridden, so failures fall through to SimpleMyCallBack's own onError
        // together with the view passed to newMySubscriber.
        Subscription subscribe = mApiWrapper.getDotRecord(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<BeanRecordBean>>() {


                    @Override
                    public void onNext(ResponseListData<BeanRecordBean>reponse) {
                        getView().getDotRecordSuccess(reponse);
                    }
                }, getView()));
        // Every request is registered in the shared mCompositeSubscription, so all in-flight calls
        // of this presenter are held in one place.
        mCompositeSubscription.add(subscribe);
    }


    //我的收益
    public void queryMyProfit( String userId) {
        // Sends only userId and the sign, with no paging or filters.
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));
        Subscription subscribe = mApiWrapper.queryMyProfit(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsMyProfitBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsMyProfitBean> reponse) {
                        getView().getQueryMyProfitResult(reponse);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }

    //账单列表
    public void queryShouyiBillList(String userId, String page, String pageSize, String profitType, String tradeYm,
                                    String tradeDt, String settleStatus) {
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        // Each filter is added only when it is non-null and not empty, so an unused filter is
        // absent from both the request and the signature rather than sent as an empty string. For
        // example, page "1" and tradeYm "" send page but no tradeYm.
        if (page != null && !page.equals("")) {
            param.put("page", page);
        }
        if (pageSize != null && !pageSize.equals("")) {
            param.put("pageSize", pageSize);
        }

        if (profitType != null && !profitType.equals("")) {
            param.put("profitType", profitType);
        }

        if (tradeYm != null && !tradeYm.equals("")) {
            param.put("tradeYm", tradeYm);
        }

        if (tradeDt != null && !tradeDt.equals("")) {
            param.put("tradeDt", tradeDt);
        }

        if (settleStatus != null && !settleStatus.equals("")) {
            param.put("settleStatus", settleStatus);
        }


        // userId is put unconditionally, after the optional filters and before signing.
        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));
        Subscription subscribe = mApiWrapper.queryShouyiBillList(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsBillListBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsBillListBean> reponse) {
                        getView().getQueryShouyiBillListResult(reponse);
                    }

                    // This onError does not call super, so the default error handling is replaced.
                    // The view only gets onError(null), and only while it is still attached, so
                    // the exception details are not passed on.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }

    //账单详情
    public void queryShouyiBillDetail(String userId, String orderNo,String profitType) {
        // orderNo, profitType and userId are all put unconditionally. The same three keys are used
        // by queryShouyiOldBillDetail against a different endpoint.
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        param.put("orderNo", orderNo);
        param.put("profitType", profitType);
        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));
        Subscription subscribe = mApiWrapper.queryShouyiBillDetail(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsBillDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsBillDetailsBean> reponse) {
                        getView().getQueryShouyiBillDetailResult(reponse);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);

    }


    //收益提现记录列表
    public void queryShouyiWithDrawList(String userId, String page, String pageSize,String tradeYm) {
        // Same optional-filter rule as the bill list: page, pageSize and tradeYm are skipped when
        // null or empty.
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        if (page != null && !page.equals("")) {
            param.put("page", page);
        }
        if (pageSize != null && !pageSize.equals("")) {
            param.put("pageSize", pageSize);
        }
        if (tradeYm != null && !tradeYm.equals("")) {
            param.put("tradeYm", tradeYm);
        }
        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));
        Subscription subscribe = mApiWrapper.queryShouyiWithDrawList(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsWithDrawListBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsWithDrawListBean> reponse) {
                        getView().getQueryShouyiWithDrawListResult(reponse);
                    }

                }, getView()));
        mCompositeSubscription.add(subscribe);
    }

    //获取实名详情
    public void getCertificationAutonymDetail(String userId) {
        // Requests the identity-verification detail with only userId and the sign.
        Map<String, String> param = RequestMapUtil.getNotSignMap();

        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));
        Subscription subscribe = mApiWrapper.getCertificationAutonymDetail(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CertificationAutonymDetailBean>>() {
                    @Override
                    public void onNext(ResponseData<CertificationAutonymDetailBean> reponse) {
                        getView().getCertificationAutonymDetailResult(reponse);
                    }

                    @Override
                    public void onError(HttpExceptionBean exception) {
                        super.onError(exception);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }

    //申请提现
    public void withDrawShouyi(String userId, String amount) {
        // amount is sent exactly as the caller formatted it. The result is an untyped
        // ResponseData, passed straight to the view.
        Map<String, String> param = RequestMapUtil.getNotSignMap();

        param.put("amount", amount);
        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));
        Subscription subscribe = mApiWrapper.withDrawShouyi(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData reponse) {
                        getView().getWithDrawShouyiResult(reponse);
                    }

                    @Override
                    public void onError(HttpExceptionBean exception) {
                        super.onError(exception);
                    }
                }, getView()));

        mCompositeSubscription.add(subscribe);
    }


    //账单总计,各个状态和只计
    public void queryCountAmountBill(String userId) {
        // Sends only userId. The response carries the totals bean shown through
        // getQueryCountAmountBillResult.
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));

        Subscription subscribe = mApiWrapper.queryCountAmountBill(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsStatisticsTotalBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsStatisticsTotalBean> response) {
                        getView().getQueryCountAmountBillResult(response);
                    }

                    @Override
                    public void onError(HttpExceptionBean exception) {
                        super.onError(exception);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);

    }


    //账单月统计
    public void queryStatisticsMonth(String userId, String tradeYm) {
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        // When tradeYm is null or empty, the request carries only userId and the sign.
        if (tradeYm != null && !tradeYm.equals("")) {
            param.put("tradeYm", tradeYm);
        }

        param.put("userId", userId);

        param.put("sign", SignUtil.generateSignature(param));

        Subscription subscribe = mApiWrapper.queryStatisticsMonth(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsStatisticsMonthBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsStatisticsMonthBean> response) {
                        getView().getQueryStatisticsMonthResult(response);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }

    //我的收益提现到钱包
    public void withdrawalEarnings(String earningsType, String goodsType, SimpleMyCallBack<ResponseData<Object>> simpleMyCallBack){
        // userId is not a parameter here. It is read from App.getLoginBean() at call time.
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        param.put("earningsType", earningsType);
        param.put("goodsType", goodsType);
        param.put("userId", App.getLoginBean().getUserId());
        param.put("sign", SignUtil.generateSignature(param));

        Subscription subscribe = mApiWrapper.withdrawalEarnings(param)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscribe);
    }

    //账单明细
    public void queryEarnRecordList( String userId, String page, String pageSize, String earnType, String tradeYm) {
        //1.创建参数图
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        // page, pageSize, earnType and tradeYm follow the same rule as the other list queries:
        // null or empty values are left out of the map.
        if (page != null && !page.equals("")) {
            param.put("page", page);
        }

        if (pageSize != null && !pageSize.equals("")) {
            param.put("pageSize", pageSize);
        }
        if (earnType != null && !earnType.equals("")) {
            param.put("earnType", earnType);
        }

        if (tradeYm != null && !tradeYm.equals("")) {
            param.put("tradeYm", tradeYm);
        }

        param.put("userId", userId);

        param.put("sign", SignUtil.generateSignature(param));

        Subscription subscribe = mApiWrapper.queryEarnRecordList(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsRecordListBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsRecordListBean> reponse) {
                        getView().getQueryEarnRecordListResult(reponse);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);      //网络请求订阅添加

    }

     //账单详情 旧的
    public void queryShouyiOldBillDetail(String userId, String orderNo,String profitType) {
        // Same parameters as queryShouyiBillDetail, but the request goes to
        // queryShouyiOldBillDetail. The result is parsed into EarningsOldBillDetailsBean.
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        param.put("orderNo", orderNo);
        param.put("profitType", profitType);
        param.put("userId", userId);
        param.put("sign", SignUtil.generateSignature(param));
        Subscription subscribe = mApiWrapper.queryShouyiOldBillDetail(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EarningsOldBillDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<EarningsOldBillDetailsBean> reponse) {
                        getView().getQueryShouyiOldBillDetailResult(reponse);
                    }
                }, getView()));
        mCompositeSubscription.add(subscribe);
    }

}
