/*
 * Carries an account's profile, tokens and membership state as text. Most fields are read through
 * getters, and a subset has setters so callers can change them after the object is built. Two
 * fields are public and are read or written directly, outside the accessor pattern the rest
 * follows.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in account as the login and register answers give it. App keeps the current one
 * and the last five accounts of user assort "1" in SharedPreferences through Java serialization,
 * so it and what it holds stay Serializable.
 */
public class LoginBean implements Serializable {
    private String nickName;
    private String userId;
    /**
     * token and loginToken are two separate values. getToken has no setter, while loginToken can
     * be replaced through setLoginToken, so updating one never changes the other.
     */
    private String token;
    private String sex;
    private String userName;
    private String mobile;
    private String userAssort;
    private String userNo;
    private String vipType;
    private String loginToken;
    private String jpushRegister;
    private String status;
    private String headImg;
    private String verify;
    private String inviteNo;
    private String email;
    private String userType;
    private String enterpriseName;
    private String trade;
    private String vipLevel;
    private String effectOrLose;
    private String identIndustCode;
    private String countryCode;
    private String checkinType;
    private String entUserId;
    private String userAssortName;
    /**
     * imgCode and verifImgs are public, so callers use them without accessors. Java serialization
     * still writes them like the private fields.
     */
    public String imgCode;
    /**
     * Java serialization writes the list object itself, so the concrete list must be serializable,
     * as ArrayList is. A list type that is not serializable makes writeObject throw
     * NotSerializableException.
     */
    public List<String> verifImgs;
    private String baseUserId;
    private String authStatus;

    /**
     * Pinned at 1L so that stored copies still read back after compatible changes to the fields.
     * Changing it makes every saved account fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserAssort() {
        return userAssort;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * jpushRegister, vipLevel and authStatus have setters but no getters, so within this class
     * they are only written. Their values still travel with the object through serialization.
     */
    public void setJpushRegister(String jpushRegister) {
        this.jpushRegister = jpushRegister;
    }

    public String getStatus() {
        return status;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getVerify() {
        return verify;
    }

    public String getInviteNo() {
        return inviteNo;
    }

    public String getEmail() {
        return email;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getTrade() {
        return trade;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getEffectOrLose() {
        return effectOrLose;
    }

    public void setEffectOrLose(String effectOrLose) {
        this.effectOrLose = effectOrLose;
    }

    public String getIdentIndustCode() {
        return identIndustCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCheckinType() {
        return checkinType;
    }

    public String getEntUserId() {
        return entUserId;
    }

    public String getUserAssortName() {
        return userAssortName;
    }

    public String getBaseUserId() {
        return baseUserId;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }
}
