/*
 * Builds signed parameter maps for three web-page actions: fetching share details, sending an
 * activity link to phone numbers by SMS, and checking the user's SMS count. Each API call is
 * subscribed with a callback the caller supplies. Every method follows the same order: start from
 * the base map, add fields including the logged-in user's id, compute the signature over that map,
 * then store it under "sign". Each subscription goes into the shared composite, so unsubscribing
 * that composite cancels any pending calls.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.WebviewView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class WebviewPresenter extends BasePresenter<WebviewView> {

    public WebviewPresenter(App app) {
        super(app);
    }

    public void getShareInfo(String platformType, String inviteType, String
            sharedType,
                             String target, SimpleMyCallBack<ResponseData<JsonObject>> simpleMyCallBack) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        tempMap.put("platformType", platformType);
        // App.getLoginBean() is dereferenced without a check, so these methods need a logged-in
        // user; without one a NullPointerException is thrown before any request is made.
        tempMap.put("userId", App.getLoginBean().getUserId());
        tempMap.put("inviteType", inviteType);
        tempMap.put("userType", "1");
        tempMap.put("sharedType", sharedType);

        // A null or empty target leaves the key out entirely, so it is neither signed nor sent.
        if (target != null && !target.equals("")){
            tempMap.put("target", target);
        }
        // The signature is computed before "sign" is added, so the map it covers never contains
        // its own signature; any key put after this line would be sent unsigned.
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.getShareInfo("/activity/invite/getShareInfo",
                tempMap)
                .subscribe(newMySubscriber(simpleMyCallBack,
                        getView()));
        mCompositeSubscription.add(subscription);
    }

    public void sendMessageForActivityShare(String activityUrl, String mobiles,
                                            SimpleMyCallBack<ResponseData>
                                                    simpleMyCallBack) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        tempMap.put("activityUrl", activityUrl);
        tempMap.put("mobiles", mobiles);
        tempMap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.sendMessageForActivityShare(tempMap)
                .subscribe(newMySubscriber(simpleMyCallBack,
                        getView()));
        mCompositeSubscription.add(subscription);
    }

    public void checkSmsCountForUser(SimpleMyCallBack<ResponseData<JsonObject>> simpleMyCallBack) {
        Map<String, String> tempMap = RequestMapUtil.getNotSignMap();
        tempMap.put("userId", App.getLoginBean().getUserId());
        String sign = SignUtil.generateSignature(tempMap);
        tempMap.put("sign", sign);
        Subscription subscription = mApiWrapper.checkSmsCountForUser(tempMap)
                .subscribe(newMySubscriber(simpleMyCallBack,
                        getView()));
        mCompositeSubscription.add(subscription);
    }
}
