/*
 * Sends a signed password reset for a mobile number and country code, and hands the untyped
 * response to IRegisterChangePasswordView.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRegisterChangePasswordView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class RegisterChangePasswordPresenter extends BasePresenter<IRegisterChangePasswordView> {

    public RegisterChangePasswordPresenter(App application) {
        super(application);
    }

    public void resetPassword(String countryCode, String mobile, String password) {
        // countryCode, mobile and password are put without checks, including null values. Any
        // validation must happen before this call, and the response is forwarded without an
        // isSuccess check.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("countryCode",countryCode);
        map.put("mobile",mobile);
        map.put("password",password);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.resetPassword(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().resetPasswordSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
