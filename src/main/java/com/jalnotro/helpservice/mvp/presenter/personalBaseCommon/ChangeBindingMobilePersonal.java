/*
 * Serves the change-binding screen with two signed requests: a registration check on one value,
 * with the type fixed at "2", and a request for a binding verification code for a mobile. Both
 * build a map from RequestMapUtil.getNotSignMap, sign it with SignUtil, add the signature under
 * "sign", subscribe through mApiWrapper and keep the subscription in mCompositeSubscription.
 * Results go to the matching success methods on IChangeBindingMobileView.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IChangeBindingMobileView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ChangeBindingMobilePersonal extends BasePresenter<IChangeBindingMobileView> {


    public ChangeBindingMobilePersonal(App mApp) {
        super(mApp);
    }

    /**
     * value is put even when null or empty. The typed CheckRegisterBean reply goes to
     * registerCheckRegisterSuccess.
     */
    public void registerCheckRegister( String value) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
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
                                        // getView() is called when the response arrives, not at
                                        // subscribe time.
                                        getView().registerCheckRegisterSuccess(personalBean);
                                    }
                                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * countryCode is dropped when it is null or "", so the signature then covers only mobile and
     * the base entries. mobile itself is put unchecked.
     */
    public void getBindingMobileVerifyCode( String countryCode, String mobile) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (null != countryCode && !"".equals(countryCode)) {
            map.put("countryCode", countryCode);
        }
        map.put("mobile", mobile);
        // Signing happens after the last field and before "sign" is added, so the signature never
        // covers itself.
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
}
