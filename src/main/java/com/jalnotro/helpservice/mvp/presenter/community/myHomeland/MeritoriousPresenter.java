/*
 * Lists the logged-in user's medals and claims a medal by code, sending each as a signed request
 * that carries the user id from the login bean. Responses go unchanged to the IMeritoriousView.
 * Claiming only forwards the server's reply through medalddMedalSuccess and does not reload the
 * list, so a view that wants fresh medals must call getMedalMymedal again. Both methods turn
 * errors into onError(null) when the view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.community.myHomeland;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MeritoriousBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMeritoriousView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * @Description 有功币等
 */
public class MeritoriousPresenter extends BasePresenter<IMeritoriousView> {


    public MeritoriousPresenter(App instance) {
        super(instance);
    }

    //获取讲师、积分、物品、授权勋章
    public void getMedalMymedal() {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", App.getLoginBean().getUserId());
        // The signature covers userId and the unsigned defaults, so it must stay after the userId
        // put.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getMedalMymedal(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MeritoriousBean>>() {


            @Override
            public void onNext(ResponseData<MeritoriousBean> meritoriousBeanResponseData) {
                getView().getMedalMymedalSuccess(meritoriousBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //领取勋章
    public void getMedalAddMedal(String code) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", App.getLoginBean().getUserId());
        // Put before the signature so the code is covered by it together with the user id; the
        // presenter does not check the value.
        body.put("code", code);
        body.put("sign", SignUtil.generateSignature(body));
        // Untyped ResponseData: the claim's reply is forwarded with no payload type.
        Subscription subscription = mApiWrapper.getMedalAddMedal(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData meritoriousBeanResponseData) {
                getView().medalddMedalSuccess(meritoriousBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // This mirrors getMedalMymedal, where a detached view receives no error callback.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
