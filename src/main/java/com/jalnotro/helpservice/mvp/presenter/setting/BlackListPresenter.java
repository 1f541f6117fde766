/*
 * Loads and edits the user's block list through two signed requests. Each builds on
 * RequestMapUtil's base map, is signed with SignUtil, and is subscribed through the base
 * presenter's subscriber, so replies go to the view methods with the same names. Neither method
 * triggers the other, so the view only gets a refreshed list from a new queryBlacklist call after
 * a removal.
 */
package com.jalnotro.helpservice.mvp.presenter.setting;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.setting.BlackListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.setting.BlackListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class BlackListPresenter extends BasePresenter<BlackListView> {
    public BlackListPresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * 查询黑名单
     */
    public void queryBlacklist(String userId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign",sign);
        // The reply is the list-shaped ResponseListData and is handed to the view unchecked, even
        // when the server reports failure.
        Subscription subscription = mApiWrapper.queryBlacklist(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<BlackListBean>>() {
                    @Override
                    public void onNext(ResponseListData<BlackListBean> iLoad) {
                        getView().queryBlacklist(iLoad);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 移除黑名单
     */
    public void removeBlacklist(String userId,String backlistId){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        // The id of the user to unblock is sent under the key blackUserId.
        map.put("blackUserId",backlistId);
        String sign =SignUtil.generateSignature(map);
        map.put("sign",sign);
        Subscription subscription = mApiWrapper.removeBlacklist(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData iLoad) {
                        getView().removeBlacklist(iLoad);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
}
