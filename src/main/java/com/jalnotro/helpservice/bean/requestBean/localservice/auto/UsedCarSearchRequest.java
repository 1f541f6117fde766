/*
 * Holds the filter, paging and sort values of a used-car search as optional strings and turns the
 * ones that are set into a name-to-value map. Callers fill fields through the setters and then
 * call toMap, which leaves out any field still null, so the map carries only the given criteria.
 * Keys are taken from the field names by reflection, so renaming or adding a field changes the
 * keys with no other edit.
 */
package com.jalnotro.helpservice.bean.requestBean.localservice.auto;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape; if such a constant is added, toMap's name check keeps it out of the map.
 */
public class UsedCarSearchRequest implements Serializable{
    /**
     * No field is required or checked here; blank or non-numeric text passes through toMap
     * unchanged, and the receiver must parse numbers itself.
     */
    private String brandId;//品牌id
    private String seriesId;//车系id
    /**
     * Price, displacement, mileage and registration date each use a low and a high string; the
     * class never compares the two ends, so a reversed range goes out as given.
     */
    private String lowSellPrice;//低价
    private String heightSellPrice;//高价
    private String cityCode;//城市
    private String gearBox;//变速箱
    private String lowEngineDisplacementL;//低排放量
    private String heightEngineDisplacementL;//高排放量
    /**
     * Paging values are strings too and get no default here, so an unset page or pageSize is
     * absent from toMap's result.
     */
    private String page;//页数
    private String pageSize;//每页显示多少
    private String sorting;//排序
    private String carLevel;//车级别
    private String bodySeat;//核定座位
    private String productionPlace;//生产地区
    private String color;//色彩
    private String country;//国别
    private String keyword;//关键字
    private String envStandard;//排放标准
    private String fuleType;//燃料类型
    private String lowTravelKilometre;//行驶公里 低
    private String heightTravelKilometre;//行驶公里 高
    private String heightCoty;//注册日期 高
    private String lowCoty;//注册日期 低
    private String seriesName;//车系名称

    /**
     * Walks getDeclaredFields, which gives this class's own fields only, static and instance
     * alike, in no guaranteed order. Example: with brandId "12" and page "1" set and every other
     * field null, the result is {brandId=12, page=1}.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        Field[] fields = getClass().getDeclaredFields();
        for (Field f : fields) {
            try {
                // Reading a private field needs no setAccessible here because the reflective call
                // comes from the declaring class itself.
                Object o = f.get(this);
                if (o != null && !f.getName().equals("serialVersionUID")) {
                    // Every field is a String, so toString gives back the same text; a field of
                    // another type added later would be sent as its toString.
                    map.put(f.getName(), o.toString());
                }
            } catch (IllegalArgumentException e) {
                // A field that cannot be read is only printed to standard error and skipped; the
                // loop goes on with the rest, so the map may be partial.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // A new HashMap is built on each call, so callers can change it without affecting this
        // object.
        return map;
    }

    /**
     * Plain accessors follow; setting a field to null drops its key from the next toMap result.
     */
    public String getBodySeat() {
        return bodySeat;
    }

    public void setBodySeat(String bodySeat) {
        this.bodySeat = bodySeat;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEnvStandard() {
        return envStandard;
    }

    public void setEnvStandard(String envStandard) {
        this.envStandard = envStandard;
    }

    public String getFuleType() {
        return fuleType;
    }

    public void setFuleType(String fuleType) {
        this.fuleType = fuleType;
    }

    public String getGearBox() {
        return gearBox;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public String getHeightCoty() {
        return heightCoty;
    }

    public void setHeightCoty(String heightCoty) {
        this.heightCoty = heightCoty;
    }

    public String getHeightEngineDisplacementL() {
        return heightEngineDisplacementL;
    }

    public void setHeightEngineDisplacementL(String heightEngineDisplacementL) {
        this.heightEngineDisplacementL = heightEngineDisplacementL;
    }

    public String getHeightSellPrice() {
        return heightSellPrice;
    }

    public void setHeightSellPrice(String heightSellPrice) {
        this.heightSellPrice = heightSellPrice;
    }

    public String getHeightTravelKilometre() {
        return heightTravelKilometre;
    }

    public void setHeightTravelKilometre(String heightTravelKilometre) {
        this.heightTravelKilometre = heightTravelKilometre;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLowCoty() {
        return lowCoty;
    }

    public void setLowCoty(String lowCoty) {
        this.lowCoty = lowCoty;
    }

    public String getLowEngineDisplacementL() {
        return lowEngineDisplacementL;
    }

    public void setLowEngineDisplacementL(String lowEngineDisplacementL) {
        this.lowEngineDisplacementL = lowEngineDisplacementL;
    }

    public String getLowSellPrice() {
        return lowSellPrice;
    }

    public void setLowSellPrice(String lowSellPrice) {
        this.lowSellPrice = lowSellPrice;
    }

    public String getLowTravelKilometre() {
        return lowTravelKilometre;
    }

    public void setLowTravelKilometre(String lowTravelKilometre) {
        this.lowTravelKilometre = lowTravelKilometre;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getProductionPlace() {
        return productionPlace;
    }

    public void setProductionPlace(String productionPlace) {
        this.productionPlace = productionPlace;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }
}
