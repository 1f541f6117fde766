/*
 * Runs a wallet top-up through either Alipay or WeChat Pay. For Alipay, addAccountAmountByAlipay
 * asks the server to create a signed order, then passes the returned order string and order number
 * to alipay, which runs the payment SDK and reports success or failure to the view. For WeChat,
 * addAccountAmountByWX makes the same kind of server request, then tenpay caches the order number
 * and amount and sends a PayReq built from the server's fields. getAlipayOrderInfo instead builds
 * and signs an Alipay order on the device. Each Rx subscription is added to
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AddAccountAmountByAlipayBean;
import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRechargeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.walletUtils.OrderInfoUtil2_0;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletBalanceRechargePresenter extends BasePresenter<IWalletBalanceRechargeView> {



    // 商户PID
    public static final String PID = "YOUR_ALIPAY_PID";

    // 商户网站唯一订单号
    public static final String TARGET_ID = "1231212kkkkk078978991125";

    // 商户appid
    public static final String APPID = "YOUR_ALIPAY_APP_ID";


    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    public WalletBalanceRechargePresenter(App mApp) {
        super(mApp);
    }

    /**
     * Returns null after calling alipayParamNullRemind when APPID is empty or both private keys
     * are empty, so callers must check for null. Otherwise the result is the encoded parameter
     * string, then "&", then the sign computed over the same map.
     */
    public String getAlipayOrderInfo() {
        // 需要APPID，以及RSA2或RSA私钥之一
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            getView().alipayParamNullRemind();
            return null;
        }
        // 有RSA2私钥时优先使用RSA2签名
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        Log.i("orderParam", orderParam);

        // The same rsa2 flag is passed to the map builder and to the signer, so the key chosen
        // here matches the scheme the map was built for.
        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;

        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        String orderInfo = orderParam + "&" + sign;

        return orderInfo;
    }

    /**
     * payV2 blocks until the user finishes or cancels, so it runs on the IO scheduler. Results are
     * delivered on the main thread because the view callbacks update the UI.
     */
    public void alipay(final Activity activity, final String orderInfo, final String orderNo) {
        Observable<Map<String, String>> observable = Observable.create((Observable.OnSubscribe<Map<String, String>>) subscriber -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            subscriber.onNext(result);
            subscriber.onCompleted();
        });
        Subscription subscription =observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>()
                {
                    @Override
                    public void onNext(Map<String, String> rawResult) {
                        AlipayPayResultBean resultBean = new AlipayPayResultBean(rawResult);
                        // 判断resultStatus 为9000则代表支付成功
                        resultBean.getResult();
                        // Any status other than "9000" counts as failure, including user cancel,
                        // and orderNo is passed only on success.
                        if (TextUtils.equals(resultBean.getResultStatus(), "9000")) {
                            WalletBalanceRechargePresenter.this.getView().alipayPaySuccess(orderNo);
                        } else {
                            WalletBalanceRechargePresenter.this.getView().alipayPayFail();
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The request map starts from RequestMapUtil's unsigned base map plus amount, client IP,
     * title, remark and user id. On success the server's order string and order number go straight
     * into alipay. On failure the server message goes to presenterFail.
     */
    public void addAccountAmountByAlipay(final Activity activity, String remark, final String orderAmount, String userId, String title) {
        Map<String, String> paramsAddAccountAmountByAlipay = RequestMapUtil.getNotSignMap();
        paramsAddAccountAmountByAlipay.put("orderAmount", orderAmount);
        paramsAddAccountAmountByAlipay.put("payIp",StrUtils.getUserIp());
        paramsAddAccountAmountByAlipay.put("title",title);
        paramsAddAccountAmountByAlipay.put("remark",remark);
        paramsAddAccountAmountByAlipay.put("userId",userId);
        // The sign is generated after every other field is put, so it covers them all; a field
        // added after this line would not be covered by the signature.
        paramsAddAccountAmountByAlipay.put("sign", SignUtil.generateSignature(paramsAddAccountAmountByAlipay));
        Subscription subscription = mApiWrapper.addAccountAmountByAlipay(paramsAddAccountAmountByAlipay)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddAccountAmountByAlipayBean>>()
                {
                    @Override
                    public void onNext(ResponseData<AddAccountAmountByAlipayBean> responseData) {
                        if (responseData.isSuccess()) {
                            WalletBalanceRechargePresenter.this.alipay(activity,responseData.getData().getOrderString(),responseData.getData().getOrderNo());
                        }else {
                            WalletBalanceRechargePresenter.this.getView().presenterFail(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Mirrors the Alipay request without a title. On failure the message goes to addPayFail rather
     * than presenterFail. On success the locally entered orderAmount, not a server value, is
     * forwarded to tenpay.
     */
    public void addAccountAmountByWX(final Activity activity, String remark, final String orderAmount, String userId) {
        Map<String, String> paramsAddAccountAmountByWX = RequestMapUtil.getNotSignMap();
        paramsAddAccountAmountByWX.put("orderAmount", orderAmount);
        paramsAddAccountAmountByWX.put("payIp",StrUtils.getUserIp());
        paramsAddAccountAmountByWX.put("remark",remark);
        paramsAddAccountAmountByWX.put("userId",userId);
        paramsAddAccountAmountByWX.put("sign", SignUtil.generateSignature(paramsAddAccountAmountByWX));
        Subscription subscription = mApiWrapper.addAccountAmountByWX(paramsAddAccountAmountByWX)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddAccountDiamByTenpayBean>>()
                {
                    @Override
                    public void onNext(ResponseData<AddAccountDiamByTenpayBean> responseData) {
                        if (responseData.isSuccess()) {
                            WalletBalanceRechargePresenter.this.tenpay(activity,responseData.getData(),orderAmount);
                        }else {
                            WalletBalanceRechargePresenter.this.getView().addPayFail(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * The three cache entries are written before the PayReq is built, so they stay stored even if
     * building or sending the request throws.
     */
    public void tenpay(Activity context, AddAccountDiamByTenpayBean addAccountDiamByTenpayBean, String amount) {
        // Each of the three values goes into the same preferences file under its own key, so later
        // writes replace earlier ones and only the latest order is kept.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "2");
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", addAccountDiamByTenpayBean.getOrderNo());
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "amount", amount);

        try {
            PayReq request = new PayReq();
            request.appId = addAccountDiamByTenpayBean.getAppid();
            // The app id from the server must be registered with App before getiWxApi is called
            // below, because the request is sent through that API instance.
            App.getInstance().setiWxApi(addAccountDiamByTenpayBean.getAppid());
            request.partnerId = addAccountDiamByTenpayBean.getPartnerid();
            request.prepayId = addAccountDiamByTenpayBean.getPrepayid();
            request.nonceStr = addAccountDiamByTenpayBean.getNoncestr();
            request.timeStamp = addAccountDiamByTenpayBean.getTimestamp();
            // The package value is the fixed string "Sign=WXPay"; only the other fields come from
            // the server response.
            request.packageValue = "Sign=WXPay";
            request.sign = addAccountDiamByTenpayBean.getSign();
            request.extData = "app data";
            App.getInstance().getiWxApi().sendReq(request);
        } catch (Exception e) {
            Toast.makeText(context, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
