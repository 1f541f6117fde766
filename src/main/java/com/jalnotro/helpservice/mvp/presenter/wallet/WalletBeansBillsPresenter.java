/*
 * Fetches one user's pay account for the wallet bean bill screen and hands the whole response to
 * the view. A map from RequestMapUtil.getNotSignMap() gets the userId and is signed by SignUtil.
 * The signature is added as "sign" before the request is sent through mApiWrapper.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletBeansBillsPresenter extends BasePresenter<IWalletBeansBillsView> {

    public WalletBeansBillsPresenter(App application) {
        super(application);
    }

    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> responseData) {
                        // The whole ResponseData is passed on, success flag included, so the view
                        // decides how to treat a reply flagged as failed.
                        getView().getPayAccountSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
