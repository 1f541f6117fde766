/*
 * Loads the user's published house listings page by page, and changes a single listing by
 * refreshing it, taking it down or deleting it. Each call sends a signed map built from
 * RequestMapUtil.getNotSignMap and reports to IPersonalCenterMyIssueItemView. The three listing
 * actions all report to myUpdateSuccess, so the view has to remember which action it started.
 * Subscriptions are added to the shared mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.MyPublishInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IPersonalCenterMyIssueItemView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class PersonalCenterMyIssueItemPresenter extends BasePresenter<IPersonalCenterMyIssueItemView> {
    public PersonalCenterMyIssueItemPresenter(App app) {
        super(app);
    }

    /**
     * page and pageSize are passed as strings exactly as given, and houseState is sent under the
     * key status. The token comes from the caller rather than from the stored login.
     */
    public void getMyIssue(String houseState, String userId, String WebToken, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        map.put("token", WebToken);
        map.put("status", houseState);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getmyPublishInfoParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyPublishInfoBean>>() {
                    @Override
                    public void onNext(ResponseData<MyPublishInfoBean> responseData) {
                        getView().myIssueSuccess(responseData);
                    }

                    // Overrides the error path so the view's onError is called only while a view
                    // is attached. It passes null rather than the exception details.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * userId is taken from App.getLoginBean(), so a login must exist. No token is sent with this
     * request.
     */
    public void getUpdateHouseSourceDt( String houseId, String sourceType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("userId", App.getLoginBean().getUserId());
        map.put("sourceType", sourceType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getUpdateHouseSourceDtParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().myUpdateSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Unlike the refresh and delete calls, this one also sends houseState, and it sends no userId.
     */
    public void getDownHouseSource(String houseId, String sourceType,String houseState) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("houseState", houseState);
        map.put("sourceType", sourceType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getDownHouseSourceParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().myUpdateSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Deletes by houseId and sourceType only. The result arrives through the same myUpdateSuccess
     * callback as the other listing actions.
     */
    public void getDeleteHouseSource(String houseId, String sourceType) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        map.put("sourceType", sourceType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getDeleteHouseSourceParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().myUpdateSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
