/*
 * Requests a login verification code for a mobile number and its country code as a signed request.
 * The view receives the response through loginSendVerifyCodeSuccess. The base map comes from
 * RequestMapUtil.getNotSignMap, the sign is computed once both fields are in, and the subscription
 * joins the composite subscription.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ISmsCodeLoginView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class SmsCodeLoginPresenter extends BasePresenter<ISmsCodeLoginView> {
    public SmsCodeLoginPresenter(App application) {
        super(application);
    }

    /**
     * 登录发送验证码
     */
    public void loginSendVerifyCode(String countryCode, String mobile) {

        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("countryCode", countryCode);
        mapParameter.put("mobile", mobile);
        // The sign is added last so it covers countryCode and mobile. Failures follow
        // SimpleMyCallBack's handling, since onError is not overridden here.
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.loginSendVerifyCode(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().loginSendVerifyCodeSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
