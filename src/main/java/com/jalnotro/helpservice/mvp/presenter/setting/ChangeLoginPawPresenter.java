/*
 * Sends a password change as one signed request containing the user id and the current and new
 * passwords, and reports the reply to the view's changeSucceed. Failures reach the view's onError
 * without details, and only while a view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.setting;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.Credits;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.setting.ChangeLoginPawView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ChangeLoginPawPresenter extends BasePresenter<ChangeLoginPawView> {
    public ChangeLoginPawPresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * @param userId  用户id
     * @param currPsw 旧密码
     * @param newPsw  新密码
     */
    public void modifyPassword(String userId, String currPsw, String newPsw) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("currPsw", currPsw);
        map.put("newPsw", newPsw);
        // Both passwords are put before signing, so the signature covers them.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.modifyPassword(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<Credits>>() {
                    @Override
                    public void onNext(ResponseData<Credits> iLoad) {
                        getView().changeSucceed(iLoad);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // Without this check, an error arriving after the view detached would call
                        // getView for a view that is no longer there.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
