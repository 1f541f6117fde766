/*
 * Fetches per-category counts for the forum list screen and passes a single row of each answer to
 * an IForumListView. The industry, topic, picture and depot methods share one shape: take a map
 * from RequestMapUtil.getNotSignMap(), add the caller's type, sign it, call the endpoint, and in
 * onNext pick the first element of getData().getRows() for classifyCountSuccess. The region method
 * instead sends the map from RequestMapUtil.getMap() unchanged. Each subscription joins
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.DistClassfyContBean;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IForumListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ForumListPresenter extends BasePresenter<IForumListView> {

    public ForumListPresenter(App app) {
        super(app);
    }
    /**
     * 行业类型
     */
    public void getIndustClassifyCount(String type) {
        Map<String, String> noSignMap = RequestMapUtil.getNotSignMap();
        // type is put before signing so that it is covered by sign. The signature is then stored
        // under sign, which keeps sign itself out of the signed set.
        noSignMap.put("type",type);
        String signature = SignUtil.generateSignature(noSignMap);
        noSignMap.put("sign", signature);
        Subscription subscription = mApiWrapper.getIndustClassifyCountParam(noSignMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        // Only the first row is passed on and any further rows are ignored, so
                        // get(0) needs the rows list to hold at least one element.
                        IndustClassifyCountBean.RowsBean data = responseData.getData().getRows().get(0);
                        getView().classifyCountSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    //地区类型
    public void getDistClassifyCount(){
        // Region counts are requested with the unchanged map from getMap() and carry no type
        // parameter.
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getDistClassifyCountParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<DistClassfyContBean>>(){
                    @Override
                    public void onNext(ResponseData<DistClassfyContBean> responseData) {

                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    //专题类型
    public void getTopicClassifyCount(String type){
        Map<String, String> noSignMap = RequestMapUtil.getNotSignMap();
        noSignMap.put("type",type);
        String signature = SignUtil.generateSignature(noSignMap);
        noSignMap.put("sign", signature);
        Subscription subscription = mApiWrapper.getTopicClassifyCountParam(noSignMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        IndustClassifyCountBean.RowsBean data = responseData.getData().getRows().get(0);
                        getView().classifyCountSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 图片类型
     */
    public void getPicClassifyCount(String type){
        Map<String, String> noSignMap = RequestMapUtil.getNotSignMap();
        noSignMap.put("type",type);
        String signature = SignUtil.generateSignature(noSignMap);
        noSignMap.put("sign", signature);
        Subscription subscription = mApiWrapper.getPicClassifyCountParam(noSignMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        IndustClassifyCountBean.RowsBean data = responseData.getData().getRows().get(0);
                        getView().classifyCountSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 仓库类型
     */
    public void getDepotClassifyCount(String type){
        Map<String, String> noSignMap = RequestMapUtil.getNotSignMap();
        noSignMap.put("type",type);
        String signature = SignUtil.generateSignature(noSignMap);
        noSignMap.put("sign", signature);
        // Depot counts follow the same type, sign, first-row sequence. classifyCountSuccess
        // receives only the row, so the call does not say which of the four categories it came
        // from.
        Subscription subscription = mApiWrapper.getDepotClassifyCountParam(noSignMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        IndustClassifyCountBean.RowsBean data = responseData.getData().getRows().get(0);
                        getView().classifyCountSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

}
