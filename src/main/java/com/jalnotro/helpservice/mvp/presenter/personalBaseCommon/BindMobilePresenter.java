/*
 * Sends three signed requests for the mobile-binding screen: a third-party account check by
 * mobile, a registration check on one value, and a mobile check with a country code. Every method
 * follows the same sequence. It takes a base map from RequestMapUtil.getNotSignMap, adds its
 * fields, signs the whole map with SignUtil, stores the signature under "sign", subscribes through
 * mApiWrapper and keeps the subscription in the inherited mCompositeSubscription. Each request has
 * its own success method on IBindMobileView, and newMySubscriber also receives the view.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.BindingBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IBindMobileView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class BindMobilePresenter extends BasePresenter<IBindMobileView> {

    public BindMobilePresenter(App mApp) {
        super(mApp);
    }

    /**
     * openId, mobile and openPlatform are put without null or empty checks, so the signature
     * covers whatever the caller passes. The typed BindingBean reply goes to
     * thirdauthCheckByMobileSuccess.
     */
    public void thirdauthCheckByMobile(String openId, String mobile, String openPlatform) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("mobile", mobile);
        map.put("openPlatform", openPlatform);
        // The signature is computed before "sign" is added, so it covers every field above but not
        // itself. A field put after this line would be sent unsigned.
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.thirdauthCheckByMobile(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<BindingBean>>() {
                                    @Override
                                    public void onNext(ResponseData<BindingBean> personalBean) {
                                        // getView() is called here when the response arrives, not
                                        // when the request was subscribed.
                                        getView().thirdauthCheckByMobileSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void registerCheckRegister( String value) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The type is fixed at "2", so only value changes from call to call.
        map.put("type", "2");
        map.put("value", value);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.registerCheckRegister(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData<CheckRegisterBean>>() {
                                    @Override
                                    public void onNext(ResponseData<CheckRegisterBean> personalBean) {
                                        getView().registerCheckRegisterSuccess(personalBean);
                                    }
                                }, getView()));
        // Adding the subscription to the composite lets a single unsubscribe of the composite
        // cancel this request along with the others held there.
        mCompositeSubscription.add(subscription);
    }

    /**
     * countryCode and mobile are both put unchecked. The untyped ResponseData reply is handed to
     * getCheckMobileSuccess.
     */
    public void getRegisterCheckMobile( String countryCode, String mobile) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("countryCode", countryCode);
        map.put("mobile", mobile);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);
        Subscription subscription = mApiWrapper.getRegisterCheckMobile(map)
                .subscribe(
                        newMySubscriber(
                                new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData personalBean) {
                                        getView().getCheckMobileSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
