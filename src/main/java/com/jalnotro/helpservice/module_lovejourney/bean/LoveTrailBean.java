/*
 * Gathers one couple's summary into a single object: both partners' ids, nicknames and head
 * images, a love date string, and seven int counters. It implements Serializable, and every field
 * is a String or an int, so the whole object can go through Java serialization as is. Accessors
 * store and return values without checks, and each counter reads 0 until set.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.io.Serializable;

public class LoveTrailBean implements Serializable{

    private int chatNum;
    private int commemorationDayNum;
    /**
     * Shares its name and int type with the field in UpdateLoveDateBean. Nothing here computes it
     * from loveDate, so the two agree only if the code filling the bean sets both.
     */
    private int distanceLoveDayNum;
    private int eventNum;
    private String femaleUserHeadImg;
    private String femaleUserId;
    private String femaleUserNickName;
    private String loveDate;
    private String maleUserHeadImg;
    private String maleUserId;
    private String maleUserNickName;
    private int photoNum;
    /**
     * Both sign-in counters are ints here but strings in IndexDataBean, so moving values between
     * the two needs Integer.parseInt or String.valueOf. parseInt throws NumberFormatException on
     * null or non-numeric text.
     */
    private int serialSignNum;
    private int signNum;

    public int getChatNum() {
        return chatNum;
    }

    public void setChatNum(int chatNum) {
        this.chatNum = chatNum;
    }

    public int getCommemorationDayNum() {
        return commemorationDayNum;
    }

    public void setCommemorationDayNum(int commemorationDayNum) {
        this.commemorationDayNum = commemorationDayNum;
    }

    public int getDistanceLoveDayNum() {
        return distanceLoveDayNum;
    }

    public void setDistanceLoveDayNum(int distanceLoveDayNum) {
        this.distanceLoveDayNum = distanceLoveDayNum;
    }

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    public String getFemaleUserHeadImg() {
        return femaleUserHeadImg;
    }

    public void setFemaleUserHeadImg(String femaleUserHeadImg) {
        this.femaleUserHeadImg = femaleUserHeadImg;
    }

    public String getFemaleUserId() {
        return femaleUserId;
    }

    public void setFemaleUserId(String femaleUserId) {
        this.femaleUserId = femaleUserId;
    }

    public String getFemaleUserNickName() {
        return femaleUserNickName;
    }

    public void setFemaleUserNickName(String femaleUserNickName) {
        this.femaleUserNickName = femaleUserNickName;
    }

    public String getLoveDate() {
        return loveDate;
    }

    public void setLoveDate(String loveDate) {
        this.loveDate = loveDate;
    }

    public String getMaleUserHeadImg() {
        return maleUserHeadImg;
    }

    public void setMaleUserHeadImg(String maleUserHeadImg) {
        this.maleUserHeadImg = maleUserHeadImg;
    }

    public String getMaleUserId() {
        return maleUserId;
    }

    public void setMaleUserId(String maleUserId) {
        this.maleUserId = maleUserId;
    }

    public String getMaleUserNickName() {
        return maleUserNickName;
    }

    public void setMaleUserNickName(String maleUserNickName) {
        this.maleUserNickName = maleUserNickName;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public int getSerialSignNum() {
        return serialSignNum;
    }

    public void setSerialSignNum(int serialSignNum) {
        this.serialSignNum = serialSignNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }
}
