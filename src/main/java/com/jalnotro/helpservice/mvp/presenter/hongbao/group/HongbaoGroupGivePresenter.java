/*
 * Handles sending lucky and ordinary red packets to a group and paying for them by wallet balance,
 * Alipay or WeChat Pay. Send methods build a parameter map, sign it last, call the matching
 * mApiWrapper endpoint and route the response to IHongbaoGroupGiveView by payment channel. The
 * WeChat variants return a SendRedPacketByTenpayBean, the type tenpay() turns into a WeChat
 * PayReq. alipay() runs the Alipay SDK on an I/O thread and reports its result code to the view on
 * the main thread. queryRedPacketPayStatus checks an order afterwards, every subscription goes
 * into mCompositeSubscription, and the class also exposes a hostname verifier and a TLS context
 * factory.
 */
package com.jalnotro.helpservice.mvp.presenter.hongbao.group;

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
import com.jalnotro.helpservice.mvp.view.hongbao.group.IHongbaoGroupGiveView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.walletUtils.OrderInfoUtil2_0;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HongbaoGroupGivePresenter extends BasePresenter<IHongbaoGroupGiveView> {

  public static final String PID = "YOUR_ALIPAY_PID";
  /**
   * getAlipayOrderInfo reads APPID and both keys. APPID plus at least one key must be non-empty,
   * and RSA2_PRIVATE takes precedence when both keys are set.
   */
  public static final String APPID = "";
  public static final String RSA2_PRIVATE = "";
  public static final String RSA_PRIVATE = "";
  private static final int SDK_PAY_FLAG = 1;
  private static final int SDK_AUTH_FLAG = 2;
  public static final String TARGET_ID = "1231212kkkkk078978991125";

  public HongbaoGroupGivePresenter(App app) {
    super(app);
  }

  /**
   * Builds a signed Alipay order string from local constants rather than from the server: params
   * are serialized, signed with the chosen key and joined as orderParam&sign. When the app id or
   * both keys are missing it tells the view and returns null, so callers must check for null
   * before passing the result to alipay().
   */
  public String getAlipayOrderInfo() {
    if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils
        .isEmpty(RSA_PRIVATE))) {
      getView().alipayParamNullRemind();
      return null;
    }
    // A non-empty RSA2_PRIVATE selects RSA2. The same flag goes to both buildOrderParamMap and
    // getSign, and the key chosen below matches it.
    boolean rsa2 = (RSA2_PRIVATE.length() > 0);
    Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
    String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
    Log.i("orderParam", orderParam);
    String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
    String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
    String orderInfo = orderParam + "&" + sign;
    return orderInfo;
  }

  /**
   * orderId is not sent to Alipay; it is only handed back to the view through alipayPaySuccess.
   */
  public void alipay(final Activity activity, String orderInfo, String orderId) {
    // payV2 blocks until the user finishes the Alipay flow, so it runs on Schedulers.io().
    // observeOn(mainThread) brings the result back to the UI thread before the view is touched.
    Subscription time = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
      @Override
      public void call(Subscriber<? super Map<String, String>> subscr) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);
        // Exactly one result map is emitted and then the stream completes; AlipayPayResultBean
        // parses that map below.
        subscr.onNext(result);
        subscr.onCompleted();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        newMySubscriber(
            new SimpleMyCallBack<Map<String, String>>() {
              @Override
              public void onNext(Map<String, String> stringStringMap) {
                AlipayPayResultBean alipayResult = new AlipayPayResultBean(stringStringMap);
                alipayResult.getResult();  // 同步返回需要验证的信息
                String resultStatus = alipayResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                  getView().alipayPaySuccess(orderId);
                } else {
                  // 判断resultStatus 为非“9000”则代表可能支付失败
                  if (TextUtils.equals(resultStatus, "6001")) {
                    getView().alipayPayFail("取消了支付");
                  } else {
                    getView().alipayPayFail("支付失败，请重新支付");
                    Logger.e("resultStatus:" + resultStatus);
                  }
                }
              }
            }, getView()));
    mCompositeSubscription.add(time);
  }

  /**
   * Takes the pay body the server returned from a WeChat-channel send. Every PayReq field comes
   * from it except packageValue and extData, which are fixed.
   */
  public void tenpay(Activity activity, SendRedPacketByTenpayBean payAccountBean) {
    PayReq request = new PayReq();
    try {
      request.appId = payAccountBean.getPayBody().getAppid();
      // The WeChat API object is given this app id before getiWxApi() is used below, so this call
      // must stay ahead of sendReq.
      App.getInstance().setiWxApi(payAccountBean.getPayBody().getAppid());
      request.partnerId = payAccountBean.getPayBody().getPartnerid();
      request.prepayId = payAccountBean.getPayBody().getPrepayid();
      request.nonceStr = payAccountBean.getPayBody().getNoncestr();
      request.timeStamp = payAccountBean.getPayBody().getTimestamp();
      request.packageValue = "Sign=WXPay";  //固定值
      request.sign = payAccountBean.getPayBody().getSign();
      request.extData = "app data";
      App.getInstance().getiWxApi().sendReq(request); // 发起请求，调起微信前去支付
    } catch (Exception e) {
      Toast.makeText(activity, "异常" + "：" + e.getMessage(), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   是否有支付账号
   */
  public void getPayAccount(String userId) {
    Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
    loginMap.put("userId", userId);
    loginMap.put("sign", SignUtil.generateSignature(loginMap));

    Subscription time = mApiWrapper.getPayAccount(loginMap).subscribe(
        newMySubscriber(
            new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
              @Override
              public void onNext(ResponseData<PayAccountBean> payAccountBeanResponseData) {
                getView().getPayAccountSuccess(payAccountBeanResponseData);
              }
            }, getView()));
    mCompositeSubscription.add(time);
  }


  /**
   * 拼手气红包
   * @param payChannelType 0为钱包余额支付
   * @param payPasswd 支付密码
   * @param amount 总金额
   * @param redpacketcount 红包个数
   * @param userId 用户id
   */
  public void sendRedPacketForGroupLuck(String blessings, String groupId,
      String payChannelType, String payPasswd, String amount, String redpacketcount,
      String userId,String expression) {
    Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
    loginMap.put("blessings", blessings);
    loginMap.put("groupId", groupId);
    loginMap.put("payChannelType", payChannelType);
    // payPasswd is sent only for channel 0, wallet balance. For other channels it is ignored and
    // is also left out of the signature.
    if (payChannelType.equals("0")) {
      loginMap.put("payPasswd", payPasswd);
    }
    // For lucky packets amount is the total, sent as redPacketAmount, while the ordinary methods
    // send a per-packet singlePacketAmount.
    loginMap.put("redPacketAmount", amount);
    loginMap.put("redPacketNum", redpacketcount);
    loginMap.put("userId", userId);
    // A null or empty expression is omitted rather than sent as an empty value, which also keeps
    // it out of the signed fields.
    if(!TextUtils.isEmpty(expression)) {
      loginMap.put("expression", expression);
    }
    loginMap.put("sign", SignUtil.generateSignature(loginMap));

    Subscription time = mApiWrapper.sendRedPacketForGroupLuck(loginMap).subscribe(
        newMySubscriber(
            new SimpleMyCallBack<ResponseData<SendRedPacketBean>>() {
              @Override
              public void onNext(ResponseData<SendRedPacketBean> sendRedPacketBeanResponseData) {
                // The result is routed by the same channel value. 0 goes to the balance callback,
                // and every other value, not only Alipay's, goes to
                // sendRedPacketForGroupByAlipayResult.
                if (payChannelType.equals("0")) {
                  getView().sendRedPacketForGroupByYuepayResult(sendRedPacketBeanResponseData);
                }else{
                  getView().sendRedPacketForGroupByAlipayResult(sendRedPacketBeanResponseData);
                }
              }
            }, getView()));
    mCompositeSubscription.add(time);
  }

  /**
   * 拼手气红包，微信支付
   */
  public void sendRedPacketForGroupLuckByTenpay(String blessings, String groupId,
      String payChannelType, String payPasswd, String amount, String redpacketcount,
      String userId,String expression) {
    Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
    loginMap.put("blessings", blessings);
    loginMap.put("groupId", groupId);
    loginMap.put("payChannelType", payChannelType);
    if (payChannelType.equals("0")) {
      loginMap.put("payPasswd", payPasswd);
    }
    loginMap.put("redPacketAmount", amount);
    loginMap.put("redPacketNum", redpacketcount);
    loginMap.put("userId", userId);
    if(!TextUtils.isEmpty(expression)) {
      loginMap.put("expression", expression);
    }
    loginMap.put("sign", SignUtil.generateSignature(loginMap));

    // Same parameters as sendRedPacketForGroupLuck, but the response is a
    // SendRedPacketByTenpayBean carrying the data tenpay() needs. It always goes to the Tenpay
    // callback whatever payChannelType is.
    Subscription time = mApiWrapper.sendRedPacketForGroupLuckByTenpay(loginMap).subscribe(
        newMySubscriber(
            new SimpleMyCallBack<ResponseData<SendRedPacketByTenpayBean>>() {
              @Override
              public void onNext(ResponseData<SendRedPacketByTenpayBean> sendRedPacketBeanResponseData) {
                getView().sendRedPacketForGroupByTenpayResult(sendRedPacketBeanResponseData);
              }
            }, getView()));
    mCompositeSubscription.add(time);
  }

  /**
   * 普通红包
   * @param amount 单个金额
   */
  public void sendRedPacketForGroupCommon(String blessings, String groupId,
      String payChannelType, String payPasswd, String amount, String redpacketcount,
      String userId,String expression) {
    Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
    loginMap.put("blessings", blessings);
    loginMap.put("groupId", groupId);
    loginMap.put("payChannelType", payChannelType);
    if (payChannelType.equals("0")) {
      loginMap.put("payPasswd", payPasswd);
    }
    // amount is sent as singlePacketAmount, a per-packet value, unlike the total used by the lucky
    // methods. The other fields and their rules match sendRedPacketForGroupLuck.
    loginMap.put("singlePacketAmount", amount);
    loginMap.put("redPacketNum", redpacketcount);
    loginMap.put("userId", userId);
    if(!TextUtils.isEmpty(expression)) {
      loginMap.put("expression", expression);
    }
    loginMap.put("sign", SignUtil.generateSignature(loginMap));

    Subscription time = mApiWrapper.sendRedPacketForGroupCommon(loginMap).subscribe(
        newMySubscriber(
            new SimpleMyCallBack<ResponseData<SendRedPacketBean>>() {
              @Override
              public void onNext(ResponseData<SendRedPacketBean> sendRedPacketBeanResponseData) {
                if (payChannelType.equals("0")) {
                  getView().sendRedPacketForGroupByYuepayResult(sendRedPacketBeanResponseData);
                }else{
                  getView().sendRedPacketForGroupByAlipayResult(sendRedPacketBeanResponseData);
                }
              }
            }, getView()));
    mCompositeSubscription.add(time);
  }

  /**
   * 普通红包，微信支付
   * @param amount 单个金额
   */
  public void sendRedPacketForGroupCommonByTenpay(String blessings, String groupId,
      String payChannelType, String payPasswd, String amount, String redpacketcount,
      String userId,String expression) {
    Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
    loginMap.put("blessings", blessings);
    loginMap.put("groupId", groupId);
    loginMap.put("payChannelType", payChannelType);
    if (payChannelType.equals("0")) {
      loginMap.put("payPasswd", payPasswd);
    }
    loginMap.put("singlePacketAmount", amount);
    loginMap.put("redPacketNum", redpacketcount);
    loginMap.put("userId", userId);
    if(!TextUtils.isEmpty(expression)) {
      loginMap.put("expression", expression);
    }
    loginMap.put("sign", SignUtil.generateSignature(loginMap));

    // Ordinary-packet counterpart of sendRedPacketForGroupLuckByTenpay: it sends
    // singlePacketAmount instead of redPacketAmount and uses the same Tenpay callback.
    Subscription time = mApiWrapper.sendRedPacketForGroupCommonByTenpay(loginMap).subscribe(
        newMySubscriber(
            new SimpleMyCallBack<ResponseData<SendRedPacketByTenpayBean>>() {
              @Override
              public void onNext(ResponseData<SendRedPacketByTenpayBean> sendRedPacketBeanResponseData) {
                getView().sendRedPacketForGroupByTenpayResult(sendRedPacketBeanResponseData);
              }
            }, getView()));
    mCompositeSubscription.add(time);
  }

  /**
   * 查询发红包状态
   */
  public void queryRedPacketPayStatus(final String orderid,final  String userid) {
    Map<String, String> loginMap = RequestMapUtil.getNotSignMap();
    loginMap.put("orderNo", orderid);
    loginMap.put("userId", userid);
    loginMap.put("sign", SignUtil.generateSignature(loginMap));
    // Looks up the order number returned by a send. This uses the general status endpoint, while
    // the gift presenter queries a gift-specific one.
    Subscription time = mApiWrapper.queryRedPacketPayStatus(loginMap).subscribe(newMySubscriber(
        new SimpleMyCallBack<ResponseData<QueryRedPacketPayStatusBean>>() {
          @Override
          public void onNext(
              ResponseData<QueryRedPacketPayStatusBean> queryRedPacketPayStatusBeanResponseData) {
            getView().queryRedPacketPayStatusResult(queryRedPacketPayStatusBeanResponseData);
          }
        }, getView()));
    mCompositeSubscription.add(time);
  }

  /**
   * Delegates every check to the platform's default HttpsURLConnection verifier, so hostname rules
   * are exactly the default ones.
   */
  public static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
    @Override
    public boolean verify(String arg0, SSLSession arg1) {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
    }
  };

  /**
   * Returns a TLS context seeded with a new SecureRandom. It returns null if getInstance or init
   * throws, because the exception is only printed, so callers must handle null.
   */
  public static SSLContext getDefaultSLLContext() {
    SSLContext ctx = null;
    try {
      ctx = SSLContext.getInstance("TLS");
      // null trust managers: use the platform's default certificate validation
      ctx.init(null, null,
          new SecureRandom());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ctx;
  }
}
