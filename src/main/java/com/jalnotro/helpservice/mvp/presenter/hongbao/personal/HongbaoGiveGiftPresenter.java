/*
 * Drives the gift red-packet send screen: it loads the user's pay account, sends a gift packet to
 * one receiver and checks the pay status of an order, each result going to IHongbaoGiveGiftView.
 * Every method builds the base map from getNotSignMap, puts its fields, signs the map as the last
 * entry, calls mApiWrapper and adds the subscription to mCompositeSubscription. The status check
 * takes the orderNo as an argument, so it needs an order number that the caller already holds.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.personal;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveGiftView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class HongbaoGiveGiftPresenter extends BasePresenter<IHongbaoGiveGiftView> {

    public HongbaoGiveGiftPresenter(App application) {
        super(application);
    }

    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> responseData) {
                        getView().getPayAccountSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * Unlike the general sendGiftRedPacketForPrivate, the channel is fixed and the amount goes
     * under diamonRedPacketAmount. expression is put even when empty, so it is always part of what
     * the signature covers.
     */
    public void sendGiftRedPacketForPrivate(String blessings, String receiveUserId,
                                            String diamonRedPacketAmount, String userId,String expression) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("blessings", blessings);
        // The channel is fixed to "5" for every gift send made here, and no payPasswd field is
        // ever added.
        map.put("payChannelType", "5");
        map.put("receiveUserId", receiveUserId);
        map.put("diamonRedPacketAmount", diamonRedPacketAmount);
        map.put("userId", userId);
        map.put("expression", expression);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.sendGiftsRedPacketForPrivate(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SendRedPacketBean>>() {
                    @Override
                    public void onNext(ResponseData<SendRedPacketBean> responseData) {
                        getView().getSendGiftRedPacketSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    public void queryRedPacketPayStatus(String orderNo,String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("orderNo", orderNo);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        // Uses the gift-specific status endpoint, queryGiftRedPacketPayStatus, not the one
        // HongbaoGivePresenter calls.
        Subscription rxSubscription = mApiWrapper.queryGiftRedPacketPayStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketPayStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketPayStatusBean> responseData) {
                        getView().queryRedPacketPayStatusResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

}
