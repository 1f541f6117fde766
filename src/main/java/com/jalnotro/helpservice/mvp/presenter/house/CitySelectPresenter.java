/*
 * Backs city selection with network lookups of areas and of the current location, a locally stored
 * history of picked areas, and a keyword search over the nationwide list. The three request
 * methods build a base map, add their fields, sign it and subscribe the caller's callback through
 * newMySubscriber, so results reach that callback rather than a view method. History reads and
 * writes go to the LocationInfoManager singleton. searchCity reuses the nationwide-list request
 * but blocks for its first response.
 */
package com.jalnotro.helpservice.mvp.presenter.house;

import android.content.Context;

import com.desmond.citypicker.bean.BaseCity;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.db.bean.AreaList;
import com.jalnotro.helpservice.db.bean.CurrentAreaBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.MainView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class CitySelectPresenter extends BasePresenter<MainView> {
    public static final String LISHI_REMEN = " ";

    public static final int MAX_HEADER_CITY_SIZE = 12;//城市头部历史记录项最大保存数

    public static final int REQUEST_CODE = 101;

    private Context context;

    public CitySelectPresenter(App context) {
        super(context);
        this.context = context;
    }


    /**
     * Sends isAndroid=1 with the signature, and the callback receives the untyped response. It
     * shares its name with the history getter below, which takes a size instead of a callback.
     */
    public void getAreaList(SimpleMyCallBack<ResponseData> callBack) {//获取全国区域信息
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("isAndroid", "1");
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.getAreaListParam( params)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * id goes out as areaId and areaType as leveType, and both are signed together.
     */
    public void queryAreaList(String id, String areaType, SimpleMyCallBack<ResponseData<AreaList>> simpleMyCallBack) {//获取区域信息
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("areaId",id);
        params.put("leveType",areaType);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.queryAreaList( params)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void queryCurrentArea(String cityCode, String countyCode, String townsCode, String townsName, SimpleMyCallBack<ResponseData<CurrentAreaBean>> currentAreaBeanSimpleMyCallBack) {//获取当前地址
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("cityCode",cityCode);
        params.put("countyCode",countyCode);
        params.put("townsCode",townsCode);
        params.put("townsName",townsName);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.queryCurrentArea( params)
                .subscribe(newMySubscriber(currentAreaBeanSimpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Local history only, with no request; size is passed through to LocationInfoManager as the
     * count to read.
     */
    public List<AreaBean> getAreaList(int size){//获取历史记录
        return LocationInfoManager.getInstance().getAreaHistoryList(size);
    }

    public void saveAreaList(AreaBean item){//保存历史记录
        LocationInfoManager.getInstance().saveAreaHistoryList(item);
    }

    /**
     * Cities of the nationwide area list whose name contains keyword. It waits for the list, so
     * it must run off the UI thread (CitySearchAdapter's filter does); a failed request finds none.
     */
    public List<BaseCity> searchCity(String keyword) {//搜索城市
        List<BaseCity> cities = new ArrayList<>();
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("isAndroid", "1");
        params.put("sign", SignUtil.generateSignature(params));
        ResponseData<AreaListBean> response;
        try {
            // toBlocking().first() waits for the first emitted response, and an error from the
            // request is rethrown as a RuntimeException, caught below so the search yields an
            // empty list.
            response = mApiWrapper.getAreaListParam(params).toBlocking().first();
        } catch (RuntimeException e) {
            return cities;
        }
        // An unsuccessful or incomplete response is treated like a failure and gives an empty
        // result.
        if (response == null || !response.isSuccess() || response.getData() == null || response.getData().getList() == null) {
            return cities;
        }
        for (AreaListBean.ListBean group : response.getData().getList()) {
            // Groups without rows are skipped rather than ending the search.
            if (group.getRows() == null) {
                continue;
            }
            for (AreaListBean.ListBean.RowsBean row : group.getRows()) {
                // The match is a case-sensitive substring test, so keyword zhou picks both
                // Hangzhou and Guangzhou while Zhou matches neither; an empty keyword matches
                // every named row.
                if (row.getName() != null && row.getName().contains(keyword)) {
                    BaseCity city = new BaseCity();
                    city.setCityName(row.getName());
                    city.setId(row.getId() + "");
                    // Each city takes the first value of the group it came from as its pinyin
                    // initial.
                    city.setCityPYFirst(group.getFirst());
                    cities.add(city);
                }
            }
        }
        return cities;
    }




}
