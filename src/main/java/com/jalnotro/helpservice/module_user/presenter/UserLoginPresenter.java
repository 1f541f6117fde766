/*
 * Drives the login screen: each public method builds a signed parameter map and sends it through
 * mApiWrapper, or runs a third-party authorization, then hands the result to a matching
 * UserLoginView callback. Every server call starts from RequestMapUtil.getNotSignMap(), adds its
 * parameters, adds sign last, subscribes with newMySubscriber and the view, and registers the
 * subscription with mCompositeSubscription. Two flows chain calls here: openPlatform runs a
 * ShareSDK login and then getUserByThirdAuth, and alipayAuthLogin runs the Alipay AuthTask off the
 * main thread and on success calls getAlipayUserInfo. No fields of its own are kept; only the
 * inherited mApiWrapper, mCompositeSubscription and view are shared.
 */
package com.jalnotro.helpservice.module_user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.alipay.sdk.app.AuthTask;
import com.mob.wrappers.ShareSDKWrapper;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.wallet.AlipayAuthInfoBean;
import com.jalnotro.helpservice.bean.wallet.AlipayUserInfoBean;
import com.jalnotro.helpservice.bean.wallet.AuthResult;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_leisureuser.bean.LeisureGetUserByAccountBean;
import com.jalnotro.helpservice.module_user.bean.ImgCodeBean;
import com.jalnotro.helpservice.module_user.imp.UserLoginView;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.SystemUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All methods are void: results reach the screen only through the UserLoginView methods called in
 * each onNext, so code that needs a response must live in the view, not after the call.
 */
public class UserLoginPresenter extends BasePresenter<UserLoginView> {

    /**
     * The App is passed straight to BasePresenter; this class adds nothing of its own to
     * construction.
     */
    public UserLoginPresenter(App mApp) {
        super(mApp);
    }

