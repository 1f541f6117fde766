/*
 * Loads forum ranking lists and paged post lists and hands the rows to an IForumListPageView. Each
 * public method builds a parameter map, calls one mApiWrapper endpoint, and subscribes with a
 * MySubscriber that wraps a SimpleMyCallBack together with the view. In onNext the callback
 * unpacks getData().getRows() and passes the list to the view. The five ranking methods send the
 * map from RequestMapUtil.getMap() unchanged and report through topBody. The five paging methods
 * start from RequestMapUtil.getNotSignMap(), add a filter and a sort key, sign the map, and report
 * through listBody. Every subscription is added to mCompositeSubscription, the composite this
 * presenter keeps for its requests.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.TopListDataBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IForumListPageView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ForumListPagePresenter extends BasePresenter<IForumListPageView> {
    public ForumListPagePresenter(App app) {
        super(app);
    }

    //行业求助 TOP排行榜
    public void getIndustTopListData(){
        // Ranking requests add nothing to the map, so the request carries only what
        // RequestMapUtil.getMap() supplies. The four ranking methods below repeat this pattern and
        // differ only in the endpoint they call.
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getIndustTopListDatatParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<TopListDataBean>>(){
                    @Override
                    public void onNext(ResponseData<TopListDataBean> responseData) {
                        // The rows list is forwarded as received, so an empty ranking reaches
                        // topBody as an empty list. All five ranking methods report through this
                        // one callback, so the call itself does not tell the view which ranking
                        // the rows belong to.
                        List<TopListDataBean.RowsBean> rows = responseData.getData().getRows();
                        getView().topBody(rows);
                    }
                },getView()));
        // Adding the subscription to the shared CompositeSubscription lets it be unsubscribed
        // together with every other request of this presenter.
        mCompositeSubscription.add(subscription);

    }

    //地区求助 TOP 排行榜
    public void getDistTopListData(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getDistTopListDatatParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<TopListDataBean>>(){
                    @Override
                    public void onNext(ResponseData<TopListDataBean> responseData) {
                        List<TopListDataBean.RowsBean> rows = responseData.getData().getRows();
                        getView().topBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }
    //专题求助 TOP 排行榜
    public void getTopicTopListData(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getTopicTopListDatatParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<TopListDataBean>>(){
                    @Override
                    public void onNext(ResponseData<TopListDataBean> responseData) {
                        List<TopListDataBean.RowsBean> rows = responseData.getData().getRows();
                        getView().topBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }
    //图片 TOP 排行榜
    public void getPicTopListData(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getPicTopListDatatParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<TopListDataBean>>(){
                    @Override
                    public void onNext(ResponseData<TopListDataBean> responseData) {
                        List<TopListDataBean.RowsBean> rows = responseData.getData().getRows();
                        getView().topBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }
    //仓库求助 TOP 排行榜
    public void getDepotTopListData(){
        Map<String, String> map = RequestMapUtil.getMap();
        Subscription subscription = mApiWrapper.getDepotTopListDatatParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<TopListDataBean>>(){
                    @Override
                    public void onNext(ResponseData<TopListDataBean> responseData) {
                        List<TopListDataBean.RowsBean> rows = responseData.getData().getRows();
                        getView().topBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }

    //行业求助分页
    public void getIndustListDataPage(int status,String industType){
        // The map from getNotSignMap still lacks a sign entry. Every query key must be put before
        // generateSignature runs, because a key added after it is not covered by the signature.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("industType",industType);
        // Java evaluates this left to right, so status+1 is integer addition before the string
        // concatenation. Status 0 sends sortType "1" and status 2 sends "3", so sortType is always
        // one more than status.
        map.put("sortType",status+1+"");
        String signature = SignUtil.generateSignature(map);
        // sign is put last, so it is not itself part of the signed content.
        map.put("sign",signature);
        Subscription subscription = mApiWrapper.getIndustListDataPageParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<EliteListPageResult>>(){
                    @Override
                    public void onNext(ResponseData<EliteListPageResult> result) {
                        // Paged rows go to listBody, kept apart from the topBody callback used by
                        // the ranking methods.
                        List<EliteListPageResult.RowsBean> rows = result.getData().getRows();
                        getView().listBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }
    //地区分页
    public void getDistListDataPage(int status,String address){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The region filter travels under the key address, while the other paging methods use
        // industType or topicType.
        map.put("address",address);
        map.put("sortType",status+1+"");
        String signature = SignUtil.generateSignature(map);
        map.put("sign",signature);
        Subscription subscription = mApiWrapper.getDistListDataPageParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<EliteListPageResult>>(){
                    @Override
                    public void onNext(ResponseData<EliteListPageResult> result) {
                        List<EliteListPageResult.RowsBean> rows = result.getData().getRows();
                        getView().listBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }
    //专题分页
    public void getTopicListDataPage(int status,String topicType){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("topicType",topicType);
        map.put("sortType",status+1+"");
        String signature = SignUtil.generateSignature(map);
        map.put("sign",signature);
        Subscription subscription = mApiWrapper.getTopicListDataPageParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<EliteListPageResult>>(){
                    @Override
                    public void onNext(ResponseData<EliteListPageResult> result) {
                        List<EliteListPageResult.RowsBean> rows = result.getData().getRows();
                        getView().listBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }
    //图片分页
    public void getPicListDataPage(int status,String topicType){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The picture listing sends its filter under topicType, the same key the topic listing
        // uses, so only the endpoint tells the two requests apart.
        map.put("topicType",topicType);
        map.put("sortType",status+1+"");
        String signature = SignUtil.generateSignature(map);
        map.put("sign",signature);
        Subscription subscription = mApiWrapper.getPicListDataPageParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<EliteListPageResult>>(){
                    @Override
                    public void onNext(ResponseData<EliteListPageResult> result) {
                        List<EliteListPageResult.RowsBean> rows = result.getData().getRows();
                        getView().listBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }
    //仓库分页
    public void getDepotListDataPage(int status,String topicType){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Depot paging also uses the topicType key and follows the same put, sign, then send order
        // as the methods above.
        map.put("topicType",topicType);
        map.put("sortType",status+1+"");
        String signature = SignUtil.generateSignature(map);
        map.put("sign",signature);
        Subscription subscription = mApiWrapper.getDepotListDataPageParam(map)
                .subscribe(new MySubscriber<>(new SimpleMyCallBack<ResponseData<EliteListPageResult>>(){
                    @Override
                    public void onNext(ResponseData<EliteListPageResult> result) {
                        List<EliteListPageResult.RowsBean> rows = result.getData().getRows();
                        getView().listBody(rows);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);

    }

}
