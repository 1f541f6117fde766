/*
 * Loads the data for the wallet home view through two independent signed requests: the user's pay
 * account, and a diamond list that sends nothing besides the signature. Each subscribes through
 * newMySubscriber with the view, hands the full response to the view without checking its success
 * flag, and adds the subscription to mCompositeSubscription. Neither overrides onError, so
 * failures get only the shared callback handling.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletHomeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletHomePresenter extends BasePresenter<IWalletHomeView> {


    public WalletHomePresenter(App mApplication) {
        super(mApplication);
    }

    public void getPayAccount(String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("userId", userId);
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.getPayAccount(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> data) {
                        // The view receives the raw response and has to check success itself.
                        getView().getPayAccountSuccess(data);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void queryDiams() {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        // No parameter is added here, so the signature is computed from whatever getNotSignMap
        // returned.
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.queryDiams(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<DiamondBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<DiamondBean>> data) {
                        getView().queryDiamsSuccess(data);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
