/*
 * Sends a new login password for a user id as a signed request and gives the server's response to
 * the view's securitySetPasswordResult. The fields go into the base unsigned map, the sign is
 * added last, and the subscription joins the composite subscription. No onError override is given,
 * so failures follow SimpleMyCallBack's own handling.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IRegisterSettingPasswordView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class RegisterSettingPasswordPresenter extends BasePresenter<IRegisterSettingPasswordView> {
    public RegisterSettingPasswordPresenter(App application) {
        super(application);
    }

    /**
     * 设置登录密码
     */
    public void securitySetPassword(String loginPsw, String userId) {

        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("loginPsw", loginPsw);
        mapParameter.put("userId", userId);
        // The sign is computed after both loginPsw and userId are in the map, so the signature
        // covers the password as it is sent.
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.securitySetPassword(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().securitySetPasswordResult(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
