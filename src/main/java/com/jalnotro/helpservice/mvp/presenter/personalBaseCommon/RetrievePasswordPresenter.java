/*
 * Serves the forgotten-password flow with two signed requests: checking whether an account exists
 * for a type and value, and sending a verification code for a value. Both start from the unsigned
 * base map, add their fields, compute the sign last, subscribe through the API wrapper and hand
 * the typed response to the matching view callback. Both subscriptions are kept in the shared
 * composite subscription. Neither method overrides onError.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.RetrievePasswordBean;
import com.jalnotro.helpservice.bean.personalCenter.CheckRegisterBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRetrievePasswordView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class RetrievePasswordPresenter extends BasePresenter<IRetrievePasswordView>{
    public RetrievePasswordPresenter(App application) {
        super(application);
    }

    /**
     * Sends only the single value field plus the sign, with no country code, unlike the
     * registration send. The reply is typed as RetrievePasswordBean.
     */
    public void sendVerifyCode(String value) {

        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("value", value);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.sendVerifyCode(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<RetrievePasswordBean>>() {
                    @Override
                    public void onNext(ResponseData<RetrievePasswordBean> bean) {
                        getView().sendVerifyCodeSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 验证账号是否存在
     */
    public void registerCheckRegister(String type, String value) {
        // type and value are both put in before the sign so the signature covers them. The reply,
        // typed as CheckRegisterBean, goes to registerCheckRegisterSuccess.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("type", type);
        mapParameter.put("value", value);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.registerCheckRegister(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CheckRegisterBean>>() {
                    @Override
                    public void onNext(ResponseData<CheckRegisterBean> personalHomeBean) {
                        getView().registerCheckRegisterSuccess(personalHomeBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
