/*
 * Loads two things for the logged-in user, the point balance and the point bill list, through
 * separate signed requests that differ only in endpoint and view callback. Neither request depends
 * on the other, so the view may call them in either order or together. Both need a login bean,
 * because the user id is read from it without a null check.
 */
package com.jalnotro.helpservice.mvp.presenter.community.myHomeland;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.bean.community.ScoreBillBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IIntegralBillView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * @Description 积分账单列表
 */
public class IntegralBillPresenter extends BasePresenter<IIntegralBillView> {


    public IntegralBillPresenter(App instance) {
        super(instance);
    }

    //获取用户积分
    public void getUserIntegral() {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", App.getLoginBean().getUserId());
        body.put("sign", SignUtil.generateSignature(body));
        // There is no onError override here or below, so failures get only SimpleMyCallBack's
        // default handling and the view gets no error callback from this presenter.
        Subscription subscription = mApiWrapper.getUserIntegral(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<Integral>>() {
            @Override
            public void onNext(ResponseData<Integral> integralResponseData) {
                getView().userIntegralSuccess(integralResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //获取积分账单列表
    public void getScoreBill() {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", App.getLoginBean().getUserId());
        // Uses the same signed body as getUserIntegral, which is just userId on top of the
        // unsigned defaults.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getScoreBill(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ScoreBillBean>>() {
            @Override
            public void onNext(ResponseData<ScoreBillBean> scoreBillBeanResponseData) {
                getView().scoreBillSuccess(scoreBillBeanResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
