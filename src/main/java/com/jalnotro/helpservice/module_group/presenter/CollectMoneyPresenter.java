/*
 * Drives group fee collection and payment. It creates a collection either with one amount for a
 * set of members or with per-member amounts, stops or pays a collection, and reads records, the
 * collection home page and the wallet account. Server calls follow one pattern: a map from
 * RequestMapUtil, the method's fields, a SignUtil signature stored under "sign", an mApiWrapper
 * request, and a callback that forwards the reply to CollectMoneyView. alipay runs the blocking
 * PayTask on an io thread and reports back on the main thread. tenpay caches order data in shared
 * preferences, then sends a PayReq through App's WeChat API object.
 */
package com.jalnotro.helpservice.module_group.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.CollectHomeInformBean;
import com.jalnotro.helpservice.module_group.bean.CollectMoneyBean;
import com.jalnotro.helpservice.module_group.bean.CollectRecordBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.imp.CollectMoneyView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a CollectMoneyView. Every callback looks up the view with getView() at the moment
 * a response or payment result arrives.
 */
public class CollectMoneyPresenter extends BasePresenter<CollectMoneyView> {

    public CollectMoneyPresenter(App application) {
        super(application);
    }

    /**
     * 停止收款
     *
     * @param userId
     * @param collectId
     */
    public void stopCollect(String userId, String collectId) {

        // The map from getNotSignMap gets the acting user and the collection to stop. Both are put
        // in before signing.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("collectId", collectId);

        // Signing happens once all request fields are present and before "sign" itself is added.
        // Moving a put below this line would leave that field out of the signature.
        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.stopCollect(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData o) {
                // The stop response is passed to the view unchecked, so the view must read success
                // or failure from ResponseData itself.
                getView().stopCollect(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 摊派
     *
     * @param userId
     * @param account  摊派金额
     * @param content  收款事宜
     * @param groupId 群组Id
     * @param userIds 群成员Id
     */
    public void capitation(String userId, String account, String content, String groupId, String userIds) {

        // account is a single amount for the collection, and userIds names the members it applies
        // to. Both are sent exactly as the caller formats them, with no parsing or validation
        // here.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("account", account);
        notSignMap.put("content", content);
        notSignMap.put("groupId", groupId);
        notSignMap.put("userIds", userIds);


        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.capitation(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectMoneyBean>>() {
            @Override
            public void onNext(ResponseData<CollectMoneyBean> o) {
                getView().capitation(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 指名
     *
     * @param userId
     * @param content 收款事宜
     * @param groupId 群组Id
     * @param users 群成员Id:金额字符串
     */
    public void appoint(String userId, String content, String groupId, String users) {

        // In this variant, users pairs each member id with its own amount in the string the caller
        // builds, so no separate amount field is sent.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("content", content);
        notSignMap.put("groupId", groupId);
        notSignMap.put("users", users);

        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.appoint(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectMoneyBean>>() {
            @Override
            public void onNext(ResponseData<CollectMoneyBean> o) {
                getView().appoint(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 缴费
     *
     * @param userId
     * @param collectId
     * @param payChannelType 缴费类型
     * @param payPasswd 密码(缴纳方式-余额需要传入支付密码)
     */
    public void payCollect(String userId, String collectId, String payChannelType, String payPasswd) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("collectId", collectId);
        notSignMap.put("payChannelType", payChannelType);
        // payPasswd is added to the signed map whatever payChannelType is.
        notSignMap.put("payPasswd", payPasswd);


        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        // The payment reply is forwarded to the view as GroupByPayBean without checking for
        // success.
        Subscription subscription = mApiWrapper.payCollect(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupByPayBean>>() {
            @Override
            public void onNext(ResponseData<GroupByPayBean> o) {
                getView().payCollect(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    //微信支付
    public void payCollectWX(String userId, String collectId, String payChannelType, String payPasswd,String month) {

        // Sends the same signed fields as payCollect, but the request goes to payCollectWX and the
        // reply is parsed as GroupByPayWXBean. month is not sent to the server.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("collectId", collectId);
        notSignMap.put("payChannelType", payChannelType);
        notSignMap.put("payPasswd", payPasswd);


        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.payCollectWX(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupByPayWXBean>>() {
            @Override
            public void onNext(ResponseData<GroupByPayWXBean> o) {
                // month only travels back to the view alongside the response; the anonymous
                // callback captures it from the method parameter.
                getView().payCollectWX(o,month);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询收款数据
     *
     * @param userId
     * @param groupId 群组Id
     */
    public void queryCollectRecord(String userId, String groupId) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);


        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        // Records come back as ResponseListData rather than ResponseData and reach the view
        // unfiltered.
        Subscription subscription = mApiWrapper.queryCollectRecord(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<CollectRecordBean>>() {
            @Override
            public void onNext(ResponseListData<CollectRecordBean> o) {
                getView().queryCollectRecord(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询收款首页
     *
     * @param userId
     * @param collectId
     */
    public void queryHomeInform(String userId, String collectId) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("collectId", collectId);


        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        // Home data is fetched for one collection, keyed by collectId rather than groupId.
        Subscription subscription = mApiWrapper.queryHomeInform(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectHomeInformBean>>() {
            @Override
            public void onNext(ResponseData<CollectHomeInformBean> o) {
                getView().queryHomeInform(o);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取钱包信息
     *
     * @param userId
     */
    public void getAccount(String userId) {

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);

        String generateSignature = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.getAccount(notSignMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBean>>() {
            @Override
            public void onNext(ResponseData<AccountBean> accountBeanParam) {
                // Only successful account replies reach the view. An unsuccessful reply ends here,
                // and this callback makes no view call.
                if (accountBeanParam.isSuccess()) {
                    getView().getAccountSuccess(accountBeanParam);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    public void alipay(final Activity activity, final String orderInfo, final String orderNo) {
        // The Alipay SDK call is wrapped in an Observable so the payment, which blocks until the
        // user finishes, runs on Schedulers.io(). The result handling then runs on the Android
        // main thread.
        Subscription subscription = Observable
                .create(new Observable.OnSubscribe<Map<String, String>>() {
                    @Override
                    public void call(Subscriber<? super Map<String, String>> subscriber) {

                        PayTask alipay = new PayTask(activity);
                        // payV2 returns the outcome as a map of strings. The map is emitted once,
                        // and then the stream completes.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        subscriber.onNext(result);
                        //调用onCompleted
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {

                        // AlipayPayResultBean is built from the raw result map, and only its
                        // resultStatus decides the branch below.
                        AlipayPayResultBean zfbbean = new AlipayPayResultBean(result);
                        String resultInfo = zfbbean.getResult();// 同步返回信息
                        String resultStatus = zfbbean.getResultStatus();
                        // Statuses are compared with TextUtils.equals, so a null status falls
                        // through to the generic failure branch. For example, "9000" reports
                        // orderNo to the view as paid, while "6001" sends the cancelled message.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            getView().alipayPaySuccess(orderNo);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            getView().alipayPayFail("取消了支付");
                        } else {
                            getView().alipayPayFail("支付失败，请重新支付");
                            // Any other status is logged, so the exact value returned can be seen.
                            Logger.e("resultStatus:" + resultStatus);
                        }

                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * 微信支付
     */
    public void tenpay(Activity activity, GroupByPayWXBean.PayBody payBody, String orderAmount) {//orderAmount是传给缓存的
        // Three entries are written to wallet_tenpay_cache.sp: the marker "group" under
        // wallet_tenpay_key, the order number, and the amount. They are saved before the try
        // block, so they stay stored even if building or sending the request throws.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "group");
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", payBody.getOrderNo());
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "amount", orderAmount);

        try {
            PayReq request = new PayReq();
            request.appId = payBody.getAppid();
            // App receives the pay body's app id through setiWxApi before getiWxApi() is read to
            // send the request, so keep this order.
            App.getInstance().setiWxApi(payBody.getAppid());
            request.partnerId = payBody.getPartnerid();
            request.prepayId = payBody.getPrepayid();
            request.nonceStr = payBody.getNoncestr();
            request.timeStamp = payBody.getTimestamp();
            // packageValue is the fixed string the WeChat open SDK expects for app payments. The
            // other fields are copied unchanged from the server's pay body, including its sign.
            request.packageValue = "Sign=WXPay";
            request.sign = payBody.getSign();
            request.extData = "app data"; // optional
            // sendReq only hands the request to WeChat, and the payment outcome is not delivered
            // to this method.
            App.getInstance().getiWxApi().sendReq(request);
        } catch (Exception e) {
            // Any exception while building or sending the request is shown to the user as a short
            // toast with its message. Nothing is reported to the view.
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

}
