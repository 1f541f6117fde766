/*
 * Holds one set of couple data as seventeen plain strings: both partners' ids, nicknames and head
 * images, the binding code and relation id, day and sign-in counters, a start time, a background
 * image URL, and the values tem, wea and weaImg. Each setter stores its argument unchanged and
 * each getter returns it. There is no parsing, checking or defaulting, so every field reads null
 * until it is set. toString prints all seventeen fields for logs.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class IndexDataBean {

    private String bgImgUrl;
    /**
     * Kept as text, so callers must compare against the string "1" or "0". Any other value,
     * including null, is stored as is.
     */
    private String clockStatus;//打卡状态1打卡0没打卡
    private String coupleCode;//绑定码
    private String coupleRelationId;
    private String femalUserNickName;
    private String femaleUserHeadImg;
    private String femaleUserId;
    /**
     * A string, so arithmetic needs parsing by the caller. Nothing in this class derives it from
     * startDt, so the two agree only if whoever fills the bean keeps them in step.
     */
    private String loveDays;
    private String maleUserHeadImg;
    private String maleUserId;
    private String maleUserNickName;
    /**
     * Both sign-in counters are strings, and nothing here keeps the consecutive count at or below
     * the total; for example, serialSignNum "5" with signNum "3" is accepted.
     */
    private String serialSignNum;//连续签到天数
    private String signNum;//总签到天数
    private String startDt;//绑定开始计时时间
    /**
     * tem, wea and weaImg are stored and printed exactly as received, and this class attaches no
     * meaning or format to them.
     */
    private String tem;
    private String wea;
    private String weaImg;

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(String clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getCoupleCode() {
        return coupleCode;
    }

    public void setCoupleCode(String coupleCode) {
        this.coupleCode = coupleCode;
    }

    public String getCoupleRelationId() {
        return coupleRelationId;
    }

    public void setCoupleRelationId(String coupleRelationId) {
        this.coupleRelationId = coupleRelationId;
    }

    public String getFemalUserNickName() {
        return femalUserNickName;
    }

    public void setFemalUserNickName(String femalUserNickName) {
        this.femalUserNickName = femalUserNickName;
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

    public String getLoveDays() {
        return loveDays;
    }

    public void setLoveDays(String loveDays) {
        this.loveDays = loveDays;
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

    public String getSerialSignNum() {
        return serialSignNum;
    }

    public void setSerialSignNum(String serialSignNum) {
        this.serialSignNum = serialSignNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public String getWea() {
        return wea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public String getWeaImg() {
        return weaImg;
    }

    public void setWeaImg(String weaImg) {
        this.weaImg = weaImg;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, each value between single quotes. Java string
        // concatenation turns a null field into the text null, so an empty bean prints
        // bgImgUrl='null', clockStatus='null' and so on.
        return "IndexDataBean{" +
                "bgImgUrl='" + bgImgUrl + '\'' +
                ", clockStatus='" + clockStatus + '\'' +
                ", coupleCode='" + coupleCode + '\'' +
                ", coupleRelationId='" + coupleRelationId + '\'' +
                ", femalUserNickName='" + femalUserNickName + '\'' +
                ", femaleUserHeadImg='" + femaleUserHeadImg + '\'' +
                ", femaleUserId='" + femaleUserId + '\'' +
                ", loveDays='" + loveDays + '\'' +
                ", maleUserHeadImg='" + maleUserHeadImg + '\'' +
                ", maleUserId='" + maleUserId + '\'' +
                ", maleUserNickName='" + maleUserNickName + '\'' +
                ", serialSignNum='" + serialSignNum + '\'' +
                ", signNum='" + signNum + '\'' +
                ", startDt='" + startDt + '\'' +
                ", tem='" + tem + '\'' +
                ", wea='" + wea + '\'' +
                ", weaImg='" + weaImg + '\'' +
                '}';
    }
}
