/*
 * Fetches a page of a user's collected dynamics and removes one from that collection. Each method
 * starts from RequestMapUtil's base map and adds only the non-null arguments. It then signs the
 * map, adds the sign key, subscribes through newMySubscriber bound to the current view, and stores
 * the subscription in BasePresenter's mCompositeSubscription. Results reach ICollectView through
 * its success callbacks. A failure reaches the view's onError with a null argument, but only if a
 * view is still attached.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.CollectBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.ICollectView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class CollectPresenter extends BasePresenter<ICollectView> {
    public CollectPresenter(App application) {
        super(application);
    }

    /**
     * 动态收藏列表
     */
    public void dymcCollectList(String loginUserId, String page, String pagesize, String token) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Only null is filtered here. An empty string is still sent: page "" goes out as page with
        // an empty value and is also part of the signed map.
        if (loginUserId != null) {
            map.put("loginUserId", loginUserId);
        }
        if (page != null) {
            map.put("page", page);
        }
        if (pagesize != null) {
            map.put("pagesize", pagesize);
        }
        if (token != null) {
            map.put("token", token);
        }
        // The signature is computed from the map as it stands at this point, so every parameter
        // must be put before this line. A key added afterwards would not be among what
        // generateSignature received.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.dymcCollectList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectBean>>() {
                    @Override
                    public void onNext(ResponseData<CollectBean> responseDatas) {
                        getView().dymcCollectListSuccess(responseDatas);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // This checks isViewAttached before calling the view, so a failure that
                        // arrives after the view is gone is dropped.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消收藏动态
     */
    public void deleteCollectVo(String id, String dymcType, String loginUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (id != null) {
            // The id argument is sent under the key dymcId, and the same key set is used by
            // DynamicDeitailsPresenter.deleteCollectVo.
            map.put("dymcId", id);
        }
        if (dymcType != null) {
            map.put("dymcType", dymcType);
        }
        if (loginUserId != null) {
            map.put("loginUserId", loginUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.deleteCollectVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseDatas) {
                        getView().deleteCollectVoVoSuccess(responseDatas);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
