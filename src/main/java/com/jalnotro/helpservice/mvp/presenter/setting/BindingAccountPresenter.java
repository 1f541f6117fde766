/*
 * Runs the account-settings screen's linking and unlinking of third-party sign-ins, plus wallet
 * queries and account deregistration. Each request builds a parameter map, signs it, sends it
 * through the shared API wrapper and passes the reply to one method on the attached view. Every
 * Subscription goes into the inherited composite subscription, so all of them can be released
 * together. A ShareSDK sign-in feeds its profile fields straight into one of the binding requests.
 * In the Alipay flow, alipayAuthLogin runs the SDK authorization off the main thread, keeps the
 * open id in a field and, on success, calls getAlipayUserInfo with the returned auth code.
 */
package com.jalnotro.helpservice.mvp.presenter.setting;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.alipay.sdk.app.AuthTask;
import com.mob.wrappers.ShareSDKWrapper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.BindingStatusBean;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.AccountBindingBean;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.AuthResult;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.setting.BindingAccountView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindingAccountPresenter extends BasePresenter<BindingAccountView> {
    public BindingAccountPresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * Overwritten by every Alipay SDK result in alipayAuthLogin, whether or not authorization
     * succeeded, and read back only through getAlipayOpenId. It stays null until the first result
     * arrives.
     */
    private String alipayOpenId;


    /**
     * 解绑第三方
     *
     * @param userId
     * @param openPlatform
     */
    public void releaseBinding(String userId, String openPlatform) {
        // Starts from RequestMapUtil's base map. The signature is computed over every entry
        // present at that moment and only then added under "sign", so the signature never covers
        // itself and a field put after the signing step would not be covered by it.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("openPlatform", openPlatform);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // newMySubscriber receives the view as well as the callback. Only onNext is overridden
        // here, so errors go to whatever SimpleMyCallBack and the base subscriber do by default.
        Subscription subscription = mApiWrapper.releaseBinding(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().releaseSucceed(iLoad);
                    }
                }, getView()));
        // Adding to mCompositeSubscription lets this request be unsubscribed together with every
        // other request this presenter holds.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 绑定微信
     *
     * @param userId
     * @param headImg
     * @param nickName
     * @param openId
     * @param verifyCode
     */
    public void bindingWeixin(String userId, String headImg, String nickName, String openId, String verifyCode) {

        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("headImg", headImg);
        map.put("nickName", nickName);
        map.put("openId", openId);
        // unionCode is sent only for a non-empty code. For example, null and "" both leave the key
        // out, while "1234" adds unionCode=1234 before signing. The sign-in flow in openPlatform
        // always passes null, so those bindings never carry it.
        if (verifyCode != null && !"".equals(verifyCode)) {
            map.put("unionCode", verifyCode);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.bindingWeixin(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().bindingSucceed(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 绑定QQ
     *
     * @param userId
     * @param headImg
     * @param nickName
     * @param openId
     * @param verifyCode
     */
    public void bindingQq(String userId, String headImg, String nickName, String openId, String verifyCode) {

        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("headImg", headImg);
        map.put("nickName", nickName);
        map.put("openId", openId);
        if (verifyCode != null && !"".equals(verifyCode)) {
            map.put("unionCode", verifyCode);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.bindingQq(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().releaseSucceed(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 绑定微博
     *
     * @param userId
     * @param headImg
     * @param nickName
     * @param openId
     * @param verifyCode
     */
    public void bindingBlog(String userId, String headImg, String nickName, String openId, String verifyCode) {

        // Builds the same five fields as bindingWeixin and bindingQq, with the same optional
        // unionCode rule; only the API method called differs.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("headImg", headImg);
        map.put("nickName", nickName);
        map.put("openId", openId);
        if (verifyCode != null && !"".equals(verifyCode)) {
            map.put("unionCode", verifyCode);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.bindingBlog(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().releaseSucceed(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 绑定支付宝
     *
     * @param userId
     * @param headImg
     * @param nickName
     * @param openId
     * @param verifyCode
     */
    public void bindingAlipay(String userId, String headImg, String nickName, String openId, String verifyCode) {

        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("headImg", headImg);
        map.put("nickName", nickName);
        map.put("openId", openId);
        if (verifyCode != null && !"".equals(verifyCode)) {
            map.put("unionCode", verifyCode);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.bindingBlog(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().releaseSucceed(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 绑定信息
     */
    public void getBindingStatus(LoginBean bean) {

        // Only the user id is taken from the LoginBean, and getUserId is called on it directly, so
        // bean must not be null.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", bean.getUserId());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getBindingStatusParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BindingStatusBean>>() {
                    @Override
                    public void onNext(ResponseData<BindingStatusBean> iLoad) {
                        getView().bindingStatusSuccess(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 根据userId及社交类型获取对应的账号信息
     */
    public void thirdauthCheckAll(LoginBean bean) {

        // Sends the same single signed userId parameter as getBindingStatus but calls a different
        // API method, and the reply type is AccountBindingBean.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", bean.getUserId());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.thirdauthCheckAll(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AccountBindingBean>>() {
                    @Override
                    public void onNext(ResponseData<AccountBindingBean> iLoad) {
                        getView().thirdauthCheckAllSuccess(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 三方登陆授权
     *
     * @param openPlatform 类型
     * @param type         1 微信   2 QQ   其他 微博
     */
    public void openPlatform(final String openPlatform, final String type) {
        // Any still-valid earlier authorization for this platform is removed first, so the login
        // below starts a fresh authorization instead of reusing the cached account.
        final Platform plat = ShareSDK.getPlatform(openPlatform);
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        // The login completes asynchronously. Only onComplete acts; onError and onCancel have
        // empty bodies, so a failed or cancelled sign-in leaves the view unchanged.
        ShareSDKWrapper.login(openPlatform, new ShareSDKWrapper.CallbackWrapper() {
            @Override
            public void onComplete(String platform, int action, HashMap<String, Object> res) {
                // Writes the field names of the platform's response to the error log.
                for (Map.Entry<String, Object> entry : res.entrySet()) {
                    Object key = entry.getKey();
                    Log.e("TAG", String.valueOf(key));
                }
                String openId = null;
                String headImg = null;
                String nickName = null;
                // type selects which response keys are read. "1" reads openid, headimgurl and
                // nickname. "2" takes the open id from ShareSDKWrapper.getUserID and reads
                // figureurl_qq_2 and nickname. Any other value, null included, reads id, avatar_hd
                // and name. If a key is missing from res, the toString call throws.
                if ("1".equals(type)) {
                    openId = res.get("openid").toString();
                    headImg = res.get("headimgurl").toString();
                    nickName = res.get("nickname").toString();
                    //微信
                    bindingWeixin(App.getLoginBean().getUserId(), headImg, nickName, openId,null);
                } else if ("2".equals(type)) {
                    openId = ShareSDKWrapper.getUserID(openPlatform);
                    headImg = res.get("figureurl_qq_2").toString();
                    nickName = res.get("nickname").toString();
                    //QQ
                    bindingQq(App.getLoginBean().getUserId(), headImg, nickName, openId,null);
                } else {
                    openId = res.get("id").toString();
                    headImg = res.get("avatar_hd").toString();
                    nickName = res.get("name").toString();
                    //微博
                    bindingBlog(App.getLoginBean().getUserId(), headImg, nickName, openId,null);
                }
            }

            @Override
            public void onError(String platform, int action, Throwable t) {


            }

            @Override
            public void onCancel(String form, int action) {

            }
        });
    }

    /**
     * 三方绑定登陆授权
     */
    public void getBindingOpenPlatform(LoginBean loginBean, String openId, String openPlatform) {

        // Unlike the other requests here, this one puts the login token into the map, so the
        // signature covers the token too.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", loginBean.getUserId());
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        map.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getBindingOpenPlatformParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectionBean>>() {
                    @Override
                    public void onNext(ResponseData<CollectionBean> iLoad) {
                        // The server message is shown as a toast on every reply. Only a successful
                        // reply adds the fixed success toast and calls bindingSucceed, so on
                        // failure the user sees only the server's message.
                        ToastMaster.toast(iLoad.getMsg());
                        if (iLoad.isSuccess()) {
                            ToastMaster.toast("绑定成功");
                            getView().bindingSucceed(iLoad);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询账户绑定信息
     */
    public void getPayAccountBinding(String userId) {
        // Signed with userId as the only added field. The reply reaches
        // getPayAccountBindingSuccess whether or not the server reports success.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryAccountbindPwd(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBindingBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBindingBean> iLoad) {
                        getView().getPayAccountBindingSuccess(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询账户余额
     */
    public void getPayAccount(String userId) {
        // The request is built like getPayAccountBinding, but failures get their own handling
        // below.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> iLoad) {
                        getView().getPayAccountSuccess(iLoad);
                    }

                    // Replaces the default error path: an attached view receives onError(null),
                    // without the error details. The attachment check avoids calling getView after
                    // the view has gone.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 注销用户
     */
    public void logOffUser(String userId,String password,String signatureCode) {
        // signatureCode travels under the key societytype, and the password is part of the signed
        // map.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("password",password);
        map.put("societytype",signatureCode);
        String sign = SignUtil.generateSignature(map);
        map.put("sign",sign);
        Subscription subscription = mApiWrapper.logOffUser(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().logOffUserResult(iLoad);
                    }

                    // Any failure is reported with a fixed message instead of the server's error.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().presenterFail("注销失败");
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取支付宝授权登录信息
     */
    public void getAlipayAuthInfo(){
        // Carries nothing beyond the base parameters and their signature.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getAlipayAuthInfo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayAuthInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<AlipayAuthInfoBean> iLoad) {
                        getView().getAlipayAuthInfoResult(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 支付宝授权登录
     */
    public void alipayAuthLogin(final Activity activity, final String authInfo){
        // Wraps the blocking authV2 call in an Observable. subscribeOn runs it on an I/O thread,
        // and observeOn brings the result back to the main thread, where the view methods are
        // called.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                AuthTask authTask = new AuthTask(activity);
                Map<String ,String> result = authTask.authV2(authInfo,true);
                // Emits exactly one result map, then completes.
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> data) {
                        // AuthResult parses the raw map. The open id is stored before the status
                        // check, so a cancelled or failed attempt still replaces any earlier
                        // value.
                        AuthResult authResult = new AuthResult(data, true);
                        String resultStatus = authResult.getResultStatus();

                        setAlipayOpenId(authResult.getAlipayOpenId());
                        // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // 调后台接口
                            getAlipayUserInfo(authResult.getAuthCode());
                        } else {
                            // 6001 为取消授权，其他状态值则为授权失败
                            if(TextUtils.equals(resultStatus, "6001")){
                                getView().presenterFail("取消了授权");
                            }else {
                                getView().presenterFail("授权失败");
                            }
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 支付宝AuthCode获取支付宝用户信息
     * @param authCode
     */
    public void getAlipayUserInfo(String authCode){
        // Exchanges the auth code for user info through the server. alipayAuthLogin calls it only
        // after a successful authorization, but it can also be called directly with any code.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("authCode", authCode);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getAlipayUserInfo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayUserInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<AlipayUserInfoBean> iLoad) {
                        getView().getAlipayUserInfoResult(iLoad);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Returns the open id from the most recent Alipay SDK result, or null if alipayAuthLogin has
     * not yet delivered one.
     */
    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public void setAlipayOpenId(String alipayOpenId) {
        this.alipayOpenId = alipayOpenId;
    }
}
