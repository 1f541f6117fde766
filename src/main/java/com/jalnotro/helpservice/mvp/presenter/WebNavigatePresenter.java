/*
 * Backs a web-navigation screen. It loads the app index, the city data for a city code and the
 * area list, and passes each to the matching IWebNavigateView method. getAppIndex and getCityData
 * send no signed map. The AreaListBean from getAreaList is what showCityList expects. showCityList
 * turns it into a city picker, and the chosen city becomes App's base city, is posted on EventBus
 * and is shown by the view.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.content.Context;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.CityDataBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IWebNavigateView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.view.CityPicker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class WebNavigatePresenter extends BasePresenter<IWebNavigateView> {
    public WebNavigatePresenter(App app) {
        super(app);
    }

    public void getAppIndex() {
        // This endpoint takes no parameters and no sign.
        Observable<WebBean> observable = mApiWrapper.getAppIndexParam();
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<WebBean>() {
                    @Override
                    public void onNext(WebBean data) {
                        getView().appIndexSuccess(data);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getCityData(String cityCode) {
        // The city code goes straight to the wrapper, with no map and no signature.
        Observable<ResponseListData<CityDataBean>> observable = mApiWrapper.getCityDataParam(cityCode);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseListData<CityDataBean>>() {
                    @Override
                    public void onNext(ResponseListData<CityDataBean> data) {
                        getView().cityDataSuccess(data);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //区域列表 for the city picker; only a successful answer reaches the view.
    public void getAreaList() {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // "isAndroid" is part of the signed parameters because it is put before the sign.
        params.put("isAndroid", "1");
        params.put("sign", SignUtil.generateSignature(params));//签名
        Subscription subscription = mApiWrapper.getAreaListParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AreaListBean>>() {
                    @Override
                    public void onNext(ResponseData<AreaListBean> bean) {
                        if (bean.isSuccess()) {
                            getView().getAreaListAccess(bean.getData());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * City picker over the area list, hot areas first. The pick becomes App's base city, goes out
     * as event 3007 and is shown by the view.
     */
    public void showCityList(Context context, AreaListBean dataBean) {
        // Hot entries are flagged with setHot(true) and get no index letter. Regular entries take
        // their group's letter instead.
        ArrayList<BaseCity> hot = new ArrayList<>();
        ArrayList<BaseCity> all = new ArrayList<>();
        for (AreaListBean.HotListBean hotBean : dataBean.getHotList()) {
            BaseCity city = new BaseCity();
            city.setCityName(hotBean.getName());
            // Ids are turned into strings by concatenation, because BaseCity stores the id as
            // text.
            city.setId(hotBean.getId() + "");
            city.setHot(true);
            hot.add(city);
        }
        for (AreaListBean.ListBean group : dataBean.getList()) {
            for (AreaListBean.ListBean.RowsBean row : group.getRows()) {
                BaseCity city = new BaseCity();
                city.setCityName(row.getName());
                city.setId(row.getId() + "");
                // Every row in a group shares that group's getFirst() value; for example, two rows
                // in a group whose first is "B" are both indexed under "B".
                city.setCityPYFirst(group.getFirst());
                all.add(city);
            }
        }
        // The picker is built from this call's data only; the presenter keeps nothing from it.
        CityPicker.with(context)
                .setData(all)
                .setHotData(hot)
                .setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity city) {
                        // The base city is set before the event is posted, so a subscriber that
                        // reads App's base city when the event arrives finds the new one.
                        App.setBaseCity(city);
                        EventBus.getDefault().post(new DataSynEvent<BaseCity>(3007, city));
                        // The pick can come after the view has detached. The base city and the
                        // event are still updated, but the view call is skipped.
                        if (isViewAttached()) {
                            getView().selectCity(city.getCityName());
                        }
                    }
                })
                .open();
    }
}
