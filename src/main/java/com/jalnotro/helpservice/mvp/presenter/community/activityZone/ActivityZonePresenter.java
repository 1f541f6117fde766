/*
 * Loads the list of activities for the activity zone with a request that carries only the default
 * signed parameters, and passes the list response to the IActivityZoneView. Errors reach the view
 * as onError(null), and only while it is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.community.activityZone;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.community.ActivityZoneBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.community.activityZone.IActivityZoneView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * @Description 活动专区
 */
public class ActivityZonePresenter extends BasePresenter<IActivityZoneView> {

    public ActivityZonePresenter(App instance) {
        super(instance);
    }

    /**
     * 获取活动主页所有活动列表
     */
    public void getActivitiesList() {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        // With no other parameters, the signature covers only what getNotSignMap returned.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getActivitiesList(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<ActivityZoneBean>>() {
            @Override
            public void onNext(ResponseListData<ActivityZoneBean> activityZoneResListData) {
                getView().getActivitiesListSuccess(activityZoneResListData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // Replaces the default error handling, and a detached view receives nothing, so no
                // callback targets a view that has gone.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);

    }
}
