package com.jalnotro.helpservice.view;

import android.content.Context;
import android.content.Intent;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.bean.OnDestoryEvent;
import com.desmond.citypicker.bean.Options;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.mvp.fragment.house.CitySelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker. Given a city list (setHotData / setData, hot cities first) it lets the user choose
 * from that list and hands the BaseCity to the callback. Without a list it opens the area picker
 * screen (CitySelectActivity), which loads the areas itself, posts the picked AreaBean on EventBus
 * and an OnDestoryEvent when it closes; the callback listens for the first and stops listening on
 * the second. gpsArea is the located area that screen shows at its top.
 */
public class CityPicker {
    public static AreaBean gpsArea;

    private final Context context;
    private final Options options;
    private final List<BaseCity> cities = new ArrayList<>();
    private final List<BaseCity> hotCities = new ArrayList<>();
    private IOnCityPickerCheckedCallBack areaCallBack;
    private com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack cityCallBack;

    private CityPicker(Context context) {
        this.context = context;
        this.options = new Options(context);
    }

    public static CityPicker with(Context context) {
        return new CityPicker(context);
    }

    public static void setGpsCity(AreaBean area) {
        gpsArea = area;
    }

    /** Sets the located city from the Baidu city name and code. */
    public static void setGpsCityByBaidu(String cityName, String cityCode) {
        AreaBean area = new AreaBean();
        area.setCityName(cityName);
        area.setName(cityName);
        area.setShowName(cityName);
        area.setCityCode(cityCode);
        gpsArea = area;
    }

    public CityPicker setUseGpsCity(boolean useGpsCity) {
        options.setUseGpsCity(useGpsCity);
        return this;
    }

    public CityPicker setMaxHistory(int maxHistory) {
        options.setMaxHistory(maxHistory);
        return this;
    }

    public CityPicker setData(List<? extends BaseCity> data) {
        cities.clear();
        if (data != null) cities.addAll(data);
        return this;
    }

    public CityPicker setHotData(List<? extends BaseCity> hotData) {
        hotCities.clear();
        if (hotData != null) hotCities.addAll(hotData);
        return this;
    }

    /** The list is shown flat, hot cities first, so the letter index is not needed. */
    public CityPicker setIndexDatas(List<String> indexDatas) {
        return this;
    }

    /** The picker always draws under a translucent status bar. */
    public CityPicker setUseImmerseBar(boolean useImmerseBar) {
        return this;
    }

    public CityPicker setOnCityPickerCallBack(IOnCityPickerCheckedCallBack callBack) {
        this.areaCallBack = callBack;
        return this;
    }

    /** For callers that want the pick as a BaseCity: its name and the area's uid as id. */
    public CityPicker setOnCityPickerCallBack(com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack callBack) {
        this.cityCallBack = callBack;
        return this;
    }

    public void open() {
        if (cityCallBack != null && (!hotCities.isEmpty() || !cities.isEmpty())) {
            final List<BaseCity> all = new ArrayList<>(hotCities);
            all.addAll(cities);
            String[] names = new String[all.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = all.get(i).getCityName();
            }
            new android.support.v7.app.AlertDialog.Builder(context)
                    .setTitle("选择城市")
                    .setItems(names, (dialog, which) -> cityCallBack.onCityPickerChecked(all.get(which)))
                    .show();
            return;
        }
        if (areaCallBack != null || cityCallBack != null) {
            EventBus.getDefault().register(new PickReceiver(areaCallBack, cityCallBack));
        }
        Intent intent = new Intent(context, CitySelectActivity.class);
        intent.putExtra("OPTIONS", options);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface IOnCityPickerCheckedCallBack {
        void onCityPickerChecked(AreaBean area);
    }

    /** Listens to one picker screen: the first picked area goes to the callbacks. */
    public static class PickReceiver {
        private final IOnCityPickerCheckedCallBack areaCallBack;
        private final com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack cityCallBack;

        PickReceiver(IOnCityPickerCheckedCallBack areaCallBack,
                     com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack cityCallBack) {
            this.areaCallBack = areaCallBack;
            this.cityCallBack = cityCallBack;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPicked(AreaBean area) {
            EventBus.getDefault().unregister(this);
            if (areaCallBack != null) {
                areaCallBack.onCityPickerChecked(area);
            }
            if (cityCallBack != null) {
                BaseCity city = new BaseCity();
                city.setCityName(area.getName());
                city.setId(String.valueOf(area.getUid()));
                cityCallBack.onCityPickerChecked(city);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPickerClosed(OnDestoryEvent event) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }
}
