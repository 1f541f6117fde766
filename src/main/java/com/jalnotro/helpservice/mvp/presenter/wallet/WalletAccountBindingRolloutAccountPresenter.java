/*
 * Releases a user's binding to a third-party open platform and passes the server's reply straight
 * to the view.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletAccountBindingRolloutAccountView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletAccountBindingRolloutAccountPresenter extends BasePresenter<IWalletAccountBindingRolloutAccountView> {
    public WalletAccountBindingRolloutAccountPresenter(App appContext) {
        super(appContext);
    }

    /**
     * userId and openPlatform are sent unchanged and then signed. releaseSucceed is called for
     * every reply that reaches onNext, including one the server marks unsuccessful, so the view
     * has to inspect the ResponseData itself.
     */
    public void releaseBinding(String userId, String openPlatform) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("openPlatform", openPlatform);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.releaseBinding(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData data) {
                                //获取到数据后不做处理回调给view
                                getView().releaseSucceed(data);
                            }
                        }, getView()
                ));

        // The subscription is added to the presenter's composite together with its other requests.
        mCompositeSubscription.add(subscription);

    }


}
