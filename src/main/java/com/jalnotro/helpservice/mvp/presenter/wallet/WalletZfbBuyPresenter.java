/*
 * Drives a diamond top-up screen. It fetches the payment account and the diamond packages, creates
 * a top-up order on the server, and then hands that order to Alipay, WeChat Pay or balance
 * payment. Each backend call builds a map from RequestMapUtil.getNotSignMap, adds its fields,
 * appends a SignUtil signature and subscribes through newMySubscriber with the view as target.
 * Each subscription is kept in mCompositeSubscription. Order creation chains into payment:
 * addAccountDiamByAlipay leads to alipay and addAccountDiamByWX leads to tenpay, and each outcome
 * goes back through IWalletZfbBuyView callbacks. Static TLS helpers build an SSLContext and a
 * hostname verifier that defer to the platform defaults.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByAlipayBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletZfbBuyView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.walletUtils.OrderInfoUtil2_0;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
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

public class WalletZfbBuyPresenter extends BasePresenter<IWalletZfbBuyView> {

    public static final String APPID = "";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    public static final String PID = "YOUR_ALIPAY_PID";


    public static final String TARGET_ID = "1231212kkkkk078978991125";

    // 委托给系统默认的证书校验
    private static TrustManager trustManagers = new X509TrustManager() {
        // The platform trust manager is looked up again on every call rather than cached; when
        // none can be obtained, the accepted-issuer list is empty.
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            X509TrustManager manager = platformTrustManager();
            return manager != null ? manager.getAcceptedIssuers() : new X509Certificate[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            X509TrustManager manager = platformTrustManager();
            // With no platform manager the check throws, so no client chain is accepted; otherwise
            // the platform alone decides.
            if (manager == null) {
                throw new CertificateException("No platform trust manager");
            }
            manager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            X509TrustManager manager = platformTrustManager();
            // Server chains get the same treatment as client chains: they are rejected when no
            // platform manager exists, and otherwise judged wholly by it.
            if (manager == null) {
                throw new CertificateException("No platform trust manager");
            }
            manager.checkServerTrusted(chain, authType);
        }
    };

    /**
     * Each hostname check is passed to HttpsURLConnection's default verifier, so host matching
     * follows the platform rules.
     */
    public static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    };


    public WalletZfbBuyPresenter(App app) {
        super(app);
    }


    /**
     * 构造签名后的支付宝订单参数，参数为空时提醒并返回 null
     *
     */
    public String getAlipayOrderInfo() {
        if (TextUtils.isEmpty("")
                || (TextUtils.isEmpty("") && TextUtils.isEmpty(""))) {
            getView().alipayParamNullRemind();
            return null;
        }

        // The RSA2 flag depends only on whether RSA2_PRIVATE has content. The same flag goes to
        // both buildOrderParamMap and getSign, so the parameter map and the signature use one
        // choice.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> params = null;
        params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        Log.i("orderParam", orderParam);

        // getSign receives the same params map that was serialized into orderParam, so the
        // signature covers exactly the fields in the order string. Its result is appended after a
        // final '&'.
        String sign = OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, rsa2);


        return orderParam + "&" + sign;
    }

    /**
     * payV2 blocks until the user leaves the Alipay UI, so it runs on the io scheduler, and the
     * result map is delivered on the main thread, where the view is updated. orderNo is carried
     * through so that success can name the order.
     */
    public void alipay(final Activity activity, final String orderInfo, final String orderNo) {
        Subscription s = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> payResult) {
                        AlipayPayResultBean resultBean = new AlipayPayResultBean(payResult);
                        String resultInfo = resultBean.getResult();        // 同步返回需要验证的信息
                        String resultStatus = resultBean.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            getView().alipayPaySuccess(orderNo);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 用户中途取消
                            getView().alipayPayFail("取消了支付");
                        } else {
                            // Any other status, including a null one (TextUtils.equals returns
                            // false for it), gets a generic retry message and is logged.
                            getView().alipayPayFail("支付失败，请重新支付");
                            Logger.e("resultStatus:"+resultStatus);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }


    /**
     * 调起微信支付
     *
     * @param bean
     */
    public void tenpay(final Activity activity, AddAccountDiamByTenpayBean bean, String amount) {
        // The flag, order number and amount are written to wallet_tenpay_cache.sp before the
        // request goes out. sendReq only hands off to WeChat, and the outcome arrives later,
        // outside this method.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "1");
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", bean.getOrderNo());
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "amount", amount);
        try {
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            // The WeChat API is set up with the order's appid before getiWxApi is used to send, so
            // the request goes through an API bound to the same appid it carries.
            App.getInstance().setiWxApi(bean.getAppid());
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            // This is the fixed package value WeChat Pay uses for app payments, not a field from
            // the server.
            request.packageValue = "Sign=WXPay";     //WECHAT_PACKAGE
            request.sign = bean.getSign();
            request.extData = "app data"; // optional
            App.getInstance().getiWxApi().sendReq(request);
        } catch (Exception e) {
            // Any exception while building or sending the request only shows a toast with its
            // message; the cached values written above stay in place.
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The signature is computed after every field is put. Any field added after the sign line
     * would be sent but left out of the signature.
     */
    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> bean) {
                        getView().getPayAccountSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Only the base map and its signature are sent, and the package list goes straight to the
     * view.
     */
    public void getCoins() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.queryDiams(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<DiamondBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<DiamondBean>> bean) {
                        getView().getCoinsSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Asks the server to create an Alipay order for diamNum, then launches payment with the
     * returned order string and order number.
     */
    public void addAccountDiamByAlipay(final Activity activity, String remark, String diamNum, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("diamNum", diamNum);
        map.put("payIp", StrUtils.getUserIp());
        map.put("remark", remark);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.addAccountDiamByAlipay(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddAccountDiamByAlipayBean>>() {
                    @Override
                    public void onNext(ResponseData<AddAccountDiamByAlipayBean> bean) {
                        // Loading is closed before the branch, so it is dismissed both when the
                        // order is created and when the server rejects it with a message.
                        getView().closeDelayLoading();
                        if (bean.isSuccess()) {
                            alipay(activity, bean.getData().getOrderString(), bean.getData().getOrderNo());
                        } else {
                            getView().addPayFail(bean.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Same flow as the Alipay variant, but for WeChat Pay. diamNum is final because the callback
     * passes it to tenpay, where it is cached as the amount.
     */
    public void addAccountDiamByWX(final Activity activity, String remark, final String diamNum, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("diamNum", diamNum);
        map.put("payIp", StrUtils.getUserIp());
        map.put("remark", remark);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.addAccountDiamByWX(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddAccountDiamByTenpayBean>>() {
                    @Override
                    public void onNext(ResponseData<AddAccountDiamByTenpayBean> bean) {
                        getView().closeDelayLoading();
                        if (bean.isSuccess()) {
                            tenpay(activity, bean.getData(), diamNum);
                        } else {
                            getView().addPayFail(bean.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Pays from the account balance using the password, with no client IP and no SDK step: the
     * server response alone decides between yuepayPaySuccess and yuepayPayFail.
     */
    public void addAccountDiamByYuepay(final Activity activity, String remark, String diamNum, String userId, String pwd) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("diamNum", diamNum);
        map.put("pwd", pwd);
        map.put("remark", remark);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.addAccountDiamByYuepay(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> bean) {
                        if (bean.isSuccess()) {
                            getView().yuepayPaySuccess();
                        } else {
                            getView().yuepayPayFail(bean.getMsg());
                        }

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Builds a TLS context whose only trust manager is the delegating one above. If getInstance or
     * init throws, the trace is printed and null is returned, so callers get null rather than an
     * exception.
     */
    public static SSLContext getDefaultSLLContext() {
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManagers}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return context;
    }

    /**
     * 获取系统默认的 X509TrustManager，获取失败时返回 null
     */
    private static X509TrustManager platformTrustManager() {
        // Initializing the factory with a null KeyStore loads the platform's default CA store. The
        // first X509TrustManager in its list is returned; null comes back if there is none or the
        // lookup throws.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

}
