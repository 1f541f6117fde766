/*
 * Sends a password change for the given user, carrying the current and new passwords, and passes
 * the server response unchanged to the IChangePassword view.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IChangePassword;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ChangePasswordPresenter extends BasePresenter<IChangePassword> {
    public ChangePasswordPresenter(App context) {
        super(context);
    }

    /**
     * @description重置密码
     */
    public void getResetPassword(String userId, String userType, String currPwd, String newPwd) {
        // All four fields come from the caller, and no session token is added. Nothing is checked
        // locally, so empty or mismatched passwords go to the server as typed.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("currPwd", currPwd);
        map.put("newPwd", newPwd);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getResetPasswordParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // resetPwdSuccess is called for every delivered response, without a
                        // success check.
                        getView().resetPwdSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
