/*
 * Drives the map location picker by loading and recording search keywords, resolving the current
 * area with coordinates, and running AMap POI searches. The keyword methods report to the view's
 * queryKeyWord and addKeyWord, while the current-area request reports to the caller's callback.
 * getShopList does not use mApiWrapper. It starts an AMap PoiSearch whose listener pushes the
 * found POIs to the view, or signals completion when the result is null.
 */
package com.jalnotro.helpservice.mvp.presenter.house;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.CurrentAreaBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_findafind.bean.QueryKeyWordBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.MapSelectView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MapSelectPresenter extends BasePresenter<MapSelectView> {
    public MapSelectPresenter(App context) {
        super(context);
    }



    public void queryKeyWord() {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // This is the same searchType that addKeyWord sends.
        params.put("searchType", "1");
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription httpSubscription = mApiWrapper
                .queryKeyWord(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<QueryKeyWordBean>>() {
                    @Override
                    public void onNext(ResponseData<QueryKeyWordBean> bean) {
                        getView().queryKeyWord(bean);
                    }
                }, getView()));
        mCompositeSubscription.add(httpSubscription);
    }

    public void addKeyWord(String content) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("searchType", "1");
        params.put("keyWord", content);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription httpSubscription = mApiWrapper
                .addKeyWord(params)
                .subscribe(
                    newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                        @Override
                        public void onNext(ResponseData bean) {
                            getView().addKeyWord(bean);
                        }
                    }, getView()));
        mCompositeSubscription.add(httpSubscription);
    }


    /**
     * This is the same request as the city selector's queryCurrentArea, plus lat and lon, all
     * signed together.
     */
    public void queryCurrentArea(String cityCode, String countyCode, String townsCode, String townsName, String lat, String lon, SimpleMyCallBack<ResponseData<CurrentAreaBean>> currentAreaBeanSimpleMyCallBack) {//获取当前地址
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode",cityCode);
        params.put("countyCode",countyCode);
        params.put("townsCode",townsCode);
        params.put("townsName",townsName);
        params.put("lat",lat);
        params.put("lon",lon);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.queryCurrentArea( params)
                .subscribe(newMySubscriber(currentAreaBeanSimpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getShopList(Context context, int page, int pageSize, String address,
                            String cityCode, String addressDetail, Boolean distance) {
        // addressDetail is the search keyword, the type filter is empty and cityCode limits the
        // city.
        final PoiSearch.Query query = new PoiSearch.Query(addressDetail, "", cityCode);
        query.setPageSize(pageSize);// 设置每页最多返回多少条 poiitem
        // pageSize caps the POIs per page, and page picks which page AMap returns.
        query.setPageNum(page);// 设置查询页码
        // Distance sorting needs a center, so the main location's point is set first;
        // LocationInfoManager must already hold a main location area here. Without distance, no
        // location is set and the results come in AMap's default order.
        if (distance) {
            query.setLocation(LocationInfoManager.getInstance().getMainLocationArea().getLatLonPoint());
            query.setDistanceSort(distance);
        }
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                // A null result ends the load through onCompleted so the view is not left waiting;
                // a non-null result's POI list goes to the view even when it is empty.
                if (result != null) {
                        getView().getShopList(result.getPois());
                    } else {
                        getView().onCompleted();
                    }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // The listener is set before the asynchronous search starts, so no callback is missed.
        poiSearch.searchPOIAsyn();
    }

}
