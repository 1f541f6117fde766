/*
 * Serves the gift-profit home view with two independent signed requests: one applies to withdraw
 * the user's gift profit and one queries the user's gift reward. Each builds a map holding only
 * userId and its signature, subscribes through newMySubscriber with the view, and adds the
 * subscription to mCompositeSubscription. Each hands the raw response to the view. Neither
 * callback overrides onError, so errors get only the shared callback handling.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitWithdrawBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletGiftsProfitHomeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletGiftsProfitHomePresenter extends BasePresenter<IWalletGiftsProfitHomeView> {


    public WalletGiftsProfitHomePresenter(App mApplication) {
        super(mApplication);
    }

    public void applyGiftsProfitWithdraw(String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("userId", userId);
        // The signature covers userId alone; a parameter added after this line would be missing
        // from the map it is computed from.
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.applyGiftsProfitWithdraw(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GiftsProfitWithdrawBean>>() {
                    @Override
                    public void onNext(ResponseData<GiftsProfitWithdrawBean> data) {
                        // The response is forwarded whether or not it reports success, so checking
                        // the result is left to the view.
                        getView().applyGiftsProfitWithdrawSuccess(data);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void queryGiftsReward(String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("userId",userId);
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.queryGiftsReward(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GiftsProfitBean>>() {
                    @Override
                    public void onNext(ResponseData<GiftsProfitBean> data) {
                        getView().queryGiftsRewardSuccess(data);
                    }


                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
