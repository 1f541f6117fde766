/*
 * One house type as mutable text fields, filled through setters and read back through getters.
 * Nothing is checked, so every field is null until it is set.
 */
package com.jalnotro.helpservice.bean;

/**
 * 发布新房时的一个户型
 */
public class NewHouseTypeVoBean {
    private String typeName;
    /**
     * Counts and acreage are text, so a caller must parse them before any arithmetic. Parsing an
     * empty string throws NumberFormatException.
     */
    private String bedroomNum;
    private String hallNum;
    private String toiletNum;
    private String acreage;
    /**
     * images is one string, not a list, so it holds whatever single value the caller passes.
     */
    private String images;
    private String introduce;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBedroomNum() {
        return bedroomNum;
    }

    public void setBedroomNum(String bedroomNum) {
        this.bedroomNum = bedroomNum;
    }

    public String getHallNum() {
        return hallNum;
    }

    public void setHallNum(String hallNum) {
        this.hallNum = hallNum;
    }

    public String getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(String toiletNum) {
        this.toiletNum = toiletNum;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
