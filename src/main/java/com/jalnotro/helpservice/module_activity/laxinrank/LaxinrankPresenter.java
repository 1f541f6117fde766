/*
 * Builds signed parameter maps for two backend calls: share content for the invite-ranking
 * activity, and a customer list for a given user. Each call's RxJava result goes to the caller's
 * callback through newMySubscriber, together with the attached view. Each subscription is kept in
 * mCompositeSubscription alongside the presenter's other requests.
 */
package com.jalnotro.helpservice.module_activity.laxinrank;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.CustomerListBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.WebviewView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class LaxinrankPresenter extends BasePresenter<WebviewView> {

    public LaxinrankPresenter(App application) {
        super(application);
    }

    public void getShareInfo(String type,SimpleMyCallBack<ResponseData<JsonObject>> callBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("type", type);
        // Requires a logged-in user, because getLoginBean() is dereferenced with no null check.
        map.put("loginUserId", App.getLoginBean().getUserId());

        // The signature covers type and loginUserId plus whatever getNotSignMap supplied. sign is
        // put afterwards, so it is never part of its own input.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription s = mApiWrapper.getShareInfo("/account/user/activity/inviteRankApply/getShareInfo",map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(s);
    }
    /**
     * Uses the same signing order as getShareInfo, but keyed by the given id instead of the
     * logged-in user's.
     */
    public void customerList(String id,SimpleMyCallBack<ResponseData<CustomerListBean>> callBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", id);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription s = mApiWrapper.customerList(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(s);
    }

}
