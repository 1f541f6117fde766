/*
 * Links a third-party platform identity to an existing account. It sends the openId and platform
 * name, together with the account's login name and password, signed, to the binding endpoint.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBindOpenPlatformIView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

/**
 * @description：第三方平台绑定账号
 */

public class BindOpenPlatformPresenter extends BasePresenter<IBindOpenPlatformIView> {
    public BindOpenPlatformPresenter(App application) {
        super(application);
    }

    public void getBindOpenPlatformAccount(String openId, String openPlatform, String loginName, String password) {
        // No token is sent and the stored session is not read. The account is identified by
        // loginName and password instead.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("openId", openId);
        map.put("openPlatform", openPlatform);
        map.put("loginName", loginName);
        map.put("password", password);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getBindOpenPlatformAccountParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // The server message is shown for every delivered response, success or
                        // not. bingSuccess is called only when isSuccess is true.
                        ToastMaster.toast(responseData.getMsg());
                        if (responseData.isSuccess()) {
                            getView().bingSuccess(responseData);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }
}
