/*
 * Sets a user's pay password by sending the user id and the given password as a signed request
 * through mApiWrapper. The full response goes to the view, and the subscription is kept in
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.wallet;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.wallet.IWalletPwdNewView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WalletPwdNewPresenter extends BasePresenter<IWalletPwdNewView> {
    public WalletPwdNewPresenter(App mApplication) {
        super(mApplication);
    }

    public void updateAccountbindPwd(String  userId, String payPwd) {
        Map<String, String> paramMap = RequestMapUtil.getNotSignMap();
        paramMap.put("userId", userId);
        paramMap.put("payPwd", payPwd);
        // Both userId and payPwd are put before signing, so any parameter added after this line
        // would be missing from the signed map.
        paramMap.put("sign", SignUtil.generateSignature(paramMap));
        Subscription subscription = mApiWrapper.updateAccountbindPwd(paramMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        // The success flag is not checked here; updateAccountbindPwdResult gets
                        // the raw response.
                        getView().updateAccountbindPwdResult(responseData); }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
