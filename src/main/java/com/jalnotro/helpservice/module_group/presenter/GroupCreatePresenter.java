/*
 * Builds signed request maps for group creation, group payment, image upload and account lookups,
 * sends them through mApiWrapper, and hands each result either to the attached GroupCreateView or
 * to a callback the caller passes in. Each request method keeps the same order: take a fresh map
 * from RequestMapUtil, put the parameters, put the signature computed over them, subscribe, and
 * add the subscription to mCompositeSubscription. Payment has two client paths. alipay runs the
 * Alipay SDK off the main thread and reports the status to the view. tenpay caches the order
 * details in SharedPreferences and then sends a WeChat Pay request.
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
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.bean.wallet.AlipayPayResultBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.CreateGroupBean;
import com.jalnotro.helpservice.module_group.bean.EvidenceBean;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.bean.PayGroupCostBean;
import com.jalnotro.helpservice.module_group.bean.PrepaidBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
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

public class GroupCreatePresenter extends BasePresenter<GroupCreateView> {

    public GroupCreatePresenter(App app) {
        super(app);
    }

    /**
     * applyCreateGroup 创建群接口
     */
    public void applyCreateGroup(String userId, String address, String coverImg, String cteWay, String discription,
                                 String districtMark, String groupId, String groupName, String groupTypeId, String headImg,
                                 String insideImg, String joinCost, String joinType, String numType,
                                 String locationCode, String lat, String lon, String recommend) {
        // The map starts from RequestMapUtil.getNotSignMap(). Every business field must be put
        // before the signature step below, or generateSignature will not see it.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("address", address);       // 群地址
        // coverImg, groupId, insideImg and joinCost are optional. TextUtils.isEmpty is true for
        // both null and "", so either value leaves the key out of the request entirely. The other
        // fields are always put, even when they are empty.
        if (!TextUtils.isEmpty(coverImg))
            map.put("coverImg", coverImg);      // 群封面
        map.put("cteWay", cteWay);     // 创建方式
        map.put("discription", discription);    // 群描述
        map.put("districtMark", districtMark);   //地区标识
        if (!TextUtils.isEmpty(groupId))
            map.put("groupId", groupId);      // 群Id
        map.put("groupName", groupName);    //群名称
        map.put("groupTypeId", groupTypeId);  // 群类型
        map.put("headImg", headImg);       // 群头像
        if (!TextUtils.isEmpty(insideImg))
            map.put("insideImg", insideImg);      // 群内景
        if (!TextUtils.isEmpty(joinCost))
            map.put("joinCost", joinCost);      // 加群费用
        map.put("joinType", joinType);       // 群加入方式
        map.put("numType", numType);        // 群人数容量
        map.put("locationCode", locationCode);   // 定位号
        map.put("lat", lat);        // 纬度
        map.put("lon", lon);        // 经度
        map.put("recommend", recommend);    // 证件推荐码
        // The signature is generated from the map as filled so far and then stored under "sign".
        // Any parameter put after this line would not be part of what generateSignature received.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.applyCreateGroup(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CreateGroupBean>>() {
                    @Override
                    public void onNext(ResponseData<CreateGroupBean> listData) {
                        // The response reaches the view's applyCreateGroup whatever its status. No
                        // success check is made here, so the view has to inspect it.
                        getView().applyCreateGroup(listData);
                    }
                }, getView()));
        // Adding the subscription to mCompositeSubscription keeps it with the presenter's other
        // pending requests instead of leaving it untracked.
        mCompositeSubscription.add(subscription);
    }

    /**
     * queryListForPermissions 查询群权益类型
     */
    public void queryListForPermissions(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryListForPermissions(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ListForPermissionsBean>>() {
                    @Override
                    public void onNext(ResponseData<ListForPermissionsBean> listData) {
                        getView().queryListForPermissions(listData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * payGroupCost 支付群费接口
     */
    public void payGroupCost(String userId, String groupId, String amount, String operateType, String payChannelType, String payPasswd, SimpleMyCallBack<ResponseData<PayGroupCostBean>> back) {
        // This method and the other methods here that take a SimpleMyCallBack deliver the response
        // to the caller's callback, not to a view method. The caller therefore decides what
        // success and failure do.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("amount", amount);              // 金额
        map.put("operateType", operateType);    // 类型
        map.put("payChannelType", payChannelType);
        // The payment password is put into the map like any other parameter, so it is also part of
        // the input to generateSignature.
        map.put("payPasswd", payPasswd);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.payGroupCost(map).subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * queryListForType 查询群权益类型
     */
    public void queryListForType(String typeId, SimpleMyCallBack<ResponseData<QueryListForTypeBean>> back) {
        // The only business parameter is typeId. No userId is sent, unlike
        // queryListForPermissions.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("typeId", typeId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryListForType(map).subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * cancelGroupCreate 取消群创建
     */
    public void cancelGroupCreate(String userId, String groupId, SimpleMyCallBack<ResponseData> back) {
        // The callback is typed with the raw ResponseData, so it receives no typed payload bean.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.cancelGroupCreate(map).subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 提示入群条约
     */
    public void getEvidence(String userId, SimpleMyCallBack<ResponseData<EvidenceBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getEvidence(map).subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * queryPrepaid 支付群费查询
     */
    public void queryPrepaid(String userId, String groupId, SimpleMyCallBack<ResponseData<PrepaidBean>> back) {
        // This sends the same userId and groupId pair as cancelGroupCreate, but the callback
        // receives a PrepaidBean payload.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryPrepaid(map).subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * groupTypeList 群类型
     */
    public void groupTypeList() {
        // This is the only method here that starts from RequestMapUtil.getMap() instead of
        // getNotSignMap(). It adds no parameters of its own before signing.
        Map<String, String> map = RequestMapUtil.getMap();
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.groupTypeList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<GroupTypeListBean>>() {
                    @Override
                    public void onNext(ResponseListData<GroupTypeListBean> listData) {
                        // The list response goes to the view without a success check.
                        getView().groupTypeList(listData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * setGroupAlias 设置群别名
     */
    public void setGroupAlias(String userId, String groupId, String groupAlias, SimpleMyCallBack<ResponseData> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("groupAlias", groupAlias);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.setGroupAlias(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Uploads one image file as a multipart form part named imageFile. The signing fields travel
     * as separate call arguments rather than as a map, and the view is told through
     * uploadImageSuccess.
     */
    public void getUploadImage(File imageFile) {
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        // The token comes from the current login bean and is put before signing, so it is among
        // the signed values.
        param.put("token", App.getLoginBean().getToken());
        param.put("sign", SignUtil.generateSignature(param));
        // The body is always labelled image/jpeg, whatever the file's real format, and the part
        // keeps the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("imageFile", imageFile.getName(), requestBody);
        // appid, timestamp and nonce are read back out of the map by key. If the map from
        // getNotSignMap lacks one of them, Map.get passes null for that argument.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(filePart, param.get("appid"), param.get("timestamp"), param.get("nonce"), param.get("sign"), param.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {
                        getView().uploadImageSuccess(upLoadImageBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches the account for userId and forwards it to the view only on success.
     */
    public void getAccount(String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("userId", userId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getAccount(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBean>>() {
                    @Override
                    public void onNext(ResponseData<AccountBean> response) {
                        // A response whose isSuccess() is false is dropped here and never reaches
                        // the view.
                        if (response.isSuccess()) {
                            getView().getAccountSuccess(response);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Runs the Alipay client payment for orderInfo and reports the outcome to the view, passing
     * orderNo back on success.
     */
    public void alipay(Activity activity, String orderInfo, String orderNo) {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> e) {
                // PayTask.payV2 blocks until the Alipay flow ends. That is why the Observable is
                // subscribed on Schedulers.io() and observed on the main thread before the view is
                // touched.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // Exactly one result map is emitted, and then the stream completes.
                e.onNext(result);
                e.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        // The raw result map is wrapped in AlipayPayResultBean so its status
                        // fields can be read.
                        AlipayPayResultBean bean = new AlipayPayResultBean(stringStringMap);
                        String resultInfo = bean.getResult(); // 同步返回需要验证的信息
                        String resultStatus = bean.getResultStatus();
                        // TextUtils.equals accepts null, so a missing status matches neither code
                        // and falls to the last branch. In that case the log line reads
                        // "resultStatus:null".
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 支付成功
                            getView().alipayPaySuccess(orderNo);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 支付取消
                            getView().alipayPayFail("取消了支付");
                        } else {
                            // 支付失败
                            getView().alipayPayFail("支付失败，请重新支付");
                            Logger.e("resultStatus:" + resultStatus);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Starts a WeChat Pay request from the order data in payBody. No result is returned or
     * reported to the view from here.
     */
    public void tenpay(Activity activity, PayGroupCostBean.PayBody payBody, String amount) {
        // Three values are written to the wallet_tenpay_cache.sp preferences file before the
        // request is built: the kind "group", the order number and the amount. They stay stored
        // even if sending the request then throws.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "wallet_tenpay_key", "group");
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "orderNo", payBody.getOrderNo());
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "wallet_tenpay_cache.sp", "amount", amount);
        try {
            PayReq payReq = new PayReq();
            payReq.appId = payBody.getAppid();
            // The app's WeChat API object is set from payBody's appid before getiWxApi() is called
            // below. This way the request is sent through an object set up with the same app id as
            // payReq.appId.
            App.getInstance().setiWxApi(payBody.getAppid());
            payReq.partnerId = payBody.getPartnerid();
            payReq.prepayId = payBody.getPrepayid();
            payReq.nonceStr = payBody.getNoncestr();
            payReq.timeStamp = payBody.getTimestamp();
            // Sign=WXPay is the fixed package value that WeChat Pay app payments expect.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = payBody.getSign();
            payReq.extData = "app data"; // optional
            App.getInstance().getiWxApi().sendReq(payReq);
        } catch (Exception e) {
            // Any exception while building or sending the request is shown as a short toast with
            // its message instead of propagating.
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
