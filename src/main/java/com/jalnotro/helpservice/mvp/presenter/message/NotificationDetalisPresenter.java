/*
 * Loads the detail record behind a notification and forwards it to NotificationDetalisView. System
 * notices are looked up by uid, while recharge, payment and withdrawal details are each looked up
 * by orderNo against their own endpoint and bean type. All four methods sign a single-key map,
 * subscribe through newMySubscriber and keep the Subscription in mCompositeSubscription; none
 * checks isSuccess or overrides onError, so judging the response falls to the view and error
 * handling to SimpleMyCallBack.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.NoticeDetailsBean;
import com.jalnotro.helpservice.bean.message.PayDetailsBean;
import com.jalnotro.helpservice.bean.message.RechargeDetailsBean;
import com.jalnotro.helpservice.bean.message.WithdrawDetailsBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationDetalisView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 消息 -- 消息模块
 */
public class NotificationDetalisPresenter extends BasePresenter<NotificationDetalisView> {


    public NotificationDetalisPresenter(App app) {
        super(app);
    }

    //系统消息的详情
    public void noticeDetails(String uid) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        // The lookup key here is uid, unlike the three order lookups below, which all send
        // orderNo.
        bodyMap.put("uid", uid);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.noticeDetails(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<NoticeDetailsBean>>() {
            @Override
            public void onNext(ResponseData<NoticeDetailsBean> response) {
                // The view method shares this method's name but receives the full response, status
                // included.
                getView().noticeDetails(response);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //充值的详情
    public void rechargeDetails(String orderNo) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        // The same orderNo key goes to three different endpoints; which record comes back depends
        // only on the method called, so the caller must pick the one matching the kind of order.
        bodyMap.put("orderNo", orderNo);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.rechargeDetails(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RechargeDetailsBean>>() {
            @Override
            public void onNext(ResponseData<RechargeDetailsBean> response) {
                getView().rechargeDetails(response);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    //支付的详情
    public void payDetails(String orderNo) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("orderNo", orderNo);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.payDetails(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayDetailsBean>>() {
            @Override
            public void onNext(ResponseData<PayDetailsBean> response) {
                // Forwarded unchecked, like the other detail replies; a failed lookup still
                // reaches payDetails with its status.
                getView().payDetails(response);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    //提现的详情
    public void withdrawDetails(String orderNo) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("orderNo", orderNo);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.withdrawDetails(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<WithdrawDetailsBean>>() {
            @Override
            public void onNext(ResponseData<WithdrawDetailsBean> response) {
                // The withdrawal reply takes the same unchecked route to the view as the recharge
                // and payment replies.
                getView().withdrawDetails(response);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
