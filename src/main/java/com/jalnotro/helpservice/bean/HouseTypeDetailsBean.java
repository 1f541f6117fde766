/*
 * Describes one floor-plan type (room counts, area, sale status, total price and images), each
 * behind a plain getter and setter.
 */
package com.jalnotro.helpservice.bean;

public class HouseTypeDetailsBean {

    /**
     * typeName (string): 户型名称 ,
     * toiletNum (integer): 卫 ,
     * bedroomNum (integer): 室 ,
     * kitchenNum (integer): 厨 ,
     * hallNum (integer): 厅 ,
     * acreage (number): 面积 ,
     * sellStatus (string): 销售状态 ,
     * sellTotalPrice (integer): 销售总价 ,
     * introduce (string): 户型介绍 ,
     * images (string): 户型图片
     */

    private String typeName;
    /**
     * Room counts are ints that default to 0, so a type whose kitchenNum was never set reads as
     * having none.
     */
    private int toiletNum;
    private int bedroomNum;
    private int kitchenNum;
    private int hallNum;
    /**
     * Area is a double while sellTotalPrice is an int, so a price with a fractional part cannot be
     * stored; for example, 1234567.5 must be rounded before setSellTotalPrice.
     */
    private double acreage;
    /**
     * sellStatus is free text; no fixed set of values is checked here.
     */
    private String sellStatus;
    private int sellTotalPrice;
    private String introduce;
    /**
     * images is a single String rather than a list, so any split into separate images is the
     * caller's work.
     */
    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(String sellStatus) {
        this.sellStatus = sellStatus;
    }

    public int getSellTotalPrice() {
        return sellTotalPrice;
    }

    public void setSellTotalPrice(int sellTotalPrice) {
        this.sellTotalPrice = sellTotalPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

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

    public int getKitchenNum() {
        return kitchenNum;
    }

    public void setKitchenNum(int kitchenNum) {
        this.kitchenNum = kitchenNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public void setHallNum(int hallNum) {
        this.hallNum = hallNum;
    }
}
