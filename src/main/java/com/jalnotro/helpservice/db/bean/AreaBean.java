package com.jalnotro.helpservice.db.bean;

import com.amap.api.services.core.LatLonPoint;
import com.orm.SugarRecord;

public class AreaBean extends SugarRecord {
    private String lat;
    private String lon;
    private String lonDouble;
    private String latDouble;
    private String cityCode;
    private String cityName;
    private boolean select;
    private String uid;
    private String named;
    private String showName;
    private String parentId;
    private String name;
    private String provincesName;
    private LatLonPoint latLonPoint;
    private String first;
    private String levelType;
    private String addrStr;
    private String saveTime;
    private String poiName;
    private String provincesCode;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLonDouble() {
        return lonDouble;
    }

    public String getLatDouble() {
        return latDouble;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNamed() {
        return named;
    }

    public void setNamed(String named) {
        this.named = named;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvincesName() {
        return provincesName;
    }

    public void setProvincesName(String provincesName) {
        this.provincesName = provincesName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setProvincesCode(String provincesCode) {
        this.provincesCode = provincesCode;
    }
}
