/*
 * Drives the steps for joining a group: a plain application, paying, a WeChat-paid variant,
 * certification images, looking up a group's join type, reading the account balance and uploading
 * an image. Each network method builds a signed parameter map, calls mApiWrapper, sends the reply
 * to a GroupAddView method, and stores the subscription in mCompositeSubscription. Two methods
 * then complete a payment on the device. alipay runs the Alipay SDK off the main thread and
 * reports success, cancellation or failure to the view. tenpay caches the order details in
 * SharedPreferences and hands a prepared request to the WeChat API.
 */
package com.jalnotro.helpservice.module_group.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupByPayBean;
import com.jalnotro.helpservice.module_group.bean.GroupByPayWXBean;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupAddView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter bound to GroupAddView. Like GroupActivityPresenter, it keeps no state of its own
 * beyond what BasePresenter provides.
 */
public class GroupAddPresenter extends BasePresenter<GroupAddView> {

    public GroupAddPresenter(App mContext) {
        super(mContext);
    }

    /**
     * 加入群
     */
    public void joinGroupByCheck(String userId, String groupId, String joinText) {
        // Applies to join a group with a text message. The reply goes to applyJoinGroup, which
        // joinGroupByCertification also uses.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("joinText", joinText);
        // Computed after every parameter is in place, since the signature covers only keys already
        // in the map.
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .joinGroupByCheck(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData response) {
                                getView().applyJoinGroup(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 付费加入群
     */
    public void joinGroupByPay(String userId, String groupId, String amount, String payChannelType,String payPasswd) {
        // Pays to join a group. The amount, channel type and pay password all go into the map, so
        // the signature covers them.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("amount", amount);
        notSignMap.put("payChannelType", payChannelType);
        notSignMap.put("payPasswd", payPasswd);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .joinGroupByPay(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<GroupByPayBean>>() {
                            @Override
                            public void onNext(ResponseData<GroupByPayBean> response) {
                                // amount is the method argument captured by the callback, not a
                                // value read from the reply. The view receives the amount it asked
                                // to pay next to the server's answer.
                                getView().joinGroupByPay(response,amount);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 付费加入群
     */
    public void joinGroupByPayWX(String userId, String groupId, String amount, String payChannelType,String payPasswd) {
        // Takes the same parameters as joinGroupByPay but calls joinGroupByPayWX and expects a
        // GroupByPayWXBean. tenpay below takes that type's PayBody.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("amount", amount);
        notSignMap.put("payChannelType", payChannelType);
        notSignMap.put("payPasswd", payPasswd);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .joinGroupByPayWX(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<GroupByPayWXBean>>() {
                            @Override
                            public void onNext(ResponseData<GroupByPayWXBean> response) {
                                getView().joinGroupByPayWX(response,amount);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);

    }
    /**
     * 认证加入
     */
    public void joinGroupByCertification(String userId, String groupId, String coverImg,String insideImg) {
        // Applies to join by certification. coverImg and insideImg are sent as strings, not as
        // file parts, unlike the multipart body built in getUploadImage.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("coverImg", coverImg);
        notSignMap.put("insideImg", insideImg);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .joinGroupByCertification(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData response) {
                                getView().applyJoinGroup(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);


    }

    /**
     * 查询加入群组的方法
     */
    public void queryJoinType(String groupId) {
        // Sends only groupId plus the signature, with no user id, so the join-type lookup is keyed
        // by the group alone.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("groupId", groupId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .queryJoinType(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<JoinTypeBean>>() {
                            @Override
                            public void onNext(ResponseData<JoinTypeBean> response) {
                                getView().queryJoinType(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取余额
     *
     * @param userId
     */
    public void getAccount(String userId) {
        // Reads the account of the given user.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .getAccount(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBean>>() {
                            @Override
                            public void onNext(ResponseData<AccountBean> response) {
                                // Only a successful response reaches the view. A reply whose
                                // isSuccess is false makes no view call from this callback.
                                if (response.isSuccess()) {
                                    getView().getAccountSuccess(response);
                                }
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Runs the Alipay SDK with the order string the caller passes in. orderNo is not sent
     * anywhere; it is only passed back to the view on success.
     */
    public void alipay(Activity activity, String orderInfo ,String orderNo) {
        Subscription subscription = Observable
                .create(new Observable.OnSubscribe<Map<String, String>>() {
                    @Override
                    public void call(Subscriber<? super Map<String, String>> subscriber) {
                        // payV2 blocks until the payment screen finishes, so
                        // subscribeOn(Schedulers.io()) keeps it off the main thread. observeOn
                        // then brings the result back to the Android main thread before any view
                        // method runs.
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // Emits exactly one result map and then completes, so onNext below runs
                        // once per call.
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {
                        AlipayPayResultBean mAlipayPayResultBean = new AlipayPayResultBean(result);
                        mAlipayPayResultBean.getResult();
                        // The status string is taken from the SDK's result map through
                        // AlipayPayResultBean.
                        String resultStatus = mAlipayPayResultBean.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            getView().alipayPaySuccess(orderNo);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // "6001" is treated as a cancellation and shows the cancel message.
                            getView().alipayPayFail("取消了支付");
                        } else {
                            // Any status other than "9000" or "6001" counts as a failure. The view
                            // gets the retry message, and the raw status is logged.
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
    public void tenpay(Activity activity, GroupByPayWXBean.PayBody bean,String amount) {
        //用于结果回去判断----activity
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "group");
        // These saves run before the try block, so the group marker, orderNo and amount are stored
        // even when building or sending the request throws.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", bean.getOrderNo());
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "amount", amount);
        // Any exception in this block shows a toast with its message and ends the method. No view
        // callback is made in that case.
        try {
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            // The API holder is given the appid from the server's PayBody before getiWxApi is used
            // to send. The instance that sends therefore matches req.appId.
            App.getInstance().setiWxApi(bean.getAppid());
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = bean.getSign();
            req.extData = "app data";
            // The return value of sendReq is ignored, so no payment outcome is available in this
            // method. Only the cached orderNo and amount remain for whatever handles the result.
            App.getInstance().getiWxApi().sendReq(req);
        } catch (Exception e) {
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Does the same as GroupActivityPresenter.getUploadImage. The token is signed into the map,
     * the file is posted as image/jpeg under "imageFile", and the common values go out as separate
     * arguments.
     */
    public void getUploadImage(File mfile) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("token", App.getLoginBean().getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), mfile);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageFile", mfile.getName(), photoRequestBody);
        Subscription subscription = mApiWrapper
                .getCommonUploadImageParam(photo, notSignMap.get("appid"), notSignMap.get("timestamp")
                        , notSignMap.get("nonce"), notSignMap.get("sign"), notSignMap.get("token"))
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                            @Override
                            public void onNext(ResponseData<UploadShowLoveImgBean> response) {
                                getView().uploadImageSuccess(response);
                            }

                        }, getView()));
        // Registered like every request here, so one unsubscribe on mCompositeSubscription also
        // cancels a pending upload.
        mCompositeSubscription.add(subscription);
    }
}
