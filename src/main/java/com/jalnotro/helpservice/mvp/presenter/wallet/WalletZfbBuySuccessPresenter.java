/*
 * Backs the screen shown after a top-up: it asks the server for the state of an Alipay or WeChat
 * Pay order identified by outTradeNo, and reloads the payment account. Each request builds a base
 * map, adds its field, signs the map last, subscribes through newMySubscriber and keeps the
 * subscription in mCompositeSubscription. Both order-state queries replace the error callback so
 * that the view's onError is called with null, and only while a view is attached. Successful
 * responses go to the matching refresh method.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletZfbBuySuccessView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletZfbBuySuccessPresenter extends BasePresenter<IWalletZfbBuySuccessView> {

    public WalletZfbBuySuccessPresenter(App app) {
        super(app);
    }


    /**
     * outTradeNo is put before signing, so the signature covers it together with the base fields.
     */
    public void alipayOrderStateQuery(String outTradeNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("outTradeNo", outTradeNo);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.alipayOrderStateQuery(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayOrderState>>() {
                    @Override
                    public void onError(HttpExceptionBean bean) {
                        // Passes null instead of the HttpExceptionBean, so the view learns only
                        // that the query failed; the call is skipped once the view is detached.
                        if (isViewAttached()) getView().onError(null);
                    }

                    @Override
                    public void onNext(ResponseData<AlipayOrderState> bean) {
                        getView().refreshAlipayOrderStateView(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Same signed request as in the buy presenter, so this screen can load account data through
     * its own view callbacks.
     */
    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> bean) {
                        getView().getPayAccountSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }




    /**
     * Mirrors alipayOrderStateQuery against the WeChat Pay endpoint, with the same error handling
     * and a TenpayOrderState result.
     */
    public void tenpayOrderStateQuery(String outTradeNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("outTradeNo", outTradeNo);
        map.put("sign", SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.tenpayOrderStateQuery(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<TenpayOrderState>>() {
                    @Override
                    public void onError(HttpExceptionBean bean) {
                        if (isViewAttached()) getView().onError(null);
                    }

                    @Override
                    public void onNext(ResponseData<TenpayOrderState> bean) {
                        getView().refreshTenpayOrderStateView(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
