/*
 * Loads a user's pay account and its binding details for the wallet balance view. Each method
 * builds a request map with the user id, signs it, calls the API wrapper and passes the successful
 * response to the view. Both requests are tracked in the presenter's shared composite
 * subscription.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBindingBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBalanceView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletBalancePresenter extends BasePresenter<IWalletBalanceView> {
    public WalletBalancePresenter(App appContext) {
        super(appContext);
    }

    public void getPayAccount(String userId) {

        // 入参
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);

        // The signature is generated only after userId is put, so it covers that field; the sign
        // entry itself is added last.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> data) {
                        // The view is looked up when the response arrives, not when the request
                        // starts.
                        getView().getPayAccountSuccess(data);
                    }
                }, getView()));

        // Keeping the subscription in the shared composite lets it be managed together with the
        // presenter's other requests.
        mCompositeSubscription.add(subscribe);

    }

    public void getPayAccountBinding(String userId) {
        // 入参
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        // Binding data comes from the queryAccountbindPwd endpoint, signed in the same order as
        // getPayAccount.
        Subscription subscribe = mApiWrapper.queryAccountbindPwd(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBindingBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBindingBean> data) {
                        getView().getPayAccountBindingSuccess(data);
                    }
                }, getView()));

        mCompositeSubscription.add(subscribe);
    }

}
