/*
 * Sends the red-packet requests of the open screen: five status queries and five open calls. Each
 * method builds a fresh base map and adds redPacketId, plus userId in all but the personal and
 * personal-gift status queries. It then signs the map last and keeps the subscription in
 * mCompositeSubscription. Status replies reach the view together with the redPacketId the call was
 * made with, while open replies arrive without it. No method checks success, attachment or errors;
 * these are left to the view and SimpleMyCallBack.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.OpenGroupRedPacketResultBean;
import com.jalnotro.helpservice.bean.hongbao.OpenPrivateRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketStatusBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.IHongbaoOpenView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Presenter of the open-red-packet screen: queries a packet's status and opens it. Each method
 * signs its parameters, sends one request and passes the response to the view; status results
 * carry the queried redPacketId back.
 */
public class HongbaoOpenPresenter extends BasePresenter<IHongbaoOpenView> {

    public HongbaoOpenPresenter(App app) {
        super(app);
    }

    public void queryPrivateRedPacketStatus(String redPacketId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        // The signature is taken over redPacketId and the base entries before sign itself is
        // stored, so a parameter added after this line would not be covered.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryPrivateRedPacketStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                        // redPacketId here is the method argument captured by the callback, not a
                        // value from the reply. This lets the view tell which of several
                        // overlapping queries this answer belongs to.
                        getView().queryPrivateRedPacketStatusResult(responseData, redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void luckRPStatus(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        // Unlike the personal query, this status request also carries userId, and userId is signed
        // together with the packet id.
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.luckRPStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                        // This query uses the same status bean as the others but has its own view
                        // callback.
                        getView().luckRPStatusResult(responseData, redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void generalRPStatus(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.generalRPStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                        // This query shares the bean with luckRPStatus; only the endpoint and the
                        // view callback differ.
                        getView().generalRPStatusResult(responseData, redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void queryPrivateGiftRedPacketStatus(String redPacketId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        // As in queryPrivateRedPacketStatus, only redPacketId is added, signed and sent.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryPrivateGiftRedPacketStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                        getView().queryPrivateGiftRedPacketStatusResult(responseData, redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void queryGroupGiftRedPacketStatus(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        // Unlike the personal gift query above, this one sends userId as well, inside the
        // signature.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryGroupGiftRedPacketStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketStatusBean> responseData) {
                        getView().queryGroupGiftRedPacketStatusResult(responseData, redPacketId);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void openPrivateRedPacket(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.openPrivateRedPacket(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<OpenPrivateRedPacketBean>>() {
                    @Override
                    public void onNext(ResponseData<OpenPrivateRedPacketBean> responseData) {
                        // Open replies carry no redPacketId, so the view has to keep track of
                        // which packet it opened.
                        getView().openPrivateRedPacketResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void openGroupLuckRedPacket(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.openGroupLuckRedPacket(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<OpenGroupRedPacketResultBean>>() {
                    @Override
                    public void onNext(ResponseData<OpenGroupRedPacketResultBean> responseData) {
                        // The luck and general open calls share OpenGroupRedPacketResultBean but
                        // report to separate view methods.
                        getView().openGroupLuckRedPacketResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void openGroupGeneralRedPacket(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.openGroupGeneralRedPacket(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<OpenGroupRedPacketResultBean>>() {
                    @Override
                    public void onNext(ResponseData<OpenGroupRedPacketResultBean> responseData) {
                        getView().openGroupGeneralRedPacketResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * A personal gift packet shares the bean and the result callback of a plain personal one.
     */
    public void openPrivateGiftRedPacket(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.openPrivateGiftsRedPacket(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<OpenPrivateRedPacketBean>>() {
                    @Override
                    public void onNext(ResponseData<OpenPrivateRedPacketBean> responseData) {
                        getView().openPrivateRedPacketResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void openGroupGiftRedPacket(String redPacketId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("redPacketId", redPacketId);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.openGroupGiftsRedPacket(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<OpenGroupRedPacketResultBean>>() {
                    @Override
                    public void onNext(ResponseData<OpenGroupRedPacketResultBean> responseData) {
                        // The group gift open has its own view callback, unlike the personal gift
                        // open above, which reuses the plain personal one.
                        getView().openGroupGiftRedPacketResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
