/*
 * Requests a user's authentication info by user id and user type, signed together with the session
 * token, and passes the response to the view's isAuth callback. A failed request reaches the view
 * as onError(null).
 */
package com.jalnotro.helpservice.mvp.presenter.auth;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.auth.IAuthResultView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * @Description 实名认证
 */
public class AuthPresenter extends BasePresenter<IAuthResultView> {


    public AuthPresenter(App instance) {
        super(instance);
    }


    public void getAuthInfo(String baseUserId, String type) {
        // Without a logged-in user there is no token to send, so the method returns without making
        // a request or calling the view.
        if (App.getLoginBean() == null) return;
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", baseUserId);
        body.put("userType", type);
        body.put("token", App.getLoginBean().getToken());
        // The signature is computed from the map as filled so far, so every parameter must be put
        // before this line.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getAuthInfo(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AuthenticationInfo>>() {

            @Override
            public void onNext(ResponseData<AuthenticationInfo> authenticationInfoResponseData) {
                getView().isAuth(authenticationInfoResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // Replaces the inherited error handling entirely, and tells the view only while it
                // is still attached.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }

        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
