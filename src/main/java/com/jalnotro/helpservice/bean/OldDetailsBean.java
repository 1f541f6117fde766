/*
 * Read-only detail of a second-hand house, filled by reflection. Its fields are mostly text, and
 * totalAmount is the only numeric field.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class OldDetailsBean {
    private String mainImg;
    private String projectName;
    private String address;
    /**
     * avgPrice is text while totalAmount is a double, so the two cannot be compared without
     * parsing. A missing totalAmount reads as 0.0.
     */
    private String avgPrice;
    /**
     * mainImg is a single value and secondHouseImagesList is a separate list; nothing here adds
     * the main image to the list.
     */
    private List<String> secondHouseImagesList;
    private String title;
    private double totalAmount;
    /**
     * roomType is one text value, unlike the separate bedroom, hall and toilet counts that other
     * house beans use.
     */
    private String roomType;
    private String acreage;
    private String floor;
    private String decoraState;
    private String orientation;
    private String houseType;
    private String propertyRightYears;
    private String houseAge;
    private String publishDt;
    private String school;
    private String introduce;
    /**
     * isLikes is text whose values are not defined here, so compare it with the exact strings the
     * answer sends.
     */
    private String isLikes;
    private List<String> labelInfo;

    public String getMainImg() {
        return mainImg;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public List<String> getSecondHouseImagesList() {
        return secondHouseImagesList;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getFloor() {
        return floor;
    }

    public String getDecoraState() {
        return decoraState;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getPropertyRightYears() {
        return propertyRightYears;
    }

    public String getHouseAge() {
        return houseAge;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public String getSchool() {
        return school;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIsLikes() {
        return isLikes;
    }

    public List<String> getLabelInfo() {
        return labelInfo;
    }
}
