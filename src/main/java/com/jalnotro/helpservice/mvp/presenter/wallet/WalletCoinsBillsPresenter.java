/*
 * Presenter for the coins bills screen. Its one request fetches the pay account for a userId with
 * a signed map and forwards the whole response to the view's getPayAccountSuccess, success or
 * failure alike.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.wallet.PayAccountBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletCoinsBillsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletCoinsBillsPresenter extends BasePresenter<IWalletCoinsBillsView> {

    public WalletCoinsBillsPresenter(App app) {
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
                        // There is no success check here; the view reads the response's own flag.
                        // Request errors go to SimpleMyCallBack's onError, which this callback
                        // does not override.
                        getView().getPayAccountSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



}
