/*
 * Queries the payment state of a recharge order from either Alipay or Tenpay, keyed by the
 * outTradeNo passed in. Both methods build a parameter map, sign it, and send it through
 * mApiWrapper. They hand the response to the view and register the subscription with
 * mCompositeSubscription, so it ends whenever that composite is unsubscribed.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.AlipayOrderState;
import com.jalnotro.helpservice.bean.wallet.TenpayOrderState;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceRechargeSuccessView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletBalanceRechargeSuccessPresenter extends BasePresenter<IWalletBalanceRechargeSuccessView> {

    public WalletBalanceRechargeSuccessPresenter(App app) {
        super(app);
    }

    /**
     * The whole response goes to the view, successful or not. A failed request calls the view's
     * onError.
     */
    public void alipayOrderStateQuery(String outTradeNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("outTradeNo", outTradeNo);
        // The signature is computed over the map as it stands at this point, so it must be the
        // last entry added; any parameter put after this line would not be covered by it.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.alipayOrderStateQuery(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AlipayOrderState>>(){
                    @Override
                    public void onNext(ResponseData<AlipayOrderState> responseData) {
                        getView().refreshAlipayOrderStateView(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The error detail in e is not passed on: the view only gets null, and
                        // only while it is still attached.
                        if (isViewAttached()) getView().onError(null);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same flow as alipayOrderStateQuery, but against the Tenpay query with TenpayOrderState data.
     * The whole response goes to refreshTenpayOrderStateView, and a failed request calls the
     * view's onError with null when the view is attached.
     */
    public void tenpayOrderStateQuery(String outTradeNo) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("outTradeNo", outTradeNo);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.tenpayOrderStateQuery(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<TenpayOrderState>>(){
                    @Override
                    public void onNext(ResponseData<TenpayOrderState> responseData) {
                        getView().refreshTenpayOrderStateView(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) getView().onError(null);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
