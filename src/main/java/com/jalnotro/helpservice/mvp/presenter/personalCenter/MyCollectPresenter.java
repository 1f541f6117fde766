/*
 * Issues the signed collection requests for a user: list, delete, add one and add in batch. Each
 * method fills a fresh map, signs it with SignUtil before adding "sign", subscribes through the
 * API wrapper and keeps the Subscription in the inherited composite. The list query reports to
 * MyCollectView itself, while the other three hand results to a caller-supplied callback.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.MyCollectBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.MyCollectView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MyCollectPresenter extends BasePresenter<MyCollectView> {

    public MyCollectPresenter(App api) {
        super(api);
    }

    //查询我的收藏
    public void collectList(String userId,String collectType,String keyword,String page,String pageSize) {
        // page and pageSize are sent as the strings given, and keyword is put without any check,
        // so whatever the caller passes, empty included, is signed and sent.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("collectType", collectType);
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.collectList(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyCollectBean>>() {
            @Override
            public void onNext(ResponseData<MyCollectBean> myCollectBeanResponseData) {
                getView().collectLisSuccess(myCollectBeanResponseData);
            }

            // On failure the view is told only while still attached, and it receives null rather
            // than the HttpExceptionBean, so the error details go no further.
            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        },getView()));
        mCompositeSubscription.add(subscription);
    }

    //删除我的收藏
    public void deleteCollect(String userId,String uId,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        // Removes one collected item, named by uId, for the given user.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("uId",uId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription =  mApiWrapper.deleteCollect(map).subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //添加收藏
    public void collectChat(String userId,String collectType,String content,String detailId,String params,String sourceSystem, SimpleMyCallBack<ResponseData> simpleMyCallBack){
        // All six fields are put and signed as given; content and params are plain strings, so
        // structured data has to be turned into a string by the caller first.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("collectType",collectType);
        map.put("content",content);
        map.put("detailId",detailId);
        map.put("params",params);
        map.put("sourceSystem",sourceSystem);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription =  mApiWrapper.collectChat(map).subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //批量收藏
    public void batchCollectChat(String userId,String collectJson, SimpleMyCallBack<ResponseData> simpleMyCallBack){
        // collectJson carries many items in one string field, so a batch costs one signed request
        // instead of one collectChat call per item.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("collectJson",collectJson);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription =  mApiWrapper.batchCollectChat(map).subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }
}
