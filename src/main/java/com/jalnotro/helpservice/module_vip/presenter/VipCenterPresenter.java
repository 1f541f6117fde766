/*
 * Sends signed requests that buy or upgrade SVIP, buy VIP, read an account or fetch user info, and
 * starts the Alipay or WeChat pay flows. Most request methods fill a map from
 * RequestMapUtil.getNotSignMap, add a sign computed from it, subscribe to the matching mApiWrapper
 * call through newMySubscriber and hand the response to one VipCenterView callback. Each
 * subscription made here goes into the inherited mCompositeSubscription. The WX and ZFB purchases
 * only return order data to the view; tenpay and alipay are separate calls that launch the pay
 * apps, and only alipay reports the outcome back to the view.
 */
package com.jalnotro.helpservice.module_vip.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_vip.bean.AlipayBean;
import com.jalnotro.helpservice.module_vip.bean.PaySucceed;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.module_vip.view.viewimp.VipCenterView;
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

//vip页面，购买，
public class VipCenterPresenter extends BasePresenter<VipCenterView> {


    /**
     * Passes the App to BasePresenter, which supplies mApiWrapper, mCompositeSubscription,
     * newMySubscriber and getView used by every method below.
     */
    public VipCenterPresenter(App app) {
        super(app);
    }


    /**
     * Buys SVIP by the Diam route for the given months; month is sent as the string given, with no
     * check here.
     */
    public void buySVIPByDiam(String userId, String month) {
        // Every business parameter must be in the map before generateSignature runs, because sign
        // is computed from the map as it stands and is put in last.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));

        // The ResponseData reaches buySVIPByDiamSuccess without an isSuccess check, unlike
        // getAccount, so the view must judge a failed response itself.
        Subscription subscription = mApiWrapper.buySVIPByDiam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PaySucceed>>() {
                    @Override
                    public void onNext(ResponseData<PaySucceed> data) {
                        getView().buySVIPByDiamSuccess(data);
                    }
                }, getView()));
        // Adding the subscription to mCompositeSubscription lets it be cancelled together with the
        // presenter's other pending requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Adds pwd and remark to the signed parameters, so the signature covers them too; nothing here
     * checks either value before sending.
     */
    public void buySVIPByBL(String userId, String month, String pwd, String remark) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("month", month);
        map.put("pwd", pwd);
        map.put("remark", remark);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.buySVIPByBL(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PaySucceed>>() {
                    @Override
                    public void onNext(ResponseData<PaySucceed> data) {
                        getView().buySVIPByBLSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same as the diamond variant but returns AddAccountDiamByTenpayBean, the fields tenpay needs.
     */
    public void buySVIPByWX(String userId, String month) {
        // Only userId and month are signed and sent; tenpay later reads appid, partnerid,
        // prepayid, noncestr, timestamp, sign and orderNo from this response type.
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.buySVIPByWX(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddAccountDiamByTenpayBean>>() {
                    @Override
                    public void onNext(ResponseData<AddAccountDiamByTenpayBean> data) {
                        getView().buySVIPByWXSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The AlipayBean response carries orderNo and orderString; nothing here calls alipay, so
     * payment starts only when alipay is invoked separately.
     */
    public void buySVIPByZFB(String userId, String month) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.buySVIPByZFB(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayBean>>() {
                    @Override
                    public void onNext(ResponseData<AlipayBean> data) {
                        getView().buySVIPByZFBSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    // 升级
    public void upgradeSVIPByDiam(String userId, String month) {
        // Upgrade counterpart of buySVIPByDiam: same userId and month parameters and signing, a
        // different endpoint, and upgradeSVIPByDiamSuccess as the callback.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.upgradeSVIPByDiam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PaySucceed>>() {
                    @Override
                    public void onNext(ResponseData<PaySucceed> data) {
                        getView().upgradeSVIPByDiamSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Upgrade by BL, signing pwd and remark along with userId and month exactly as buySVIPByBL
     * does.
     */
    public void upgradeSVIPByBL(String userId, String month, String pwd, String remark) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("month", month);
        map.put("pwd", pwd);
        map.put("remark", remark);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.upgradeSVIPByBL(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PaySucceed>>() {
                    @Override
                    public void onNext(ResponseData<PaySucceed> data) {
                        getView().upgradeSVIPByBLSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Returns WeChat order data for an upgrade in the same AddAccountDiamByTenpayBean form that
     * tenpay takes.
     */
    public void upgradeSVIPByWX(String userId, String month) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.upgradeSVIPByWX(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddAccountDiamByTenpayBean>>() {
                    @Override
                    public void onNext(ResponseData<AddAccountDiamByTenpayBean> data) {
                        getView().upgradeSVIPByWXSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Returns Alipay order data for an upgrade as an AlipayBean, delivered to
     * upgradeSVIPByZFBSuccess without a success check.
     */
    public void upgradeSVIPByZFB(String userId, String month) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.upgradeSVIPByZFB(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayBean>>() {
                    @Override
                    public void onNext(ResponseData<AlipayBean> data) {
                        getView().upgradeSVIPByZFBSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The four buyVIP methods mirror the buySVIP ones parameter for parameter, differing only in
     * endpoint and view callback.
     */
    public void buyVIPByDiam(String userId, String month) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.buyVIPByDiam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PaySucceed>>() {
                    @Override
                    public void onNext(ResponseData<PaySucceed> data) {
                        getView().buyVIPByDiamSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * pwd travels inside the signed map like the other fields, and its value is sent exactly as
     * the caller passed it.
     */
    public void buyVIPByBL(String userId, String month, String pwd, String remark) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("month", month);
        map.put("pwd", pwd);
        map.put("remark", remark);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.buyVIPByBL(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PaySucceed>>() {
                    @Override
                    public void onNext(ResponseData<PaySucceed> data) {
                        getView().buyVIPByBLSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void buyVIPByWX(String userId, String month) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.buyVIPByWX(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddAccountDiamByTenpayBean>>() {
                    @Override
                    public void onNext(ResponseData<AddAccountDiamByTenpayBean> data) {
                        getView().buyVIPByWXSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void buyVIPByZFB(String userId, String month) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("month", month);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.buyVIPByZFB(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayBean>>() {
                    @Override
                    public void onNext(ResponseData<AlipayBean> data) {
                        getView().buyVIPByZFBSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Signed with userId alone, the smallest parameter set of any request here.
     */
    public void getAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBean>>() {
                    @Override
                    public void onNext(ResponseData<AccountBean> data) {
                        // Only a successful response reaches getAccountSuccess; a response that is
                        // not successful produces no view call from this onNext.
                        if (data.isSuccess()) {
                            getView().getAccountSuccess(data);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 支付宝支付
     */
    public void alipay(final Activity activity, final String orderNo, final String orderInfo) {
        // Wraps the blocking PayTask.payV2 call in an Observable so it runs on the io scheduler
        // while the result is handled on the main thread, where the view calls are made.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                PayTask alipay = new PayTask(activity);
                // payV2 takes orderInfo as the order string, with true asking the SDK to show its
                // loading indicator, and returns only when the pay flow ends, giving the result as
                // a map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> aBoolean) {
                        // The raw result map is wrapped in AlipayPayResultBean, and only its
                        // resultStatus decides the branch below.
                        AlipayPayResultBean payResult = new AlipayPayResultBean(aBoolean);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // orderNo is the caller's value captured by the closure, not read from
                            // the result, so the view gets back exactly what it passed in.
                            getView().alipayPaySuccess(orderNo);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            //用户点了取消
                            getView().alipayPayFail("取消了支付");
                        } else {
                            // Any other status ends here with a generic failure message and a log
                            // line; for example a null status fails both TextUtils.equals checks
                            // and lands in this branch.
                            getView().alipayPayFail("支付失败，请重新支付");
                            Logger.e("resultStatus:" + resultStatus);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 微信支付
     */
    public void tenpay(Activity activity, AddAccountDiamByTenpayBean bean, String amount) {
        //当是支付动作时,支付结果需要设置的下
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp",
                "wallet_tenpay_key", "6");
        // The cache values are written before the try, so they stay in wallet_tenpay_cache.sp even
        // if building or sending fails; amount is stored as given and never put into the PayReq.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp",
                "orderNo", bean.getOrderNo());
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp",
                "amount", amount);

        // A null bean already throws at the getOrderNo call above, outside this try, so that case
        // is not caught here.
        try {
            PayReq req = new PayReq();
            //appid是在微信开放平台创建的项目的appId
            req.appId = bean.getAppid();
            // setiWxApi receives this order's appid before getiWxApi is called below, so that call
            // follows the appid being passed in.
            App.getInstance().setiWxApi(bean.getAppid());
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();

            // Sign=WXPay is the fixed package value WeChat app payment expects; it does not come
            // from the server response.
            req.packageValue = "Sign=WXPay";

            // sign is copied from the bean unchanged, and WeChat checks it against the other
            // fields, so none of them may be altered here.
            req.sign = bean.getSign();

            req.extData = "app data"; // optional
            // sendReq hands the request to the WeChat app; tenpay itself makes no view callback
            // for the outcome.
            App.getInstance().getiWxApi().sendReq(req);
        } catch (Exception e) {
            // Any exception while building or sending shows a short toast with its message on the
            // given activity, the only use of activity in this method.
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the other requests, the caller supplies the callback, so the result bypasses
     * VipCenterView; both userId and ownUserId are signed.
     */
    public void queryUserInfo(String userId, String ownUserId, SimpleMyCallBack<ResponseData<User>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("ownUserId", ownUserId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.queryUserInfo(map).subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }
}
