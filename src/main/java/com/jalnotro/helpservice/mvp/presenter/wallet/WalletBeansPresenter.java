/*
 * Presenter for the beans wallet screen. getPayAccount sends a signed request carrying userId and
 * hands the whole account response to the view. It keeps the subscription in
 * mCompositeSubscription, so the subscription ends along with the presenter's other subscriptions
 * when that composite is unsubscribed.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletBeansView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletBeansPresenter extends BasePresenter<IWalletBeansView> {

    public WalletBeansPresenter(App app) {
        super(app);
    }

    public void sumDotNumByUserId(String userId) {
    }

    public void getPayAccount(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        // The sign entry is computed from the map as filled so far, so it has to come after
        // userId.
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

    public void getDotRecord(String currentPage, String pageSize, String userId) {
    }

}
