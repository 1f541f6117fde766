/*
 * Backs the bean purchase screen: it loads the user's pay account and the list of beans, asks what
 * a dot amount is worth in coin, exchanges dots for a user, and pays with Yuepay. Every method
 * follows one pattern: start from RequestMapUtil.getNotSignMap(), put the parameters, sign the map
 * with SignUtil, and put the result under "sign". It then subscribes through newMySubscriber with
 * the view and adds the subscription to the inherited composite. No method reads another's result,
 * so the view may call them in any order.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import android.app.Activity;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.BeanBean;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansBuyView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class WalletBeansBuyPresenter extends BasePresenter<IWalletBeansBuyView> {

    public WalletBeansBuyPresenter(App application) {
        super(application);
    }

    /**
     * This is the same request as the bills presenter's getPayAccount, and the full response goes
     * to the view unchanged.
     */
    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getPayAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PayAccountBean>>() {
                    @Override
                    public void onNext(ResponseData<PayAccountBean> responseData) {
                        getView().getPayAccountSuccess(responseData);
                    }
                }, getView()));
        // Adding to mCompositeSubscription ties the request to the presenter, and in RxJava 1
        // unsubscribing the composite cancels every subscription added to it.
        mCompositeSubscription.add(subscription);
    }

    public void getBeans() {
        // No parameters are added, so the signature covers only what getNotSignMap supplies.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getBeans(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<BeanBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<BeanBean>> responseData) {
                        getView().getBeansSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getCoinByDot(String dot) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("dot", dot);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getCoinByDot(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        // The reply data is a String, so the converted value reaches the view as
                        // text inside ResponseData rather than as a number.
                        getView().getCoinByDotSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void dotExchange(String dotNum, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Both dotNum and userId are put before signing, so one signature covers the pair.
        map.put("dotNum", dotNum);
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.dotExchange(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().dotExchangeSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void addAccountCoinByYuepay(Activity activity, String remark, String coinNum,
                                       final String userId,
                                       String pwd) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("coinNum", coinNum);
        map.put("pwd", pwd);
        map.put("remark", remark);
        map.put("userId", userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.addAccountCoinByYuepay(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        // Unlike the other methods here, the presenter itself reads the success
                        // flag. A successful reply calls yuepayPaySuccess with no data, and any
                        // other reply calls yuepayPayFail with the server's message.
                        if (responseData.isSuccess()) {
                            getView().yuepayPaySuccess();
                        } else {
                            getView().yuepayPayFail(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

}
