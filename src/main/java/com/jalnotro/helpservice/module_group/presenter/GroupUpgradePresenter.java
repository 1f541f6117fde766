/*
 * Builds signed requests for a group's upgrade and runs the payment for it. Each server call
 * starts from RequestMapUtil.getNotSignMap(), adds its fields, appends a sign, subscribes through
 * mApiWrapper and newMySubscriber, and keeps the Subscription in mCompositeSubscription. Results
 * go either to a fixed GroupUpgradView method or to a callback the caller passes in. There are two
 * payment paths: alipay hands an order string to the Alipay SDK and turns its status into view
 * calls, while tenpay caches order data and sends a WeChat PayReq built from a
 * PayGroupCostBean.PayBody.
 */
package com.jalnotro.helpservice.module_group.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_group.imp.GroupUpgradView;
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

public class GroupUpgradePresenter extends BasePresenter<GroupUpgradView> {

    public GroupUpgradePresenter(App application) {
        super(application);
    }

    /**
     * 群等级
     * @param userId
     */
    public void queryListForPermissions(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        // The sign must be the last field put, because generateSignature only sees what is in the
        // map when it runs, so a field added after this line would not be covered by it.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.queryListForPermissions(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ListForPermissionsBean>>() {
                    @Override
                    public void onNext(ResponseData<ListForPermissionsBean> o) {
                        getView().queryListForPermissions(o);
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }

    /**
     *  群升级缴费
     *  @param  userId
     * @param groupId 群Id
     * @param amount 金额
     * @param operateType 操作类型
     * @param payChannelType 支付渠道
     * @param payPasswd 支付密码
     */
    public void payGroupCost(String userId, String groupId, String amount,String operateType, String payChannelType, String payPasswd,SimpleMyCallBack<ResponseData<PayGroupCostBean>> back) {
        // Unlike queryListForPermissions, the response goes to the caller's callback, so the
        // caller decides what to do on success or failure; payPasswd travels as one of the signed
        // fields alongside amount and channel.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("amount", amount);
        map.put("operateType", operateType);
        map.put("payChannelType", payChannelType);
        map.put("payPasswd", payPasswd);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.payGroupCost(map)
                .subscribe(newMySubscriber(back,getView()));
        mCompositeSubscription.add(subscribe);
    }


    /**
     * 获取详细升级费用
     * @param userId
     */
    public void getEvidence(String userId, SimpleMyCallBack<ResponseData<EvidenceBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.getEvidence(map)
                .subscribe(newMySubscriber(back,getView()));
        mCompositeSubscription.add(subscribe);
    }


    /**
     *  升级群
     *  @param  userId
     *  @param  groupId
     *  @param  numType
     */
    public void upgradeGroup(String userId, String groupId, String numType, SimpleMyCallBack<ResponseData<PayGroupCostBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("numType",numType);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.upgradeGroup(map)
                .subscribe(newMySubscriber(back,getView()));
        mCompositeSubscription.add(subscribe);
    }


    /**
     * 请求账户信息
     * @param userId
     */
    public void getAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.getAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBean>>() {
                    @Override
                    public void onNext(ResponseData<AccountBean> o) {
                        // Only a response whose isSuccess() is true reaches the view; a response
                        // that arrives but is not successful is dropped here without any view
                        // call.
                        if(o.isSuccess()){
                            getView().getAccountSuccess(o);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }
    /**
     * Runs the Alipay SDK on an already-built orderInfo string; orderNo is not sent to the SDK and
     * is only handed back to the view on success.
     */
    public void alipay(Activity activity,String orderInfo, String orderNo) {
        Observable.OnSubscribe<Map<String, String>> onSubscribe = new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment screen finishes and returns its result as a map,
                // so it is wrapped in an Observable instead of being called directly.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        };
        Observable<Map<String, String>> observable = Observable.create(onSubscribe);
        // subscribeOn(Schedulers.io()) keeps the blocking SDK call off the main thread, and
        // observeOn(mainThread()) brings the result back so the view methods below run on the UI
        // thread.
        Subscription subscribe = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> payResult) {
                        AlipayPayResultBean alipayPayResultBean = new AlipayPayResultBean(payResult);
                        alipayPayResultBean.getResult();
                        String resultStatus = alipayPayResultBean.getResultStatus();
                        // Status "9000" goes to alipayPaySuccess, "6001" gives the cancel message,
                        // and any other value, null included, gives the retry message and is also
                        // logged.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            getView().alipayPaySuccess(orderNo);
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                getView().alipayPayFail("取消了支付");
                            } else {
                                getView().alipayPayFail("支付失败，请重新支付");
                                Logger.e("resultStatus:" + resultStatus);
                            }
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscribe);
    }
    public void tenpay(Activity activity, PayGroupCostBean.PayBody body,String amount) {
        // The marker "group", the order number and the amount are written to
        // wallet_tenpay_cache.sp before the try block, so they are stored even if building or
        // sending the request then throws.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "group");
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", body.getOrderNo());
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "amount", amount);
        try {
            PayReq req = new PayReq();
            req.appId = body.getAppid();
            // The app-wide WeChat API is set from this order's app id before getiWxApi() is used
            // below, so the request goes out through an API set with the same id as req.appId.
            App.getInstance().setiWxApi(body.getAppid());
            req.partnerId = body.getPartnerid();
            req.prepayId = body.getPrepayid();
            req.nonceStr = body.getNoncestr();
            req.timeStamp = body.getTimestamp();
            // The package value is a fixed string rather than a server value; every other field,
            // sign included, is copied from body as is.
            req.packageValue = "Sign=WXPay";
            req.sign = body.getSign();
            req.extData = "app data";
            App.getInstance().getiWxApi().sendReq(req);
        } catch (Exception e) {
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
