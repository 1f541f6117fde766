/*
 * Drives the wallet's payout-account binding: it reads the current binding state, authorises with
 * WeChat through ShareSDK or with Alipay through its AuthTask, and posts the resulting identity to
 * the server. Two chains cross methods: openPlatform's login callback calls bindingWeixin when
 * type is "1", and alipayAuthLogin calls getAlipayUserInfo once Alipay reports success. Every
 * mApiWrapper call follows one pattern: unsigned map, added fields, signature last, then
 * registration in mCompositeSubscription. The bind calls check the server's success flag, while
 * the query calls forward the raw response.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.alipay.sdk.app.AuthTask;
import com.mob.wrappers.ShareSDKWrapper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.AuthResult;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountSettingView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletAccountSettingPresenter extends BasePresenter<IWalletAccountSettingView> {
    public WalletAccountSettingPresenter(App appContext) {
        super(appContext);
    }

    /**
     * 获取支付账户绑定设置状态
     */
    public void getPayAccountBinding(String uid) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", uid);
        map.put("sign", SignUtil.generateSignature(map));
        // The binding state comes from the queryAccountbindPwd endpoint. The response is forwarded
        // whether or not it succeeded.
        Subscription subscription = mApiWrapper.queryAccountbindPwd(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<PayAccountBindingBean>>() {
                            @Override
                            public void onNext(ResponseData<PayAccountBindingBean> data) {
                                getView().getPayAccountBindingSuccess(data);
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }

    /**
     * 三方 登录授权
     */
    public void openPlatform(String platformName, String type, String accessToken) {
        // If the platform already holds a valid authorisation, it is removed first, so
        // ShareSDKWrapper.login starts from an unauthorised platform.
        Platform plat = ShareSDK.getPlatform(platformName);
        if(plat.isAuthValid()){
            plat.removeAccount(true);
        }
        ShareSDKWrapper.login(platformName, new ShareSDKWrapper.CallbackWrapper() {
            @Override
            public void onComplete(String platform, int i, HashMap<String, Object> hashMap) {
                Log.e("TAG", "s");
                // Only the keys of the returned profile are logged. Values are printed as a mask.
                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                    Object k = entry.getKey();
                    Log.e("TAG", k + "： ***");
                }
                String headimgurl = "";
                String openid = "";
                // For type "1", the openid and headimgurl entries are read. For any other type
                // both stay empty strings.
                if ("1".equals(type)) {//微信单独字段
                    openid = hashMap.get("openid").toString();
                    headimgurl = hashMap.get("headimgurl").toString();
                }

                String  name=hashMap.get("nickname").toString();
                // Only type "1" leads to a server call: bindingWeixin with the logged-in user's
                // id, the profile's head image, nickname and openid, and a null union code.
                if("1".equals(type)){
                    bindingWeixin(App.getLoginBean().getUserId(),headimgurl,name,openid,null);
                }
            }

            @Override
            public void onError(String platform, int i, Throwable throwable) {
                // Login errors and cancellation are only logged. The view is not notified of
                // either.
                Log.e("TAG", "onError");
            }

            @Override
            public void onCancel(String platform, int i) {
                Log.e("TAG", "onCancel");
            }
        });

    }

    /**
     * 支付账户绑定第三方授权信息
     */
    public void bindAccountThirdAuth(String headImg, String nickName, String openId, String openPlatform, String unionCode, String userId) {
        // All six fields are put unconditionally, empty or not. bindingWeixin and bindingAlipay
        // differ here, since they drop blank values. The server flag decides between the shared
        // success and failure view callbacks.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("headImg", headImg);
        map.put("nickName", nickName);
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        map.put("unionCode", unionCode);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.bindAccountThirdAuth(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<String>>() {
                            @Override
                            public void onNext(ResponseData<String> data) {
                                if(data.isSuccess()) {
                                    getView().bindAccountThirdAuthSuccess();
                                }else {
                                    getView().bindAccountThirdAuthFail(data.getMsg());
                                }
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }


    /**
     * 支付账户绑定第三方授权信息
     */
    public void bindingWeixin(String userId,String headImg, String nickName, String openId, String unionCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        // headImg and nickName are sent only when non-null and non-empty, and openId is always
        // put. unionCode is sent only when non-empty, so the call from openPlatform, which passes
        // null, omits it.
        if(!(headImg==null)&&!headImg.equals("")){
            map.put("headImg", headImg);
        }
        if(!(nickName==null)&&!nickName.equals("")){
            map.put("nickName", nickName);
        }
        map.put("openId", openId);
        if(unionCode!=null&&!"".equals(unionCode)){
            map.put("unionCode", unionCode);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.bindingWeixin(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData data) {
                                // Reports through the same bindAccountThirdAuthSuccess and
                                // bindAccountThirdAuthFail pair as the other bind methods, so the
                                // view handles WeChat and Alipay outcomes through one pair of
                                // callbacks.
                                if(data.isSuccess()) {
                                    getView().bindAccountThirdAuthSuccess();
                                }else {
                                    getView().bindAccountThirdAuthFail(data.getMsg());
                                }
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }


    /**
     * 支付账户绑定第三方授权信息
     */
    public void bindingAlipay(String userId,String headImg, String nickName, String openId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        // Uses the same blank filtering as bindingWeixin for headImg and nickName. There is no
        // union code field, and openId is always put.
        if(!(headImg==null)&&!headImg.equals("")){
            map.put("headImg", headImg);
        }
        if(!(nickName==null)&&!nickName.equals("")){
            map.put("nickName", nickName);
        }
        map.put("openId", openId);

        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.bindingAlipay(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData data) {
                                if(data.isSuccess()) {
                                    getView().bindAccountThirdAuthSuccess();
                                }else {
                                    getView().bindAccountThirdAuthFail(data.getMsg());
                                }
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }
    /**
     * 获取支付宝授权相关信息
     */
    public void getAlipayAuthInfo() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The map holds only the common unsigned fields plus the signature. The returned
        // AlipayAuthInfoBean goes to the view as received.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getAlipayAuthInfo(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<AlipayAuthInfoBean>>() {
                            @Override
                            public void onNext(ResponseData<AlipayAuthInfoBean> data) {
                                getView().getAlipayAuthInfoResult(data);

                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }

    /*
     * 支付宝授权登录
     * */
    public void alipayAuthLogin(Activity activity, String authInfo) {
        // authV2 blocks until the Alipay flow returns. The call is therefore wrapped in an
        // Observable that is subscribed on the io scheduler and observed on the main thread, where
        // the view is touched. The subscriber gets exactly one result map, then completion.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        newMySubscriber(
                        new SimpleMyCallBack<Map<String, String>>() {
                            @Override
                            public void onNext(Map<String, String> v) {
                                // The raw result map is parsed into an AuthResult so the status
                                // and result code can be compared.
                                AuthResult authResult = new AuthResult(v, true);
                                String resultStatus = authResult.getResultStatus();
                                // 判断resultStatus 为“9000”且result_code
                                // 为“200”则代表授权成功
                                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                                    getAlipayUserInfo(authResult.getAuthCode());
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    getView().presenterFail("取消了授权");
                                } else {
                                    getView().presenterFail("授权失败");
                                }
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }

    /**
     * 获取支付宝用户信息
     */
    public void getAlipayUserInfo(String authCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The auth code obtained in alipayAuthLogin is sent as authCode. The reply, successful or
        // not, goes to getAlipayUserInfoResult.
        map.put("authCode", authCode);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getAlipayUserInfo(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<AlipayUserInfoBean>>() {
                            @Override
                            public void onNext(ResponseData<AlipayUserInfoBean> data) {
                                getView().getAlipayUserInfoResult(data);
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }



}
