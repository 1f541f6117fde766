/*
 * Holds one couple-relation record from the signed-in user's side: the couple's relation id, the
 * signed-in user's id, nickname and head image beside the same three for the partner, two day
 * counts, a remedy sign card value and a love date. It has only getters and setters, so any
 * parsing or formatting of these values happens in the code that fills or reads it.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class AboutUsBean {

    /**
     * The two day counts are plain ints, so a count never set reads as 0 rather than null, while
     * every String field reads as null until set.
     */
    private int challengeDayNum;
    private String coupleRelationId;
    private int distanceLoveDayNum;
    private String loginUserHeadImg;
    private String loginUserId;
    private String loginUserNickName;
    private String partnerHeadImg;
    private String partnerNickName;
    private String partnerUserId;
    private String remedySignCard;
    /**
     * Its accessors are getLoveDate and setLoveDate, which read and write this field as it is
     * named. The date is kept as text, so any date parsing is left to the reader.
     */
    private String LoveDate;

    public int getChallengeDayNum() {
        return challengeDayNum;
    }

    public void setChallengeDayNum(int challengeDayNum) {
        this.challengeDayNum = challengeDayNum;
    }

    public String getCoupleRelationId() {
        return coupleRelationId;
    }

    public void setCoupleRelationId(String coupleRelationId) {
        this.coupleRelationId = coupleRelationId;
    }

    public int getDistanceLoveDayNum() {
        return distanceLoveDayNum;
    }

    public void setDistanceLoveDayNum(int distanceLoveDayNum) {
        this.distanceLoveDayNum = distanceLoveDayNum;
    }

    public String getLoginUserHeadImg() {
        return loginUserHeadImg;
    }

    public void setLoginUserHeadImg(String loginUserHeadImg) {
        this.loginUserHeadImg = loginUserHeadImg;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getLoginUserNickName() {
        return loginUserNickName;
    }

    public void setLoginUserNickName(String loginUserNickName) {
        this.loginUserNickName = loginUserNickName;
    }

    public String getPartnerHeadImg() {
        return partnerHeadImg;
    }

    public void setPartnerHeadImg(String partnerHeadImg) {
        this.partnerHeadImg = partnerHeadImg;
    }

    public String getPartnerNickName() {
        return partnerNickName;
    }

    public void setPartnerNickName(String partnerNickName) {
        this.partnerNickName = partnerNickName;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public String getRemedySignCard() {
        return remedySignCard;
    }

    public void setRemedySignCard(String remedySignCard) {
        this.remedySignCard = remedySignCard;
    }

    public String getLoveDate() {
        return LoveDate;
    }

    public void setLoveDate(String loveDate) {
        this.LoveDate = loveDate;
    }
}
