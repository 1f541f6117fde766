/*
 * Loads a private gift red packet's details and its status for the received-details screen. Each
 * query builds a base parameter map, adds its fields, signs it and sends it through mApiWrapper.
 * The response goes to the matching view method, and the subscription joins mCompositeSubscription
 * with the presenter's other requests. The two queries are independent and can be called in any
 * order.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.personal;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryPrivateRedPacketDetailsBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoReceivedDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class HongbaoReceivedGiftDetailsPresenter extends BasePresenter<IHongbaoReceivedDetailsView> {


    public HongbaoReceivedGiftDetailsPresenter(App context) {
        super(context);
    }

    public void queryPrivateRedPacketDetails(String redPacketId, String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("redPacketId", redPacketId);
        params.put("userId", userId);
        // The signature is computed before the sign key is put, so it covers only redPacketId,
        // userId and the base fields from getNotSignMap.
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription httpSubscription = mApiWrapper
                .queryPrivateGiftsRedPacketDetail(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryPrivateRedPacketDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryPrivateRedPacketDetailsBean> bean) {
                        // Only onNext is overridden, and the raw ResponseData goes to the view,
                        // which has to check success and data itself.
                        getView().queryPrivateRedPacketDetailsResult(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(httpSubscription);
    }

    /**
     * redPacketId is final because the callback passes it back with the result, which lets the
     * view tell which packet the status belongs to.
     */
    public void queryPrivateRedPacketStatus(final String redPacketId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("redPacketId", redPacketId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription httpSubscription = mApiWrapper
                .queryPrivateGiftRedPacketStatus(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> bean) {
                        getView().queryPrivateRedPacketStatusResult(bean, redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(httpSubscription);
    }



}
