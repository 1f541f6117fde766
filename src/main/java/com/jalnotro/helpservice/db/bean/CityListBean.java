package com.jalnotro.helpservice.db.bean;

public class CityListBean {
    private String cityName;
    private String levelType;
    private String cityCode;
    private boolean hot;
    private String cityPYFirst;
    private String id;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getCityPYFirst() {
        return cityPYFirst;
    }

    public void setCityPYFirst(String cityPYFirst) {
        this.cityPYFirst = cityPYFirst;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
