package com.jalnotro.helpservice.db.bean;

import com.orm.SugarRecord;

public class User extends SugarRecord {
    public String headImg;
    public String userId;
    public String nickName;
    public String noteName;
    public String greetings;
    public String showGiftDialog;
    public String backdropType;
    public String originalImg;
    public String effectDate;
    public String effectOrLose;
    public String vipType;
    public String loseDate;
    public String vipLevel;
    private String token;
    private String sign;
    private String userNo;
    public String mConversationType;
    public String sex;
    public String age;
    public String currActiveLevel;
    private String userName;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public void setBackdropType(String backdropType) {
        this.backdropType = backdropType;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getEffectOrLose() {
        return effectOrLose;
    }

    public String getVipType() {
        return vipType;
    }

    public String getLoseDate() {
        return loseDate;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getUserName() {
        return userName;
    }
}
