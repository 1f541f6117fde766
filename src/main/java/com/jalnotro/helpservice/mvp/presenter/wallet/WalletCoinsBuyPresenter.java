/*
 * Serves the coins purchase screen: it loads the pay account and the DiamConvertCoin price list,
 * asks the server for the coin figure matching a diam count, and performs diamConvertCoin. Each
 * call sends a signed map and forwards the response untouched to the view. getCoinByDiam cancels
 * its previous call before starting, so repeated input lets only the latest answer through.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByDiamondBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletCoinsBuyView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletCoinsBuyPresenter extends BasePresenter<IWalletCoinsBuyView> {

    public WalletCoinsBuyPresenter(App app) {
        super(app);
    }

    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> responseData) {
                        getView().getPayAccountSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getBeanConvertCoinList() {
    }

    public void getDiamConvertCoinList() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // No parameters are added beyond those from getNotSignMap; the signature is still computed
        // over that map and sent.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getDiamConvertCoinList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<CoinPriceByDiamondBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<CoinPriceByDiamondBean>> responseData) {
                        getView().getDiamConvertCoinListSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    Subscription getCoinByDotSubscription;

    public void getCoinByDot(String dotNum) {
    }

    /**
     * Holds the last getCoinByDiam request so that a newer request can cancel it.
     */
    Subscription getCoinByDiamSubscription;

    public void getCoinByDiam(String diamNum) {
        // Cancelling the previous request keeps a slower, stale answer from overwriting a newer
        // one. With input 1 then 12, if the first request is still in flight, only the answer for
        // 12 reaches getCoinByDiamSuccess.
        if (getCoinByDiamSubscription != null){
            getCoinByDiamSubscription.unsubscribe();
        }
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The diamNum argument is sent under the key coin.
        map.put("coin", diamNum);
        map.put("sign", SignUtil.generateSignature(map));
        getCoinByDiamSubscription = mApiWrapper.getCoinByDiam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().getCoinByDiamSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(getCoinByDiamSubscription);
    }

    /**
     * Converts coinNum for userId; the result goes to the view whether or not the server reports
     * success.
     */
    public void diamConvertCoin(String coinNum, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("coinNum", coinNum);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.diamConvertCoin(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().diamConvertCoinResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void beanConvertCoin(String coinNum, String userId) {
    }

}
