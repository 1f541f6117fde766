/*
 * Wraps account-session requests: logout, account switching, token checks, token fetching, push
 * registration and user lookup. Each one builds the unsigned base map, adds its fields, signs last
 * and keeps the subscription in the shared composite subscription. Only the one-argument logout
 * reports to a fixed view method. The others take a SimpleMyCallBack from the caller, so the
 * caller decides what happens on success and on failure.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_user.bean.SwitchAccountBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.ISettingHomeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class SettingHomePresenter extends BasePresenter<ISettingHomeView> {
    public SettingHomePresenter(App application) {
        super(application);
    }


    /**
     * 退出登录
     */
    public void userLogout(String token) {

        // Sends only the token and sign. The reply goes to the view's userLogoutSuccess.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("token", token);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.userLogout(mapParameter)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData bean) {
                        getView().userLogoutSuccess(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 退出登录
     */
    public void userLogout(String token, SimpleMyCallBack<ResponseData> callBack) {

        // Same signed request as the overload above, but the caller's callback takes the place of
        // the view callback. getView() is still passed to newMySubscriber as the second argument.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("token", token);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.userLogout(mapParameter)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 切换账号登录
     */
    public void switchLogin(String token, SimpleMyCallBack<ResponseData> callBack) {

        // Token is the only field besides the sign. The reply goes straight to the caller's
        // callBack.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("token", token);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.switchLogin(mapParameter)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 检查Token是否有效
     */
    public void checkToken(String token, SimpleMyCallBack<ResponseData<SwitchAccountBean>> callBack) {

        // The reply is typed as SwitchAccountBean and delivered only to callBack.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("token", token);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.checkToken(mapParameter)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取token
     */
    public void getToken(String mode, String userId, SimpleMyCallBack<ResponseData> callBack) {

        // mode and userId are both in the map before signing, so both are covered by the sign.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("mode", mode);
        mapParameter.put("userId", userId);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.getToken(mapParameter)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 注册JPUSH
     */
    public void jpushRegister(String alias, String regId, String tag, String userId, SimpleMyCallBack<ResponseData> callBack) {

        // All four fields are put unconditionally, with none of the empty checks used in the
        // registration request.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("alias", alias);
        mapParameter.put("regId", regId);
        mapParameter.put("tag", tag);
        mapParameter.put("userId", userId);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.jpushRegister(mapParameter)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo(String userId, String ownUserId, SimpleMyCallBack<ResponseData<User>> callBack) {

        // userId and ownUserId are both sent and signed. The reply is typed as User.
        Map<String, String> mapParameter = RequestMapUtil.getNotSignMap();
        mapParameter.put("userId", userId);
        mapParameter.put("ownUserId", ownUserId);
        mapParameter.put("sign", SignUtil.generateSignature(mapParameter));

        Subscription subscription = mApiWrapper.queryUserInfo(mapParameter)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
