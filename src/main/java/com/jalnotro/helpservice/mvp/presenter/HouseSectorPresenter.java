/*
 * Drives the house-search home screen: fetches its banner and the area list, shows the user's
 * located city, and opens a city picker built from that area list. Each request signs its
 * parameter map last, subscribes through newMySubscriber and is kept in mCompositeSubscription.
 * The picked city is stored with App.setBaseCity and announced on EventBus. When that base city is
 * set, it becomes the picker's GPS entry the next time showCityList runs. Without a cached
 * location, initLocation waits on a one-shot LocationReceiver for a GpsCityEvent.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.content.Context;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.BannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IHouseSectorView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.GpsCityEvent;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.view.CityPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 找房首页: banner, the area list for the city picker, and the located city.
 */
public class HouseSectorPresenter extends BasePresenter<IHouseSectorView> {

    public HouseSectorPresenter(App app) {
        super(app);
    }

    //首页banner
    public void getBanner(String siteId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("siteId", siteId);
        // The signature is computed over every entry present at this point and only then stored
        // under sign, so a parameter added after this line would go out unsigned.
        params.put("sign", SignUtil.generateSignature(params));//签名
        Subscription subscription = mApiWrapper.getIndexBannerParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<BannerBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<BannerBean>> data) {
                        // The whole response goes to the view, successful or not, and the view
                        // must inspect it itself.
                        getView().bannerSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //区域列表; only a successful answer reaches the view.
    public void getAreaList() {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // isAndroid is fixed to 1 for every area-list request and is part of the signed set.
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
     * Shows the located city. Without a location yet, locating starts and the city is shown when
     * the location arrives.
     */
    public void initLocation(Context context) {
        AreaBean area = LocationInfoManager.getInstance().getLocationBaseArea();
        // A cached area ends the call here, so no receiver is registered and no locating starts.
        if (area != null) {
            getView().selectCity(area.getCityName());
            return;
        }
        // Each call without a cached area registers a fresh receiver, and each receiver removes
        // itself after the first GpsCityEvent. Calling twice before a fix arrives therefore leaves
        // two receivers, and both update the view.
        EventBus.getDefault().register(new LocationReceiver(this));
        LocationInfoManager.getInstance().starLogation();
    }

    /** Waits for one located city and hands it to the view. */
    public static class LocationReceiver {
        private final HouseSectorPresenter presenter;

        LocationReceiver(HouseSectorPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * MAIN delivery puts the view update on the UI thread, whichever thread posted the event.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLocated(GpsCityEvent event) {
            // Unregistering comes first, so the receiver stops listening after one event even when
            // the view is gone or the event carries no city.
            EventBus.getDefault().unregister(this);
            if (presenter.isViewAttached() && event.gpsCity != null) {
                presenter.getView().selectCity(event.gpsCity.getCityName());
            }
        }
    }

    //展示城市列表: hot areas first, then the areas by initial letter.
    public void showCityList(Context context, AreaListBean dataBean) {
        if (App.getBaseCity() != null) {
            // When present, the base city is shown as the picker's GPS entry, and its Baidu code
            // travels with its name.
            CityPicker.setGpsCityByBaidu(App.getBaseCity().getCityName(), App.getBaseCity().getCodeByBaidu());
        }
        ArrayList<BaseCity> hot = new ArrayList<>();
        ArrayList<BaseCity> all = new ArrayList<>();
        for (AreaListBean.HotListBean hotBean : dataBean.getHotList()) {
            BaseCity city = new BaseCity();
            city.setCityName(hotBean.getName());
            // Numeric ids become strings by concatenation, e.g. id 12 gives "12".
            city.setId(hotBean.getId() + "");
            city.setHot(true);
            hot.add(city);
        }
        for (AreaListBean.ListBean group : dataBean.getList()) {
            for (AreaListBean.ListBean.RowsBean row : group.getRows()) {
                BaseCity city = new BaseCity();
                city.setCityName(row.getName());
                city.setId(row.getId() + "");
                // Every row in a group takes the group's initial, so a group with first "B" and
                // rows 12 and 15 gives two cities, ids "12" and "15", both filed under B.
                city.setCityPYFirst(group.getFirst());
                all.add(city);
            }
        }
        CityPicker.with(context)
                .setUseGpsCity(true)
                .setMaxHistory(6)
                .setData(all)
                .setHotData(hot)
                .setUseImmerseBar(true)
                .setOnCityPickerCallBack(new IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity city) {
                        // Stored before the event goes out, so subscribers read the new city.
                        App.setBaseCity(city);
                        EventBus.getDefault().post(new DataSynEvent<BaseCity>(3007, city));
                        // The view may have been detached while the picker was open, so it is
                        // checked here. The stored city and the event go out regardless.
                        if (isViewAttached()) {
                            getView().selectCity(city.getCityName());
                        }
                    }
                })
                .open();
    }
}
