/*
 * Loads the user's house collections one page at a time, cancels chosen collections and clears
 * them all, forwarding each ResponseData to IMyEnshrineView. Each request adds its own fields and
 * a token to the base map from RequestMapUtil and signs the whole map last with SignUtil. The
 * Subscription is then registered in mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.CollectionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IMyEnshrineView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MyEnshrinePresenter extends BasePresenter<IMyEnshrineView> {


    public MyEnshrinePresenter(App application) {
        super(application);
    }

    /**
     * 获取收藏列表
     * @param loginBean
     * @param currentPage
     * @param pageSize
     */
    public void getMyCollection(LoginBean loginBean, String currentPage, String pageSize) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // page and pageSize are sent as the caller's strings unchanged. No numeric check or
        // conversion happens here, so paging arithmetic stays with the caller.
        notSignMap.put("page", currentPage);
        notSignMap.put("pageSize", pageSize);
        // userId and token come from the loginBean argument, whereas the other two methods read
        // the token from App.getLoginBean().
        notSignMap.put("userId", loginBean.getUserId());
        notSignMap.put("token", loginBean.getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));

        Subscription subscription = mApiWrapper.myHouseCollections(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CollectionBean>>() {
                    @Override
                    public void onNext(ResponseData<CollectionBean> myBousesBeanResponseData) {
                        getView().myCollectionSuccess(myBousesBeanResponseData);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);

    }

    /**
     * 取消收藏
     * @param collectionIds
     */
    public void getCancelCollection(String collectionIds) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // collectionIds is sent as the single string the caller passes in. Nothing here splits,
        // joins or validates it.
        notSignMap.put("collectionIds", collectionIds);//收藏id
        notSignMap.put("token", App.getLoginBean().getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getCollectionCancelParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().delCollectionsResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

    /**
     * 清空收藏
     * @param userId
     */
    public void getCollectionClear(String userId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // The userId is the caller's argument while the token comes from App.getLoginBean(), so
        // the two values come from different sources.
        notSignMap.put("userId", userId);//用户ID
        notSignMap.put("token", App.getLoginBean().getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.cleanCollections(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().cleanCollectionsResult(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }


}
