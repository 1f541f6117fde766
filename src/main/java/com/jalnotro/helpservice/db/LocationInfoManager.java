/*
 * Finds the device's position and turns it into an area record for the main screen and the social
 * plaza, falling back to a fixed Beijing area whenever that fails. init must run before
 * getInstance, which otherwise returns null. starLogation starts a one-shot location fix, and
 * onLocationChanged then sends an async reverse-geocode query. onRegeocodeSearched builds an
 * AreaBean from the reply, stores it as the located area, fills the main and plaza areas if they
 * are unset, and reports progress through EventBus events. Areas the user picks are kept as
 * history rows with a save time through AreaBean's own persistence calls.
 */
package com.jalnotro.helpservice.db;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.util.AppManager;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.GpsCityEvent;
import com.jalnotro.helpservice.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationInfoManager implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Stays null until init is called; getInstance never creates it.
     */
    private static LocationInfoManager sInstance = null;
    private final Context mContext;
    /**
     * Passed as the request code when the app details page is opened.
     */
    private static final int REQUEST_TO_SETTING = 0;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocation location;

    private LatLng nowLatLng;
    private AreaBean locationBaseArea;
    private AreaBean mainBaseArea;
    private AreaBean plateBaseArea;
    /**
     * When a flag is true, the matching display getter returns the area set through its setter
     * instead of the located area.
     */
    private boolean plateIsSelect = false;
    private boolean mainIsSelect = false;

    private GeocodeSearch geoCoder;//根据经纬度换取城市名称

    private LocationInfoManager(Context context) {
        mContext = context;
    }

    public static LocationInfoManager getInstance() {
        return sInstance;
    }

    /**
     * Calling init again replaces the instance, and the new one starts with no location client, no
     * geocoder and no stored areas.
     */
    public static void init(Context context) {
        sInstance = new LocationInfoManager(context);
    }

    //跳转到系统设置页面
    public void openSYSSettingsLocation() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        mContext.startActivity(intent);
    }

    //跳转到应用设置页面
    public void openAppSettingsLocation() {
        AppManager.showInstalledAppDetails(mContext, mContext.getPackageName(), REQUEST_TO_SETTING);
    }

    /**
     * The client, its options and the geocoder are built only on the first call; later calls just
     * start the existing client again.
     */
    public void starLogation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //需要返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //设置强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置不允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(5000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);

            // Created in the same block as the client so that the geocoder exists before any
            // location callback from that client can arrive.
            geoCoder = new GeocodeSearch(mContext);
            geoCoder.setOnGeocodeSearchListener(this);

        }
        //启动定位
        mLocationClient.startLocation();
    }

    //主界面显示位置
    public AreaBean getMainLocationArea() {
        // Until the user has selected an area, this returns the located area, or the Beijing
        // default if no location has succeeded yet.
        if (!mainIsSelect) {
            return getMainLocation();
        } else {
            return getMainBaseArea();
        }
    }

    //社交广场显示位置
    public AreaBean getPlateLocationArea() {
        if (!plateIsSelect) {
            return getPlateLocation();
        } else {
            return getPlateBaseArea();
        }
    }

    //主界面默认位置
    public AreaBean getMainLocation() {
        if (getLocationBaseArea() != null) {
            return getLocationBaseArea();
        } else {
            return getBeiJingArea();
        }
    }

    //广场默认位置
    public AreaBean getPlateLocation() {
        if (getLocationBaseArea() != null) {
            return getLocationBaseArea();
        } else {
            return getBeiJingArea();
        }
    }

    //历史选择位置，按保存时间倒序，最多count条
    public List<AreaBean> getAreaHistoryList(int count) {
        // Loads every saved row, sorts by save time newest first and keeps the first count.
        // Example: save times 100, 300, 200 with count 2 give 300 then 200. A count of 0 gives an
        // empty list; a negative count makes subList throw, and the catch turns that into an empty
        // list.
        List<AreaBean> bean;
        try {
            bean = AreaBean.listAll(AreaBean.class);
            Collections.sort(bean, new Comparator<AreaBean>() {
                public int compare(AreaBean obj1, AreaBean obj2) {
                    // 降序排序
                    long ll = (obj1.getSaveTime() - obj2.getSaveTime());
                    if (ll > 0) {
                        return -1;
                    } else if (ll < 0) {
                        return 1;
                    }
                    return 0;
                }
            });
            if (bean.size() > count) {
                // subList returns a view backed by the sorted list, not a separate copy.
                bean = bean.subList(0, count);
            }
        } catch (Exception e) {
            bean = new ArrayList<>();
            Log.d("helper-获取历史选择片区—数据库异常", e.toString());
        }
        return bean;
    }

    public void saveAreaHistoryList(AreaBean b) {
        try {
            // The uid, parsed as a number, becomes the row id, so each uid has at most one history
            // row. A non-numeric or null uid throws here and nothing is saved.
            Long id = Long.parseLong("" + b.getUid());
            AreaBean old = AreaBean.findById(AreaBean.class, id);
            // For an existing row only the save time is refreshed; other fields of b are not
            // written.
            if (old != null) {
                old.setSaveTime(TimeUtils.getTimeLong());
                old.save();
            } else {
                b.setSaveTime(TimeUtils.getTimeLong());
                b.setId(id);
                b.save();
            }
        } catch (Exception e) {
            Log.d("helper-记录历史选择片区—数据库异常", e.toString());
        }
    }

    //获取北京市默认地址
    private AreaBean getBeiJingArea() {
        // A new object is built on each call, so a caller that edits the result does not change
        // later fallbacks.
        AreaBean bean = new AreaBean();
        bean.setCityCode("110100");
        bean.setCityName("北京市");
        bean.setName("朝阳区");
        bean.setNamed("朝阳区");
        bean.setShowName("北京市-朝阳区");
        bean.setPoiName("朝阳公园");
        bean.setUid("110105");
        bean.setParentId("110105");
        bean.setLat("39.944394");
        bean.setLon("116.482134");
        bean.setFirst("B");
        return bean;
    }

    //定位获取的真的位置的当前地址
    public AreaBean getLocationBaseArea() {
        return locationBaseArea;
    }

    //定位获取的真的位置的当前地址
    public void setLocationBaseArea(AreaBean bean) {
        locationBaseArea = bean;
    }

    public void setPlateBaseArea(AreaBean b) {
        this.plateBaseArea = b;
    }

    //社交广场显示位置
    private AreaBean getPlateBaseArea() {
        return plateBaseArea;
    }

    public void setMainBaseArea(AreaBean b) {
        this.mainBaseArea = b;
    }

    //主界面显示位置
    private AreaBean getMainBaseArea() {
        return mainBaseArea;
    }

    public void setPlateIsSelect(boolean t) {
        this.plateIsSelect = t;
    }

    public void setMainIsSelect(boolean t) {
        this.mainIsSelect = t;
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only a non-null fix with error code 0 goes on; stopping the client right away keeps a
        // single fix per start.
        if (null != location && location.getErrorCode() == 0) {
            mLocationClient.stopLocation();
            this.location = location;
            LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            // The query looks for an address within 2000 metres of the fix and asks for full
            // details through the "all" extension; the reply comes back in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 2000, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            query.setExtensions("all");
            geoCoder.getFromLocationAsyn(query);
        } else {
            //客户端定位失败
            EventBus.getDefault().post(new GpsCityEvent(getBeiJingArea()));
            DataSynEvent<String> dataSynEvent = new DataSynEvent<>(3034, "");
            EventBus.getDefault().post(dataSynEvent);
        }
    }

    /**
     * Only reverse-geocode queries are sent in this class, so this callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the code the AMap search service uses for success.
        if (rCode == 1000) {
            // The coordinates come from the point sent in the query, not from the returned
            // address.
            nowLatLng = new LatLng(
                    regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),
                    regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());

            // Province code, city code and display name stay empty; the town code becomes the uid
            // and the district code the parent id.
            AreaBean desbean = new AreaBean();
            desbean.setFirst("");
            desbean.setLat("" + nowLatLng.latitude);
            desbean.setLon("" + nowLatLng.longitude);
            desbean.setLevelType("4");
            desbean.setName(regeocodeResult.getRegeocodeAddress().getTownship());
            desbean.setNamed("");
            desbean.setParentId(regeocodeResult.getRegeocodeAddress().getAdCode());
            desbean.setUid(regeocodeResult.getRegeocodeAddress().getTowncode());
            desbean.setProvincesName(regeocodeResult.getRegeocodeAddress().getProvince());
            desbean.setProvincesCode("");
            desbean.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
            desbean.setCityCode("");
            desbean.setShowName("");
            desbean.setAddrStr(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            desbean.setPoiName(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet());
            // The located area is replaced on every successful lookup, whatever the user has
            // selected.
            setLocationBaseArea(desbean);
            //社交广场位置
            if (getPlateBaseArea() == null) {
                setPlateBaseArea(desbean);
                DataSynEvent<String> dataSynEvent = new DataSynEvent<>(3038, "");
                EventBus.getDefault().post(dataSynEvent);
            }
            //主界面位置
            if (getMainBaseArea() == null) {
                setMainBaseArea(desbean);
                DataSynEvent<String> dataSynEvent = new DataSynEvent<>(3039, "");
                EventBus.getDefault().post(dataSynEvent);
            }
            // Event 3035 and the new area are posted after every successful lookup.
            DataSynEvent<String> dataSynEvent = new DataSynEvent<>(3035, "");
            EventBus.getDefault().post(dataSynEvent);
            EventBus.getDefault().post(new GpsCityEvent(desbean));
        } else {
            //逆地理编码失败
            EventBus.getDefault().post(new GpsCityEvent(getBeiJingArea()));
            DataSynEvent<String> dataSynEvent = new DataSynEvent<>(3034, "");
            EventBus.getDefault().post(dataSynEvent);
        }
    }

}
