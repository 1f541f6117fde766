/*
 * Builds signed request maps for the invite-code calls and subscribes to their responses. Both
 * methods start from a base map and add the logged-in user's ID, a fixed userType of "1" and the
 * device's push registration ID. They compute the signature over that map and add it as "sign".
 * Each call goes through mApiWrapper, and its subscription is added to mCompositeSubscription from
 * the base presenter.
 */
package com.jalnotro.helpservice.module_laxin.presenter;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class LaxinPresenter extends BasePresenter<BaseView> {
    public LaxinPresenter(App mApp) {
        super(mApp);
    }
    /**
     * Sends inviteNo unchanged, so any validation is left to the server response that the callback
     * receives.
     */
    public void addInviteNo(String inviteNo, final SimpleMyCallBack<ResponseData<JsonObject>> callBack){
        final Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("inviteNo", inviteNo);
        map.put("userId", App.getLoginBean().getUserId());
        map.put("userType", "1");
        map.put("deviceNo", JPushInterface.getRegistrationID(App.getInstance()));
        // The signature must be computed after every other key is added, because generateSignature
        // only reads the map as it is at this moment, and keys added later would not be part of
        // it.
        map.put("sign", SignUtil.generateSignature(map));
        // newMySubscriber sends the response to the callback, and the current view is passed with
        // it.
        Subscription subscribe = mApiWrapper.addInviteNo(map).subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Uses the same fields and signing as addInviteNo but without an inviteNo entry.
     */
    public void queryShowInputInvite(SimpleMyCallBack<ResponseData<JsonObject>> myCallBack){
        final Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", App.getLoginBean().getUserId());
        map.put("userType", "1");
        map.put("deviceNo", JPushInterface.getRegistrationID(App.getInstance()));
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscribe = mApiWrapper.queryShowInputInvite(map).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscribe);
    }
}
