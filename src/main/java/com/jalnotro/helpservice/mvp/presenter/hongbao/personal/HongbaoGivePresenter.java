/*
 * Sends private red packets and moves their payment into the Alipay or WeChat payment SDKs, and
 * can query an order's pay status afterwards. Server calls build a base map from getNotSignMap,
 * add fields, sign the map last, call mApiWrapper and register the subscription in
 * mCompositeSubscription; results go to IHongbaoGiveView. For payChannelType "0" the request
 * carries payPasswd and the reply goes to the Yuepay callback; for other channels it goes to the
 * Alipay callback. Static helpers also build a TLS context whose trust checks defer to the
 * platform defaults.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.personal;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.hongbao.QueryRedPacketPayStatusBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketBean;
import com.jalnotro.helpservice.bean.hongbao.SendRedPacketByTenpayBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.hongbao.personal.IHongbaoGiveView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.walletUtils.OrderInfoUtil2_0;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HongbaoGivePresenter extends BasePresenter<IHongbaoGiveView> {

    public HongbaoGivePresenter(App application) {
        super(application);
    }

    public static final String PID = "YOUR_ALIPAY_PID";
    /**
     * getAlipayOrderInfo requires APPID and at least one of RSA_PRIVATE or RSA2_PRIVATE to be
     * non-empty. It prefers RSA2_PRIVATE whenever that key is set.
     */
    public static final String APPID = "";
    public static final String RSA_PRIVATE = "";
    public static final String RSA2_PRIVATE = "";
    public static final String TARGET_ID = "1231212kkkkk078978991125";


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Looks up the platform's default X509 trust manager.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        // A null KeyStore makes the factory load the platform's default trusted certificates; the
        // first X509TrustManager in the returned list is used.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures are rethrown as CertificateException, the only checked type the
            // trust-check methods below may throw.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    /**
     * Delegates both client and server checks to the platform default manager, looked up anew on
     * every check. Any lookup failure therefore surfaces as a CertificateException, and the
     * handshake is rejected.
     */
    private static TrustManager trustManagers = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * Asks HttpsURLConnection for its default verifier on every call, so a default replaced later
     * is picked up.
     */
    public static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Builds a TLS context whose only trust manager is the delegating one above, seeded from a new
     * SecureRandom. On any failure the stack trace is printed and null is returned, so callers
     * must check for null.
     */
    public static SSLContext getDefaultSLLContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManagers}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sslContext;
    }

    /**
     * Builds and signs an Alipay order string on the device. If APPID is empty, or both private
     * keys are empty, the view is told through alipayParamNullRemind and null is returned.
     */
    public String getAlipayOrderInfo() {
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            getView().alipayParamNullRemind();
            return null;
        }

        // One flag picks both the key and the signing mode, so they always agree; RSA2 wins
        // whenever RSA2_PRIVATE has any content.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        // The signature is appended after an ampersand: order parameters P and signature S give
        // "P&S".
        final String orderInfo = orderParam + "&" + sign;
        Log.i("orderParam",orderParam);
        return orderInfo;
    }

    /**
     * Runs the Alipay payment for orderInfo and reports the outcome. The orderNo passed to the
     * success callback comes from the caller, not from the SDK result.
     */
    public void alipay(final Activity activity, final String orderInfo, final String orderNo) {

        Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> e) {
                // payV2 blocks until the payment UI finishes. For that reason this block runs on
                // the io scheduler, and results are observed on the main thread for the view.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                e.onNext(result);
                e.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {
                        AlipayPayResultBean payResult = new AlipayPayResultBean(result);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();

                        // "9000" calls alipayPaySuccess and "6001" is reported with a cancel
                        // message. Any other status gets a pay-again message and is the only case
                        // logged.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            getView().alipayPaySuccess(orderNo);
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            if (TextUtils.equals(resultStatus, "6001")) {
                                getView().alipayPayFail("取消了支付");
                            } else {
                                getView().alipayPayFail("支付失败，请重新支付");
                                Logger.e("resultStatus:" + resultStatus);
                            }
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * Hands a server-prepared WeChat Pay order to the WeChat SDK without waiting for a result. A
     * failure while building or sending the request is shown as a short toast with the exception
     * message.
     */
    public void tenpay(final Activity activity, SendRedPacketByTenpayBean sendRedPacketByTenpayBean) {
        // The fixed marker and the order number are stored before the request is built, so they
        // stay saved even if the code below throws.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp",
                "wallet_tenpay_key", "3");
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp",
                "orderNo", sendRedPacketByTenpayBean.getOrderNo());
        try {
            PayReq payReq = new PayReq();
            payReq.appId = sendRedPacketByTenpayBean.getPayBody().getAppid();
            // The app-wide WeChat API object is set from the same appid as the request before
            // getiWxApi sends it, so these two steps must stay in this order.
            App.getInstance().setiWxApi(sendRedPacketByTenpayBean.getPayBody().getAppid());

            payReq.partnerId = sendRedPacketByTenpayBean.getPayBody().getPartnerid();
            payReq.prepayId = sendRedPacketByTenpayBean.getPayBody().getPrepayid();
            payReq.nonceStr = sendRedPacketByTenpayBean.getPayBody().getNoncestr();
            payReq.timeStamp = sendRedPacketByTenpayBean.getPayBody().getTimestamp();
            // This is the fixed package value used by WeChat app payment. The other fields are
            // copied straight from the server's pay body, including its signature.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = sendRedPacketByTenpayBean.getPayBody().getSign();
            payReq.extData = "app data"; // optional
            App.getInstance().getiWxApi().sendReq(payReq);
        } catch (Exception e) {
            Toast.makeText(activity, "异常：" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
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
     * Sends a private red packet. For payChannelType "0" payPasswd is added and the reply goes to
     * sendRedPacketForPrivateByYuepayResult; for any other channel the password is left out and
     * the reply goes to sendRedPacketForPrivateByAlipayResult. expression is sent only when
     * non-empty. A null payChannelType throws at the first equals, before any request is made.
     */
    public void sendRedPacketForPrivate(String blessings, String payChannelType, String payPasswd, String receiveUserId,
                                        String redPacketAmount, String userId,String expression) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("blessings", blessings);
        map.put("payChannelType", payChannelType);
        if (payChannelType.equals("0")){
            map.put("payPasswd", payPasswd);
        }
        map.put("receiveUserId", receiveUserId);
        map.put("redPacketAmount", redPacketAmount);
        map.put("userId", userId);
        if (!TextUtils.isEmpty(expression)){
            map.put("expression",expression);
        }
        // The signature covers exactly the fields put above, so the optional payPasswd and
        // expression change what is signed. Keep this put last.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.sendRedPacketForPrivate(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SendRedPacketBean>>() {
                    @Override
                    public void onNext(ResponseData<SendRedPacketBean> responseData) {
                        // payChannelType is captured from the call, so routing follows the channel
                        // the request was sent with, not anything in the reply.
                        if (payChannelType.equals("0")) {
                            getView().sendRedPacketForPrivateByYuepayResult(responseData);
                        } else {
                            getView().sendRedPacketForPrivateByAlipayResult(responseData);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * Variant of the send call with the same password rule for channel "0". It sends no expression
     * field, uses a separate endpoint and returns a SendRedPacketByTenpayBean, the type whose
     * order number and pay body tenpay reads.
     */
    public void sendRedPacketForPrivateByTenpay(String blessings, String payChannelType, String payPasswd, String receiveUserId,
                                                String redPacketAmount, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("blessings", blessings);
        map.put("payChannelType", payChannelType);
        if (payChannelType.equals("0")){
            map.put("payPasswd", payPasswd);
        }
        map.put("receiveUserId", receiveUserId);
        map.put("redPacketAmount", redPacketAmount);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.sendRedPacketForPrivateByTenpay(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SendRedPacketByTenpayBean>>() {
                    @Override
                    public void onNext(ResponseData<SendRedPacketByTenpayBean> responseData) {
                        getView().sendRedPacketForPrivateByTenpayResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * Checks the pay status of orderNo for userId on the non-gift endpoint and forwards the reply
     * to queryRedPacketPayStatusResult.
     */
    public void queryRedPacketPayStatus(String orderNo,String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("orderNo", orderNo);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.queryRedPacketPayStatus(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryRedPacketPayStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryRedPacketPayStatusBean> responseData) {
                        getView().queryRedPacketPayStatusResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * Gift send with a caller-chosen channel, following the same password and routing rules as
     * sendRedPacketForPrivate. expression is always put, empty or not. The amount key is
     * redPacketAmount rather than the diamonRedPacketAmount used by HongbaoGiveGiftPresenter.
     */
    public void sendGiftRedPacketForPrivate(String blessings, String payChannelType, String payPasswd, String receiveUserId,
                                            String redPacketAmount, String userId,String expression) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("blessings", blessings);
        map.put("payChannelType", payChannelType);
        if (payChannelType.equals("0")){
            map.put("payPasswd", payPasswd);
        }
        map.put("receiveUserId", receiveUserId);
        map.put("redPacketAmount", redPacketAmount);
        map.put("userId", userId);
        map.put("expression", expression);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.sendGiftsRedPacketForPrivate(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SendRedPacketBean>>() {
                    @Override
                    public void onNext(ResponseData<SendRedPacketBean> responseData) {
                        if (payChannelType.equals("0")) {
                            getView().sendRedPacketForPrivateByYuepayResult(responseData);
                        } else {
                            getView().sendRedPacketForPrivateByAlipayResult(responseData);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

}
