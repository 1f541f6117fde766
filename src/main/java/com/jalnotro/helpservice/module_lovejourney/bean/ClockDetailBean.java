/*
 * Holds a clock-in detail for a pair of users, with one set of fields for the female side and a
 * mirror set for the male side: user id, head image, StartDt, EnoughDt and status, all kept as
 * text. Besides getters and setters, it only overrides toString, which lists every field for
 * logging or debugging.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class ClockDetailBean {

    /**
     * The female-side fields come first and each has a male-side counterpart. Nothing here keeps
     * the two sides consistent with each other.
     */
    private String femalHeadImg;
    private String femalUserId;
    private String femaleEnoughDt;
    private String femaleStartDt;
    private String femaleStatus;
    private String maleEnoughDt;
    private String maleHeadImg;
    private String maleStartDt;
    /**
     * Status values are Strings, not enums, so the set of allowed values is not checked here.
     */
    private String maleStatus;
    private String maleUserId;

    public String getFemalHeadImg() {
        return femalHeadImg;
    }

    public void setFemalHeadImg(String femalHeadImg) {
        this.femalHeadImg = femalHeadImg;
    }

    public String getFemalUserId() {
        return femalUserId;
    }

    public void setFemalUserId(String femalUserId) {
        this.femalUserId = femalUserId;
    }

    public String getFemaleEnoughDt() {
        return femaleEnoughDt;
    }

    public void setFemaleEnoughDt(String femaleEnoughDt) {
        this.femaleEnoughDt = femaleEnoughDt;
    }

    public String getFemaleStartDt() {
        return femaleStartDt;
    }

    public void setFemaleStartDt(String femaleStartDt) {
        this.femaleStartDt = femaleStartDt;
    }

    public String getFemaleStatus() {
        return femaleStatus;
    }

    public void setFemaleStatus(String femaleStatus) {
        this.femaleStatus = femaleStatus;
    }

    public String getMaleEnoughDt() {
        return maleEnoughDt;
    }

    public void setMaleEnoughDt(String maleEnoughDt) {
        this.maleEnoughDt = maleEnoughDt;
    }

    public String getMaleHeadImg() {
        return maleHeadImg;
    }

    public void setMaleHeadImg(String maleHeadImg) {
        this.maleHeadImg = maleHeadImg;
    }

    public String getMaleStartDt() {
        return maleStartDt;
    }

    public void setMaleStartDt(String maleStartDt) {
        this.maleStartDt = maleStartDt;
    }

    public String getMaleStatus() {
        return maleStatus;
    }

    public void setMaleStatus(String maleStatus) {
        this.maleStatus = maleStatus;
    }

    public String getMaleUserId() {
        return maleUserId;
    }

    public void setMaleUserId(String maleUserId) {
        this.maleUserId = maleUserId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a field never set prints as null, for
        // example femalUserId='null'. Fields appear in declaration order, female side first.
        return "ClockDetailBean{" +
                "femalHeadImg='" + femalHeadImg + '\'' +
                ", femalUserId='" + femalUserId + '\'' +
                ", femaleEnoughDt='" + femaleEnoughDt + '\'' +
                ", femaleStartDt='" + femaleStartDt + '\'' +
                ", femaleStatus='" + femaleStatus + '\'' +
                ", maleEnoughDt='" + maleEnoughDt + '\'' +
                ", maleHeadImg='" + maleHeadImg + '\'' +
                ", maleStartDt='" + maleStartDt + '\'' +
                ", maleStatus='" + maleStatus + '\'' +
                ", maleUserId='" + maleUserId + '\'' +
                '}';
    }
}
