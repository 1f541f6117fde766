/*
 * Checks a user's current pay password with the server. The password and user id are signed and
 * sent through mApiWrapper, and the reply's success flag decides whether the view gets
 * checkOldPayPwdSuccess or checkOldPayPwdFail. The subscription is kept in mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdChangeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletPwdChangePresenter extends BasePresenter<IWalletPwdChangeView>{
    public WalletPwdChangePresenter(App mApplication) {
        super(mApplication);
    }

    public void checkOldPayPwd(final String payPwd, String userId) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("payPwd", payPwd);
        paramMap.put("userId", userId);
        // payPwd and userId are both in the map before signing, so both are part of the signed
        // map.
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.checkOldPayPwd(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        if (responseData.isSuccess()) {
                            getView().checkOldPayPwdSuccess();
                        } else {
                            // A server-side refusal calls the fail method without arguments, so
                            // the response message is not passed on. Transport errors go to the
                            // shared callback handling.
                            getView().checkOldPayPwdFail();
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
