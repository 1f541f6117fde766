/*
 * Holds one floor plan of a new-home project: an id, a name, a description, a single images
 * string, sale status, area, average price and room counts. Each value has a plain getter and
 * setter that keeps it as given.
 */
package com.jalnotro.helpservice.bean;

public class NewHouseTypeBean {


    private double sellAvgPrice;
    private String houseTypeId;
    /**
     * images is one String, unlike the list-based image fields in NewDetailsBean, so any split
     * into several images happens in the caller.
     */
    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public double getSellAvgPrice() {
        return sellAvgPrice;
    }

    public void setSellAvgPrice(double sellAvgPrice) {
        this.sellAvgPrice = sellAvgPrice;
    }

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    private String typeName;
    private String introduce;
    /**
     * acreage is a double here, whereas the listing beans keep acreage as text, so values moved
     * between them need conversion.
     */
    private double acreage;
    /**
     * The four room counts are ints that read 0 until set, so a real 0 cannot be told apart from
     * an unset value.
     */
    private int kitchenNum;
    private int toiletNum;
    private int bedroomNum;
    private int hallNum;
    private String sellStatus;

    public int getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(int toiletNum) {
        this.toiletNum = toiletNum;
    }

    public int getBedroomNum() {
        return bedroomNum;
    }

    public void setBedroomNum(int bedroomNum) {
        this.bedroomNum = bedroomNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public void setHallNum(int hallNum) {
        this.hallNum = hallNum;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(String sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(String houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public int getKitchenNum() {
        return kitchenNum;
    }

    public void setKitchenNum(int kitchenNum) {
        this.kitchenNum = kitchenNum;
    }
}
