/*
 * Builds signed request maps for the group home screen and sends them through the shared API
 * wrapper. The requests cover the category lists, the groups of one category and the paged group
 * search. Every method fills a fresh map, adds its own keys and puts the signature last. It then
 * subscribes with a subscriber built from a callback and the current view, and adds the
 * subscription to the composite inherited from BasePresenter. The category queries hand results to
 * a callback the caller supplies, while both group list variants pass the response to the view's
 * groupList method.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.nanchen.compresshelper.StringUtil;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.FirstTypeBean;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.bean.SecondTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupHomeView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Presenter bound to GroupHomeView; mApiWrapper, mCompositeSubscription, getView and
 * newMySubscriber all come from BasePresenter.
 */
public class GroupHomePresenter extends BasePresenter<GroupHomeView> {
    public GroupHomePresenter(App application) {
        super(application);
    }

    /**
     * Starts from RequestMapUtil.getMap, as querySecondType does, rather than getNotSignMap; the
     * caller's callback receives the result directly, so nothing is pushed to the view here.
     */
    public void queryFirstType(SimpleMyCallBack<ResponseData<FirstTypeBean>> simpleMyCallBack){
        Map<String,String> map = RequestMapUtil.getMap();
        // The signature is computed from the map as filled so far, so this put has to stay last; a
        // key added after it would be sent without being part of the signed content.
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryFirstType(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        // Adding the subscription to the composite keeps it grouped with every other request this
        // presenter has started.
        mCompositeSubscription.add(subscription);
    }

    /**
     * typeId is the only key added, so the signature covers the base map plus typeId.
     */
    public void querySecondType(String typeId,SimpleMyCallBack<ResponseData<SecondTypeBean>> simpleMyCallBack){
        Map<String,String> map = RequestMapUtil.getMap();
        map.put("typeId",typeId);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.querySecondType(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unlike the two category queries this starts from getNotSignMap, and the signature is built
     * over whichever base map is used, so keep that choice in mind when adding keys.
     */
    public void queryListForType(String typeId,SimpleMyCallBack<ResponseData<QueryListForTypeBean>> simpleMyCallBack){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("typeId",typeId);
        map.put("sign",SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryListForType(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Every argument is put unconditionally, so null or empty filters are still written and still
     * take part in the signature; groupList2 is the variant that drops empty filters.
     */
    public void groupList(String userId, String districtMark, String groupRank, String groupTypeId, String search, String locationCode, String page, String pagesize){
        Map<String,String> map = RequestMapUtil.getNotSignMap();

        map.put("userId",userId);
        map.put("districtMark",districtMark);
        map.put("groupRank",groupRank);
        map.put("groupTypeId",groupTypeId);
        map.put("search",search);
        map.put("locationCode",locationCode);
        // lat and lon are read from the location manager's main area at call time rather than
        // passed in, so two calls with the same arguments can send different coordinates after the
        // location changes.
        map.put("lat",LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon",LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("page",page);
        map.put("pagesize",pagesize);
        map.put("sign",SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.groupList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupListBean> responseData) {
                        getView().groupList(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same request as groupList, but the filters are optional and two boolean switches are added;
     * for example, with search "" and groupRank null, neither key is written, so neither the
     * request nor the signature carries them.
     */
    public void groupList2(String userId,String districtMark,String groupRank,String groupTypeId,
                           String search,String locationCode,String page,String pagesize,
                           boolean lastActiveDtDesc,boolean onlyVip){
        Map<String,String> map = RequestMapUtil.getNotSignMap();

        // Each filter is written only when StringUtil.isEmpty reports it non-empty; page,
        // pagesize, the coordinates and the two flags below are always sent.
        if (!StringUtil.isEmpty(userId)){
            map.put("userId",userId);
        }
        if (!StringUtil.isEmpty(districtMark)){
            map.put("districtMark",districtMark);
        }
        if (!StringUtil.isEmpty(groupRank)){
            map.put("groupRank",groupRank);
        }
        if (!StringUtil.isEmpty(groupTypeId)){
            map.put("groupTypeId",groupTypeId);
        }
        if (!StringUtil.isEmpty(search)){
            map.put("search",search);
        }
        if (!StringUtil.isEmpty(locationCode)){
            map.put("locationCode",locationCode);
        }


        map.put("lat",LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon",LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("page",page);
        map.put("pagesize",pagesize);
        // Concatenating with an empty string turns each boolean into the text "true" or "false",
        // because the map holds only strings.
        map.put("lastActiveDtDesc",lastActiveDtDesc+"");
        map.put("onlyVip",onlyVip+"");
        map.put("sign",SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.groupList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupListBean> responseData) {
                        getView().groupList(responseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }


}
