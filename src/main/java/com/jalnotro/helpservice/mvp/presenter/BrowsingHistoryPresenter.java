/*
 * Loads, deletes and clears the current user's browsing records for an IBrowsingHistoryView. Each
 * method builds a parameter map, adds a login token, signs the map, subscribes to the matching
 * mApiWrapper call and forwards the response to one view callback. getMyBrowse takes its user id
 * and token from the LoginBean passed in. The delete and clear calls read the token from
 * App.getLoginBean() instead. Every subscription is added to the inherited mCompositeSubscription,
 * and RxJava's CompositeSubscription can unsubscribe them all together.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.BrowsingHistoryBean;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBrowsingHistoryView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 浏览历史
 */

public class BrowsingHistoryPresenter extends BasePresenter<IBrowsingHistoryView> {


    public BrowsingHistoryPresenter(App application) {
        super(application);
    }

    //    获取用户浏览信息
    public void getMyBrowse(LoginBean loginBean, String page,String pageSize){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        params.put("userId",loginBean.getUserId());
        // page and pageSize are sent only when non-null. For example, with page null and pageSize
        // "10" the signed map holds userId, pageSize and token, and no page key.
        if (page!=null){
            params.put("page",page);
        }
        if (pageSize!=null){
            params.put("pageSize",pageSize);
        }
        params.put("token",loginBean.getToken());
        // The signature is computed from the map as it stands at this point, so sign has to be the
        // last entry put. A key added after this call would not be part of what was signed.
        String sign = SignUtil.generateSignature(params);
        params.put("sign",sign);
        Subscription subscription = mApiWrapper.getViewRecordMyBrowseParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BrowsingHistoryBean>>() {

                    @Override
                    public void onNext(ResponseData<BrowsingHistoryBean> responseListData) {
                        getView().myBrowseSuccess(responseListData);

                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // A failure reaches the view as onError(null), and only while the view is
                        // still attached. The HttpExceptionBean itself is not forwarded.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }
    //删除我的浏览记录
    public void cancelMyBrowseHistory(String viewRecordIds){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        // viewRecordIds is passed through as the single string the caller gives. No user id is
        // added, so the request names the records only by these ids plus the token.
        params.put("viewRecordIds",viewRecordIds);
        params.put("token", App.getLoginBean().getToken());
        String sign = SignUtil.generateSignature(params);
        params.put("sign",sign);
        Subscription subscription = mApiWrapper.getViewRecordDeleteParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectionBean>>() {

                    @Override
                    public void onNext(ResponseData<CollectionBean> responseListData) {
                        getView().delBrowsingHistoryResult(responseListData);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //清空我的浏览记录
    public void getViewRecordClear(String userId){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        // Unlike the delete call, the clear request names the user explicitly, putting the userId
        // argument next to the token.
        params.put("userId",userId);
        params.put("token", App.getLoginBean().getToken());
        String sign = SignUtil.generateSignature(params);
        params.put("sign",sign);
        Subscription subscription = mApiWrapper.getViewRecordClearParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectionBean>>() {

                    @Override
                    public void onNext(ResponseData<CollectionBean> responseListData) {
                        getView().cleanBrowsingHistoryResult(responseListData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }


}
