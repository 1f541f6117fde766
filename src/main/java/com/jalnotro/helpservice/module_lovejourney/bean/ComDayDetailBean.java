/*
 * Holds one commemoration day for a couple relation: its title, date, week label, remind type,
 * background image and that image's id, and a day distance. Only the day distance is numeric, so
 * it reads as 0 when unset, while every other field reads as null.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class ComDayDetailBean {

    private String bgImg;
    private String bgImgId;
    private String coupleRelationId;
    private String date;
    /**
     * This is an int, unlike the String distanceLoveDayNum in CommemorationDayBean, so code
     * formatting both must handle them differently.
     */
    private int distanceDayNum;
    /**
     * Remind type is free text, and this class does not check its allowed values.
     */
    private String remindType;
    private String title;
    private String week;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBgImgId() {
        return bgImgId;
    }

    public void setBgImgId(String bgImgId) {
        this.bgImgId = bgImgId;
    }

    public String getCoupleRelationId() {
        return coupleRelationId;
    }

    public void setCoupleRelationId(String coupleRelationId) {
        this.coupleRelationId = coupleRelationId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDistanceDayNum() {
        return distanceDayNum;
    }

    public void setDistanceDayNum(int distanceDayNum) {
        this.distanceDayNum = distanceDayNum;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
