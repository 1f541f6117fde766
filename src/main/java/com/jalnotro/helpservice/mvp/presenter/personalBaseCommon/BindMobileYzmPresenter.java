/*
 * Drives the mobile verification-code flows for registering, binding and logging in, plus
 * third-party account binding, push registration and token retrieval. Every method builds its
 * request from RequestMapUtil.getNotSignMap, adds its fields, signs the map with SignUtil and
 * appends the result as "sign". It then subscribes to the matching mApiWrapper call and adds the
 * subscription to mCompositeSubscription. Several requests share one view callback. Four send-code
 * requests report through getRegisterSendVerifyCodeSuccess, and four login or binding requests
 * report through loginByVerifyCodeSuccess, so the view cannot tell them apart from the callback
 * alone. The class keeps no fields of its own, so each call stands alone.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IBindMobileYzmView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class BindMobileYzmPresenter extends BasePresenter<IBindMobileYzmView> {


    public BindMobileYzmPresenter(App mApp) {
        super(mApp);
    }

    /**
     * countryCode is optional: when it is null or "", the key is left out. For example,
     * countryCode "" with mobile and verifyCode set sends those two fields, the base entries and
     * "sign". mobile and verifyCode are always put, even when null.
     */
    public void getRegisterValidVerifyCode(String countryCode, String mobile, String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        String generateSignature = SignUtil.generateSignature(map);
        // Signing must follow the last field put into the map. The "sign" entry itself is never
        // part of the signed input.
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.getRegisterValidVerifyCode(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        // The view is fetched when the reply arrives, whereas
                                        // newMySubscriber received the view fetched at subscribe
                                        // time.
                                        getView().getRegisterValidVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        // Keeping the subscription in the composite lets an unsubscribe of the composite cancel
        // this request before it answers.
        mCompositeSubscription.add(subscription);
    }
    /**
     * Uses the same fields and the same countryCode rule as getRegisterValidVerifyCode. It differs
     * only in calling mApiWrapper.validVerifyCode and reporting to getVlidVerifyCodeSuccess.
     */
    public void getVlidVerifyCode( String countryCode, String mobile, String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.validVerifyCode(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getVlidVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends mobile plus the optional countryCode. The reply goes to
     * getRegisterSendVerifyCodeSuccess, the callback three other send methods also use.
     */
    public void getRegisterSendVerifyCode( String countryCode, String mobile) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.getRegisterSendVerifyCode(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getRegisterSendVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Reports through getRegisterSendVerifyCodeSuccess, as sendVerifyCodeToCurrMobile and
     * thirdauthSendVerifyCode do. The view cannot tell from the callback which send request
     * answered.
     */
    public void bindingSendVerifyCode(String countryCode, String mobile) {
        // Builds exactly the same map as getRegisterSendVerifyCode; only the endpoint differs.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.bindingSendVerifyCode(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getRegisterSendVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Uses its own view callback, unlike bindingSendVerifyCode, which shares the register one.
     */
    public void getBindingMobileVerifyCode( String countryCode, String mobile) {
        // Uses the same fields as bindingSendVerifyCode: an optional countryCode and an unchecked
        // mobile.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.getBindingMobileVerifyCode(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getBindingMobileVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends the mobile, the optional countryCode and verifyCode together with the current user's
     * id. The untyped reply goes to bindingMobileSuccess.
     */
    public void bindingMobile( String countryCode, String mobile, String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        // userId is read from the current login bean at call time rather than passed in. If
        // getLoginBean returns null, a NullPointerException is thrown here and the request is
        // never sent.
        map.put("userId", App.getLoginBean().getUserId());
        map.put("verifyCode", verifyCode);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.bindingMobile(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().bindingMobileSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * userId is the only caller field and it is optional. With null or "", the request carries
     * just the base entries and "sign".
     */
    public void sendVerifyCodeToCurrMobile( String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != userId && !"".equals(userId)) {
            map.put("userId", userId);
        }
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.sendVerifyCodeToCurrMobile(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getRegisterSendVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds the same map as getRegisterSendVerifyCode, sends it through
     * mApiWrapper.thirdauthSendVerifyCode and reports through the shared send callback.
     */
    public void thirdauthSendVerifyCode( String countryCode, String mobile) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.thirdauthSendVerifyCode(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getRegisterSendVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Each of the six values is included only when it is non-null and non-empty, so missing values
     * are dropped from both the request and its signature. For example, with lat and lon empty,
     * the signed map holds countryCode, mobile, deviceNo, verifyCode and the base entries.
     */
    public void loginByVerifyCode( String countryCode, String mobile, String deviceNo,String lat,String lon, String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        if (null != mobile && !"".equals(mobile)) {
            map.put("mobile", mobile);
        }
        if (null != deviceNo && !"".equals(deviceNo)) {
            map.put("deviceNo", deviceNo);
        }
        if (null != lat && !"".equals(lat)) {
            map.put("lat", lat);
        }
        if (null != lon && !"".equals(lon)) {
            map.put("lon", lon);
        }
        if (null != verifyCode && !"".equals(verifyCode)) {
            map.put("verifyCode", verifyCode);
        }
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.loginByVerifyCode(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<LoginBean>>() {
                                    @Override
                                    public void onNext(ResponseData<LoginBean> personalBean) {
                                        // The typed LoginBean reply goes to
                                        // loginByVerifyCodeSuccess, which the three
                                        // thirdauthBinding methods also call.
                                        getView().loginByVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Unlike the other methods here that take countryCode, this one puts all six fields without
     * checks, countryCode included, so empty or null values are signed and sent as given.
     */
    public void thirdauthBindingQQ( String openId, String countryCode,String headImg, String mobile, String nickName, String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("headImg", headImg);
        map.put("mobile", mobile);
        map.put("nickName", nickName);
        map.put("verifyCode", verifyCode);
        map.put("countryCode", countryCode);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.thirdauthBindingQQ(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<LoginBean>>() {
                                    @Override
                                    public void onNext(ResponseData<LoginBean> personalBean) {
                                        getView().loginByVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Uses the same fields as thirdauthBindingQQ. Only the endpoint,
     * mApiWrapper.thirdauthBindingWeixin, differs, and the reply also goes to
     * loginByVerifyCodeSuccess.
     */
    public void thirdauthBindingWeixin( String openId, String countryCode, String headImg, String mobile, String nickName, String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("headImg", headImg);
        map.put("mobile", mobile);
        map.put("nickName", nickName);
        map.put("verifyCode", verifyCode);
        map.put("countryCode", countryCode);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.thirdauthBindingWeixin(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<LoginBean>>() {
                                    @Override
                                    public void onNext(ResponseData<LoginBean> personalBean) {
                                        getView().loginByVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Matches the other two binding variants except that it sends through
     * mApiWrapper.thirdauthBindingBlog.
     */
    public void thirdauthBindingBlog( String openId, String countryCode, String headImg, String mobile, String nickName, String verifyCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("headImg", headImg);
        map.put("mobile", mobile);
        map.put("nickName", nickName);
        map.put("verifyCode", verifyCode);
        map.put("countryCode", countryCode);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.thirdauthBindingBlog(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<LoginBean>>() {
                                    @Override
                                    public void onNext(ResponseData<LoginBean> personalBean) {
                                        getView().loginByVerifyCodeSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * alias, regId, tag and userId are all put unchecked. The untyped reply goes to the view's
     * jpushRegister method.
     */
    public void jpushRegister( String alias, String regId,String tag, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("alias", alias);
        map.put("regId", regId);
        map.put("tag", tag);
        map.put("userId", userId);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.jpushRegister(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().jpushRegister(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * mode and userId are put unchecked and signed. The untyped reply goes to the view's getToken
     * method.
     */
    public void getToken( String mode, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("mode", mode);
        map.put("userId", userId);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.getToken(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getToken(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
