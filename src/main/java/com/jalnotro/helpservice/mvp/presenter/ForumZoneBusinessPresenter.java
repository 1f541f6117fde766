/*
 * Requests category counts for the forum zone business screen and hands the whole response body to
 * an IForumZoneBusinessView. The industry method builds its signed parameters by hand in the
 * mStringStringMap field. The region, topic, picture and depot methods send the map from
 * RequestMapUtil.getMap() unchanged. Region counts arrive as DistClassfyContBean and go to
 * distClassifyCountSuccess, while the other four arrive as IndustClassifyCountBean and go to
 * industClassifyCount. Unlike ForumListPresenter, this class forwards the full bean rather than
 * its first row. Each subscription joins mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.DistClassfyContBean;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IForumZoneBusinessView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.UUIDUitl;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class ForumZoneBusinessPresenter extends BasePresenter<IForumZoneBusinessView> {
    /**
     * This single map lives as long as the presenter and is reused by getIndustClassifyCount, so
     * between calls it holds the entries of the last request.
     */
    private Map<String, String> mStringStringMap=new HashMap<>();
    public ForumZoneBusinessPresenter(App app) {
        super(app);
    }
    /**
     * 行业类型
     */
    public void getIndustClassifyCount() {
        // Clearing first drops the previous call's entries, the old sign included. Without the
        // clear, that stale sign would be fed into generateSignature before being overwritten.
        mStringStringMap.clear();
        mStringStringMap.put("appid", "YOUR_APP_ID");
        // timestamp is the millisecond time turned into a decimal string, and nonce is a fresh
        // UUID, so each call signs its own parameter set.
        mStringStringMap.put("timestamp",TimeUtils.getMillisecondTime()+ "");
        mStringStringMap.put("nonce", UUIDUitl.getUUid());
        String signature = SignUtil.generateSignature(mStringStringMap);
        // sign is added after the signature is computed, so it is not part of the signed content.
        mStringStringMap.put("sign", signature);
        Subscription subscription = mApiWrapper.getIndustClassifyCountParam(mStringStringMap)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        // The whole IndustClassifyCountBean is forwarded, so the view receives all
                        // rows, not just the first.
                        IndustClassifyCountBean bean = responseData.getData();
                        getView().industClassifyCount(bean);

                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    //地区类型
    public void getDistClassifyCount(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getDistClassifyCountParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<DistClassfyContBean>>(){
                    @Override
                    public void onNext(ResponseData<DistClassfyContBean> responseData) {
                        // Region counts are the only ones here with their own bean type and their
                        // own view callback.
                        DistClassfyContBean data = responseData.getData();
                        getView().distClassifyCountSuccess(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    //专题类型
    public void getTopicClassifyCount(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getTopicClassifyCountParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        IndustClassifyCountBean data = responseData.getData();
                        // Topic counts go to industClassifyCount, the same method as industry
                        // counts, so the call alone does not tell the view which category it got.
                        getView().industClassifyCount(data);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 图片类型
     */
    public void getPicClassifyCount(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getPicClassifyCountParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        IndustClassifyCountBean data = responseData.getData();
                        // Picture counts, like depot counts below, also land in
                        // industClassifyCount as a full IndustClassifyCountBean.
                        getView().industClassifyCount(data);

                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 仓库类型
     */
    public void getDepotClassifyCount(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getDepotClassifyCountParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<IndustClassifyCountBean>>(){
                    @Override
                    public void onNext(ResponseData<IndustClassifyCountBean> responseData) {
                        IndustClassifyCountBean data = responseData.getData();
                        getView().industClassifyCount(data);

                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

}