    /**
     * 配置登录用户的账号后点击登录按钮【手机号密码登录】
     * @param loginUserAccount  用户英文、手机号或用户ID
     * @param loginDeviceNo     当前设备的唯一标识码，用于推送
     * @param loginPassword     用户登录密码【提交前编码】
     * @param loginLat          当前用户位置的纬度坐标
     * @param loginLon          当前用户位置的经度坐标
     */
    public void subLogin(String loginUserAccount, String loginDeviceNo, String loginPassword, String loginLat, String loginLon){
        // Each optional field is added only when it is neither null nor empty, so blank input is
        // left out rather than sent as an empty value; for example, loginLat "" and loginLon null
        // send no location keys at all.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(loginUserAccount != null && !"".equals(loginUserAccount)){
            requestMap.put("account", loginUserAccount);
        }
        if(loginDeviceNo != null && !"".equals(loginDeviceNo)){
            requestMap.put("deviceNo", loginDeviceNo);
        }
        if(loginPassword != null && !"".equals(loginPassword)){
            // The password goes through DESUtil.base64EncodeToString before it enters the map, so
            // the raw text is never put; an empty password adds no password key instead of an
            // encoded empty string.
            requestMap.put("password", DESUtil.base64EncodeToString(loginPassword));
        }
        if(loginLat != null && !"".equals(loginLat)){
            requestMap.put("lat", loginLat);
        }
        if(loginLon != null && !"".equals(loginLon)){
            requestMap.put("lon", loginLon);
        }
        // The signature is computed from the map as it stands at this moment, so every parameter
        // must be put before this line; anything added afterwards would not be reflected in the
        // sign value. The same ordering holds in every request method below.
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The response goes to loginAccountSuccess, the same view callback the loginBy methods
        // use, so the view cannot tell from the callback alone which login path produced it. The
        // subscription is then added to mCompositeSubscription together with the presenter's other
        // requests.
        Subscription mSubscription = this.mApiWrapper.subLogin(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().loginAccountSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 根据第三方授权平台打开授权插件
     * @param URLValue                      第三方授权平台的URL值
     * @param SOCIETYTYPE                   用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     */
    public void openPlatform(final String URLValue, final String SOCIETYTYPE){
        // The platform is looked up by the name passed as URLValue; if it still holds a valid
        // authorization, removeAccount(true) clears it first so the following login does not start
        // from the stored authorization.
        Platform weChat = ShareSDK.getPlatform(URLValue);
        if (weChat.isAuthValid()) {
            weChat.removeAccount(true);
        }
        // ShareSDKWrapper.login reports back asynchronously through the callbacks below; only
        // onComplete leads to a server request, and it receives the platform's raw result map,
        // whose keys differ from platform to platform.
        ShareSDKWrapper.login(URLValue,new ShareSDKWrapper.CallbackWrapper() {
            @Override
            public void onComplete(String platform, int action, HashMap<String, Object> result) {
                Iterator<Map.Entry<String, Object>> ite = result.entrySet().iterator();
                while (ite.hasNext()) {
                    Map.Entry<String, Object> entry = ite.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();
                }
                //根据openId查询可登录的用户
                String openId = "";
                String profile_image_url = "";
                String screen_name = "";
                //微信
                if("1".equals(SOCIETYTYPE)){
                    // For WeChat ("1") openid, headimgurl and nickname are read straight from the
                    // result map; if any of these keys is absent, get returns null and toString
                    // throws inside the callback, so no lookup is made.
                    openId = result.get("openid").toString();
                    profile_image_url = result.get("headimgurl").toString();
                    screen_name = result.get("nickname").toString();
                }
                //QQ
                else if("3".equals(SOCIETYTYPE)){
                    // For QQ ("3") the id comes from ShareSDKWrapper.getUserID for the same
                    // platform name rather than from the result map; only the picture and nickname
                    // are read from the map.
                    openId = ShareSDKWrapper.getUserID(URLValue);
                    profile_image_url = result.get("figureurl_qq_2").toString();
                    screen_name = result.get("nickname").toString();
                }
                else if("4".equals(SOCIETYTYPE)){
                    // Type "4" reads id, avatar_hd and name; type "2" and any other value match no
                    // branch, so openId stays the empty string.
                    openId = result.get("id").toString();
                    profile_image_url = result.get("avatar_hd").toString();
                    screen_name = result.get("name").toString();
                }

                String deviceNo = SystemUtil.getUniquePsuedoID();
                // The lookup passes the literal "1" as societytype and SOCIETYTYPE as
                // openPlatform, with unionCode null. Because getUserByThirdAuth drops null or
                // empty values, an empty openId (type "2") produces a request with neither an
                // openId key nor a unionCode key.
                getUserByThirdAuth(openId, "1", SOCIETYTYPE, null);
            }

            @Override
            public void onError(String platform, int action, Throwable error) {
                // Failure and cancellation end the same way: the view is only told the operation
                // completed, with no message and no server request.
                getView().onCompleted();
            }

            @Override
            public void onCancel(String platform, int action) {
                getView().onCompleted();
            }
        });
    }

    /**
     * 点击第三方QQ、微信或微博登录按钮
     * @param openId        用户在第三方登录成功后返回的对应用户ID/UID
     * @param openPlatform  第三方登录平台的URL字段信息
     * @param deviceNo      当前设备的唯一标识码，用于推送
     * @param screen_name   授权后返回的昵称
     * @param profile_image_url 授权后返回的用户头像URL
     */
    public void thirdauthLogin(final String openId, final String openPlatform, String deviceNo, final String screen_name, final String profile_image_url){
        // The three parameters are put without the null or empty checks the lookup methods use, so
        // the request carries whatever values the caller passes.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("openId", openId);
        requestMap.put("deviceNo", deviceNo);
        requestMap.put("openPlatform", openPlatform);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // This posts to thirdauthLogin on mApiWrapper, a different endpoint from the
        // getUserByThirdAuth lookup that openPlatform calls.
        Subscription mSubscription = this.mApiWrapper.thirdauthLogin(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>()
                {
                    // openId, openPlatform, screen_name and profile_image_url are captured as
                    // finals and handed back with the response, so the view gets the third-party
                    // profile data alongside the server's answer; deviceNo is sent but not passed
                    // back.
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().thirdauthLogin(data, openId, openPlatform, screen_name, profile_image_url);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 在APP注册推送服务后，配置用户的登录配置
     * @param alias     自定义设备别名
     * @param regid     极光推送的注册ID
     * @param tag       自定义设备标签
     * @param userId    登录用户ID
     */
    public void jpushRegister(String alias, String regid, String tag, String userId){
        // alias, regId, tag and userId are all put unchecked, so the caller is responsible for
        // supplying them; the key is regId while the parameter is named regid.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("alias", alias);
        requestMap.put("regId", regid);
        requestMap.put("tag", tag);
        requestMap.put("userId", userId);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The view receives the untyped ResponseData; the presenter does not look at its contents.
        Subscription mSubscription = this.mApiWrapper.jpushRegister(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>()
                {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().jpushRegister(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 获取IM的Token信息
     * @param mode      获取模式
     * @param userId    登录成功后返回的用户ID
     */
    public void getToken(String mode, final String userId){
        // mode and userId are put unchecked; the presenter does not read the token from the
        // response and leaves that to the view's getToken.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("mode", mode);
        requestMap.put("userId", userId);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription mSubscription = this.mApiWrapper.getToken(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>()
                {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getToken(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 账号登录时验证图形验证码
     * 将用户输入的验证码和账号传入后台接口进行验证
     * @param imgCode 用户输入的图形验证码
     * @param account 用户输入的登录账号
     */
    public void validateLoginImgCode(String imgCode, String account){
        // Only null is filtered here, not empty text, so an empty imgCode or account is still sent
        // as an empty value; the login methods, by contrast, drop empty fields.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(imgCode != null) {
            requestMap.put("imgCode", imgCode);
        }
        if(account != null) {
            requestMap.put("account", account);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The ImgCodeBean response goes straight to the view; the presenter does not check whether
        // the code was accepted.
        Subscription mSubscription = this.mApiWrapper.validateLoginImgCode(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ImgCodeBean>>()
                {
                    @Override
                    public void onNext(ResponseData<ImgCodeBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().validateLoginImgCode(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 获取支付宝授权所需信息
     */
    public void getAlipayAuthInfo(){
        // Takes no arguments, so the signed map holds only what getNotSignMap supplies plus sign.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // Authorization is not started here: the AlipayAuthInfoBean goes to the view, and
        // alipayAuthLogin takes the authorization string as a parameter, so the view links the two
        // steps.
        Subscription mSubscription = this.mApiWrapper.getAlipayAuthInfo(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayAuthInfoBean>>()
                {
                    @Override
                    public void onNext(ResponseData<AlipayAuthInfoBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().getAlipayAuthInfoResult(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 此方法中执行支付宝的auth_user的授权
     * @param mActivity                     表示当前Activity界面
     * @param stringAuthInfo                支付宝授权所需信息
     */
    public void alipayAuthLogin(final Activity mActivity, final String stringAuthInfo){
        // The Alipay authorization is wrapped in an Observable so it runs on Schedulers.io() and
        // its result is delivered on the Android main thread, where onNext can update the view.
        Subscription mSubscription = Observable.create(new Observable.OnSubscribe<Map<String,String>>() {

            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                // authV2 does not return until the authorization finishes, which is why this body
                // must stay on the io scheduler rather than the main thread; the AuthTask is bound
                // to the Activity passed in.
                AuthTask authTask = new AuthTask(mActivity);
                Map<String, String> result = authTask.authV2(stringAuthInfo, true);
                // Exactly one result map is emitted and then the stream completes, so onNext below
                // runs once per call.
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(newMySubscriber(new SimpleMyCallBack<Map<String,String>>() {
            @Override
            public void onNext(Map<String, String> stringStringMap) {
                // AuthResult is built from the raw map returned by authV2 and exposes the status,
                // result code and auth code read below.
                AuthResult authResult = new AuthResult(stringStringMap, true);
                // The outcome depends on the status together with the result code: "9000" with
                // code "200" chains straight into getAlipayUserInfo with the auth code, without
                // passing through the view; "9000" with any other code counts as a failure; and
                // "6001" gives the cancellation message.
                String resultStatus = authResult.getResultStatus();
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    //在支付宝授权成功后，调用支付宝获取个人信息接口
                    getAlipayUserInfo(authResult.getAuthCode());
                } else {
                    // 其他状态值则为授权失败
                    if(TextUtils.equals(resultStatus, "6001")){
                        // Status "6001" shows "取消了授权" (authorization cancelled) through
                        // presenterFail instead of the generic failure text.
                        getView().presenterFail("取消了授权");
                    }else{
                        // Every other combination, including an empty or absent status, reports
                        // "授权失败" (authorization failed).
                        getView().presenterFail("授权失败");
                    }
                }
            }
        }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 在支付宝授权成功后，调用支付宝获取个人信息接口
     * @param authCode                  支付宝授权码
     */
    public void getAlipayUserInfo(String authCode){
        // authCode is put unchecked; besides being chained from alipayAuthLogin, this method is
        // public and can be called with a code obtained elsewhere.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("authCode", authCode);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The AlipayUserInfoBean response is handed to getAlipayUserInfoResult without inspection.
        Subscription mSubscription = this.mApiWrapper.getAlipayUserInfo(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayUserInfoBean>>()
                {
                    @Override
                    public void onNext(ResponseData<AlipayUserInfoBean> data) {
                        getView().getAlipayUserInfoResult(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 查询可登录的关联用户
     * @param account               用户登录账号
     * @param SOCIETYTYPE           用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     */
    public void getUserByAccount(String account, String SOCIETYTYPE){
        // The login type is sent under the lowercase key societytype; both fields are optional,
        // and a call with both empty sends only sign and whatever getNotSignMap supplies.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(account != null && !"".equals(account)) {
            requestMap.put("account", account);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // This lookup expects a single LeisureGetUserByAccountBean in ResponseData, whereas the
        // mobile and email lookups expect a ResponseListData of the same bean.
        Subscription mSubscription = this.mApiWrapper.getUserByAccount(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LeisureGetUserByAccountBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LeisureGetUserByAccountBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().getUserByAccountResult(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 根据用户输入的手机号，查询有无可登录账号
     * @param countryCode   国际地区代码
     * @param mobile        用户输入的手机号
     * @param SOCIETYTYPE   用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     */
    public void getUserByMobile(String countryCode, String mobile, String SOCIETYTYPE){
        // All three fields are optional; for example countryCode "" with a mobile and SOCIETYTYPE
        // "3" sends only mobile, societytype and sign on top of the base map.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(countryCode != null && !"".equals(countryCode)) {
            requestMap.put("countryCode", countryCode);
        }
        if(mobile != null && !"".equals(mobile)) {
            requestMap.put("mobile", mobile);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The result is a ResponseListData, so the view receives a list of matches rather than one
        // bean.
        Subscription mSubscription = this.mApiWrapper.getUserByMobile(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LeisureGetUserByAccountBean>>()
                {
                    @Override
                    public void onNext(ResponseListData<LeisureGetUserByAccountBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().getUserByMobileResult(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 根据用户输入的邮箱，查询有无可登录账号
     * @param email         用户输入的邮箱
     * @param SOCIETYTYPE   用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     */
    public void getUserByEmail(String email, String SOCIETYTYPE){
        // Same optional handling as the mobile lookup, with email as the only account field.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(email != null && !"".equals(email)) {
            requestMap.put("email", email);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // Returns a ResponseListData, like getUserByMobile, passed whole to getUserByEmailResult.
        Subscription mSubscription = this.mApiWrapper.getUserByEmail(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LeisureGetUserByAccountBean>>()
                {
                    @Override
                    public void onNext(ResponseListData<LeisureGetUserByAccountBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().getUserByEmailResult(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 根据第三方平台用户id，查询有无可登录账号
     * @param openId            第三方平台用户id
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     * @param openPlatform      第三方登录平台的URL字段信息
     * @param unionCode         授权登录时带回来的unionCode值
     */
    public void getUserByThirdAuth(String openId, String SOCIETYTYPE, String openPlatform, String unionCode){
        // Each of the four fields is sent only when non-empty; for the call made from
        // openPlatform, unionCode is null and so never sent, and openPlatform carries the caller's
        // type code.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(openId != null && !"".equals(openId)) {
            requestMap.put("openId", openId);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        if(openPlatform != null && !"".equals(openPlatform)) {
            requestMap.put("openPlatform", openPlatform);
        }
        if(unionCode != null && !"".equals(unionCode)) {
            requestMap.put("unionCode", unionCode);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The ResponseData with one LeisureGetUserByAccountBean goes to getUserByThirdAuthResult
        // unchecked.
        Subscription mSubscription = this.mApiWrapper.getUserByThirdAuth(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LeisureGetUserByAccountBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LeisureGetUserByAccountBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().getUserByThirdAuthResult(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 账号密码登录
     * @param loginUserAccount  用户英文账号、手机号、邮箱账号或用户ID
     * @param loginDeviceNo     当前设备的唯一标识码，用于推送
     * @param loginPassword     密码登录模式密码，
     * @param loginLat          当前用户位置的纬度坐标
     * @param loginLon          当前用户位置的经度坐标
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     */
    public void loginByAccountPassword(String loginUserAccount, String loginDeviceNo, String loginPassword, String loginLat, String loginLon, String SOCIETYTYPE){
        // Builds the same fields as subLogin plus an optional societytype, then posts to a
        // different endpoint, byAccountPassword.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(loginUserAccount != null && !"".equals(loginUserAccount)){
            requestMap.put("account", loginUserAccount);
        }
        if(loginDeviceNo != null && !"".equals(loginDeviceNo)){
            requestMap.put("deviceNo", loginDeviceNo);
        }
        if(loginPassword != null && !"".equals(loginPassword)){
            // As in subLogin, only the encoded password is sent, and an empty one leaves the key
            // out.
            requestMap.put("password", DESUtil.base64EncodeToString(loginPassword));
        }
        if(loginLat != null && !"".equals(loginLat)){
            requestMap.put("lat", loginLat);
        }
        if(loginLon != null && !"".equals(loginLon)){
            requestMap.put("lon", loginLon);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The response is typed as LoginBean and routed to loginAccountSuccess like the other
        // login methods, but failure handling differs, as below.
        Subscription mSubscription = this.mApiWrapper.byAccountPassword(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().loginAccountSuccess(data);
                    }

                    // This is the only request here that overrides onError: the HttpExceptionBean
                    // is not forwarded, the view's onError receives null, and nothing is called
                    // once the view has detached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 账号验证码登录
     * @param loginUserAccount  用户英文账号、手机号、邮箱账号或用户ID
     * @param loginDeviceNo     当前设备的唯一标识码，用于推送
     * @param loginVerifyCode   验证码登录模式的验证码
     * @param loginLat          当前用户位置的纬度坐标
     * @param loginLon          当前用户位置的经度坐标
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     * @param countryCode       国际地区代码【登录类型为手机号验证码时】
     * @param loginAccountEmail 用户登录邮箱【登录类型为邮箱验证码时】
     * @param loginAccountMobile 用户登录手机号【登录类型为手机号验证码时】
     */
    public void loginByAccountVerifyCode(String loginUserAccount, String loginDeviceNo, String loginVerifyCode, String loginLat, String loginLon, String SOCIETYTYPE, String countryCode, String loginAccountEmail, String loginAccountMobile){
        // All nine parameters are optional and independent: nothing stops both email and mobile
        // from being sent, so the caller decides which login type the request represents. For
        // example, a mobile login with countryCode "86", a mobile and a verify code but an empty
        // email sends countryCode, mobile and verifyCode, and no email key. The verify code is
        // sent as entered, unlike passwords.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(loginUserAccount != null && !"".equals(loginUserAccount)){
            requestMap.put("account", loginUserAccount);
        }
        if(loginDeviceNo != null && !"".equals(loginDeviceNo)){
            requestMap.put("deviceNo", loginDeviceNo);
        }
        if(loginVerifyCode != null && !"".equals(loginVerifyCode)){
            requestMap.put("verifyCode", loginVerifyCode);
        }
        if(loginLat != null && !"".equals(loginLat)){
            requestMap.put("lat", loginLat);
        }
        if(loginLon != null && !"".equals(loginLon)){
            requestMap.put("lon", loginLon);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        if(countryCode != null && !"".equals(countryCode)) {
            requestMap.put("countryCode", countryCode);
        }
        if(loginAccountEmail != null && !"".equals(loginAccountEmail)) {
            requestMap.put("email", loginAccountEmail);
        }
        if(loginAccountMobile != null && !"".equals(loginAccountMobile)) {
            requestMap.put("mobile", loginAccountMobile);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // Success goes to the shared loginAccountSuccess callback; errors follow whatever
        // newMySubscriber does, since onError is not overridden here.
        Subscription mSubscription = this.mApiWrapper.byAccountVerifyCode(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().loginAccountSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 手机号密码登录
     * @param loginUserAccount  用户英文账号、手机号、邮箱账号或用户ID
     * @param loginDeviceNo     当前设备的唯一标识码，用于推送
     * @param loginPassword     手机号密码登录模式密码，
     * @param loginLat          当前用户位置的纬度坐标
     * @param loginLon          当前用户位置的经度坐标
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     * @param countryCode       国际地区代码
     * @param loginAccountMobile 用户登录手机号【登录类型为手机号密码登录时】
     */
    public void loginByMobilePassword(String loginUserAccount, String loginDeviceNo, String loginPassword, String loginLat, String loginLon, String SOCIETYTYPE, String countryCode, String loginAccountMobile){
        // Same as loginByAccountPassword with countryCode and mobile added, sent to
        // byMobilePassword.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(loginUserAccount != null && !"".equals(loginUserAccount)){
            requestMap.put("account", loginUserAccount);
        }
        if(loginDeviceNo != null && !"".equals(loginDeviceNo)){
            requestMap.put("deviceNo", loginDeviceNo);
        }
        if(loginPassword != null && !"".equals(loginPassword)){
            // The password is encoded exactly as in the other password logins before it is put.
            requestMap.put("password", DESUtil.base64EncodeToString(loginPassword));
        }
        if(loginLat != null && !"".equals(loginLat)){
            requestMap.put("lat", loginLat);
        }
        if(loginLon != null && !"".equals(loginLon)){
            requestMap.put("lon", loginLon);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        if(countryCode != null && !"".equals(countryCode)) {
            requestMap.put("countryCode", countryCode);
        }
        if(loginAccountMobile != null && !"".equals(loginAccountMobile)) {
            requestMap.put("mobile", loginAccountMobile);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription mSubscription = this.mApiWrapper.byMobilePassword(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().loginAccountSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 手机号验证码登录
     * @param loginUserAccount  用户英文账号、手机号、邮箱账号或用户ID
     * @param loginDeviceNo     当前设备的唯一标识码，用于推送
     * @param loginVerifyCode   验证码登录模式的验证码
     * @param loginLat          当前用户位置的纬度坐标
     * @param loginLon          当前用户位置的经度坐标
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     * @param countryCode       国际地区代码【登录类型为手机号验证码时】
     * @param loginAccountMobile 用户登录手机号【登录类型为手机号验证码时】
     */
    public void loginByMobileVerifyCode(String loginUserAccount, String loginDeviceNo, String loginVerifyCode, String loginLat, String loginLon, String SOCIETYTYPE, String countryCode, String loginAccountMobile){
        // Mirrors loginByMobilePassword with a plain verifyCode in place of the encoded password,
        // posted to byMobileVerifyCode.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(loginUserAccount != null && !"".equals(loginUserAccount)){
            requestMap.put("account", loginUserAccount);
        }
        if(loginDeviceNo != null && !"".equals(loginDeviceNo)){
            requestMap.put("deviceNo", loginDeviceNo);
        }
        if(loginVerifyCode != null && !"".equals(loginVerifyCode)){
            requestMap.put("verifyCode", loginVerifyCode);
        }
        if(loginLat != null && !"".equals(loginLat)){
            requestMap.put("lat", loginLat);
        }
        if(loginLon != null && !"".equals(loginLon)){
            requestMap.put("lon", loginLon);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        if(countryCode != null && !"".equals(countryCode)) {
            requestMap.put("countryCode", countryCode);
        }
        if(loginAccountMobile != null && !"".equals(loginAccountMobile)) {
            requestMap.put("mobile", loginAccountMobile);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The verify code and the mobile fields go out unencoded; only the password-based methods
        // encode anything.
        Subscription mSubscription = this.mApiWrapper.byMobileVerifyCode(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().loginAccountSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 邮箱密码登录
     * @param loginUserAccount  用户英文账号、手机号、邮箱账号或用户ID
     * @param loginDeviceNo     当前设备的唯一标识码，用于推送
     * @param loginAccountEmail 用户登录邮箱
     * @param loginLat          当前用户位置的纬度坐标
     * @param loginLon          当前用户位置的经度坐标
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     * @param loginPassword     邮箱密码登录模式密码
     */
    public void loginByEmailPassword(String loginUserAccount, String loginDeviceNo, String loginAccountEmail, String loginLat, String loginLon, String SOCIETYTYPE, String loginPassword){
        // The parameter order differs from the other password logins: the email comes third and
        // the password last, so callers must not reuse another method's argument order.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(loginUserAccount != null && !"".equals(loginUserAccount)){
            requestMap.put("account", loginUserAccount);
        }
        if(loginDeviceNo != null && !"".equals(loginDeviceNo)){
            requestMap.put("deviceNo", loginDeviceNo);
        }
        if(loginAccountEmail != null && !"".equals(loginAccountEmail)){
            requestMap.put("email", loginAccountEmail);
        }
        if(loginLat != null && !"".equals(loginLat)){
            requestMap.put("lat", loginLat);
        }
        if(loginLon != null && !"".equals(loginLon)){
            requestMap.put("lon", loginLon);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        if(loginPassword != null && !"".equals(loginPassword)) {
            // The password is encoded before being put, and left out when empty.
            requestMap.put("password", DESUtil.base64EncodeToString(loginPassword));
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // Goes to byEmailPassword; like every login method except loginByAccountPassword, request
        // errors are left to newMySubscriber's default handling.
        Subscription mSubscription = this.mApiWrapper.byEmailPassword(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>()
                {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().loginAccountSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 邮箱验证码登录
     * @param loginUserAccount  用户英文账号、手机号、邮箱账号或用户ID
     * @param loginDeviceNo     当前设备的唯一标识码，用于推送
     * @param loginAccountEmail 用户登录邮箱
     * @param loginLat          当前用户位置的纬度坐标
     * @param loginLon          当前用户位置的经度坐标
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     * @param loginVerifyCode   验证码登录模式的验证码
     */
    public void loginByEmailVerifyCode(String loginUserAccount, String loginDeviceNo, String loginAccountEmail, String loginLat, String loginLon, String SOCIETYTYPE, String loginVerifyCode){
        // Email counterpart of loginByMobileVerifyCode: email third, verifyCode last, no
        // countryCode or mobile, posted to byEmailVerifyCode.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        if(loginUserAccount != null && !"".equals(loginUserAccount)){
            requestMap.put("account", loginUserAccount);
        }
        if(loginDeviceNo != null && !"".equals(loginDeviceNo)){
            requestMap.put("deviceNo", loginDeviceNo);
        }
        if(loginAccountEmail != null && !"".equals(loginAccountEmail)){
            requestMap.put("email", loginAccountEmail);
        }
        if(loginLat != null && !"".equals(loginLat)){
            requestMap.put("lat", loginLat);
        }
        if(loginLon != null && !"".equals(loginLon)){
            requestMap.put("lon", loginLon);
        }
        if(SOCIETYTYPE != null && !"".equals(SOCIETYTYPE)) {
            requestMap.put("societytype", SOCIETYTYPE);
        }
        if(loginVerifyCode != null && !"".equals(loginVerifyCode)) {
            requestMap.put("verifyCode", loginVerifyCode);
        }
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // Success is routed to loginAccountSuccess, so the view handles all six login modes and
        // subLogin through one callback.
        Subscription mSubscription = this.mApiWrapper.byEmailVerifyCode(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
                    @Override
                    public void onNext(ResponseData<LoginBean> data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().loginAccountSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 发送手机号验证码
     * @param countryCode       国际地区代码
     * @param mobile            用户输入的手机号
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     */
    public void sendMobileVerifyCode(String countryCode, String mobile, String SOCIETYTYPE){
        // countryCode, mobile and societytype are put without checks, unlike getUserByMobile, so
        // empty values are sent as empty rather than dropped.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("countryCode", countryCode);
        requestMap.put("mobile", mobile);
        requestMap.put("societytype", SOCIETYTYPE);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The untyped ResponseData reaches sendMobileVerifyCodeSuccess; the presenter keeps no
        // record that a code was sent, so repeated calls each send a new request.
        Subscription mSubscription = this.mApiWrapper.sendMobileVerifyCode(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>()
                {
                    @Override
                    public void onNext(ResponseData data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().sendMobileVerifyCodeSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }

    /**
     * 发送邮箱验证码
     * @param email             用户输入的邮箱
     * @param SOCIETYTYPE       用户注册或登录类型：1 微信，2 微博，3 QQ，4 阿里巴巴
     */
    public void sendEmailVerifyCode(String email, String SOCIETYTYPE){
        // email and societytype are put without checks, so an empty email still produces a
        // request.
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("email", email);
        requestMap.put("societytype", SOCIETYTYPE);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        // The untyped ResponseData goes to sendEmailVerifyCodeSuccess without inspection.
        Subscription mSubscription = this.mApiWrapper.sendEmailVerifyCode(requestMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>()
                {
                    @Override
                    public void onNext(ResponseData data) {
                        //当网络请求成功结束后会触发此方法，并将响应体bean对象返回给方法
                        //View的方法
                        getView().sendEmailVerifyCodeSuccess(data);
                    }
                }, getView()));
        //将订阅加入组合订阅
        mCompositeSubscription.add(mSubscription);
    }


}
