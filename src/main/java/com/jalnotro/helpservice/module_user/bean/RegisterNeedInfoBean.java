/*
 * Carries the data gathered to register an account: personal details, credentials, two parallel
 * address groups (home and residence), contact fields and a third-party login identity. Each field
 * sits behind a plain getter and setter. Nothing is checked or derived: every setter stores its
 * argument as given, and every getter returns the stored value. toString prints every field on one
 * line. Implementing Serializable lets Java serialization write an instance out with all its field
 * values.
 */
package com.jalnotro.helpservice.module_user.bean;

import java.io.Serializable;

public class RegisterNeedInfoBean implements Serializable {
    /**
     * Kept as a String with no date format enforced here, and null until set.
     */
    private String birthday;
    private String headImg;
    /**
     * The home address is split into nation, province, city, county and town, and each level is
     * stored as a display name plus a separate code field. The two halves of a pair are set
     * independently, so nothing in this class keeps a name and its code matching.
     */
    private String homeCity;
    private String homeCityCode;
    private String homeCounty;
    private String homeCountyCode;
    private String homeNation;
    private String homeNationCode;
    private String homeProvince;
    private String homeProvinceCode;
    private String homeTown;
    private String homeTownCode;
    private String invitationCode;
    private String nickName;
    private String password;
    /**
     * The residence address mirrors the home group level by level. A change to one group's shape
     * usually needs the same change in the other group and in toString.
     */
    private String residenceCity;
    private String residenceCityCode;
    private String residenceCounty;
    private String residenceCountyCode;
    private String residenceNation;
    private String residenceNationCode;
    private String residenceProvince;
    private String residenceProvinceCode;
    private String residenceTown;
    private String residenceTownCode;
    /**
     * Stored as a String, so no set of allowed values is enforced here.
     */
    private String sex;
    private String societytype;
    private String verifyCode;
    /**
     * countryCode and mobile are separate fields; this class never joins them into one number.
     */
    private String countryCode;
    private String mobile;
    private String email;
    /**
     * A primitive int, so an instance whose type was never set reports 0 rather than null.
     */
    private int accountType;
    /**
     * A primitive boolean that defaults to false. Its setter drops the is prefix, so
     * JavaBeans-style tools see a property named abroadHomeAddress while the field itself is named
     * isAbroadHomeAddress.
     */
    private boolean isAbroadHomeAddress;
    /**
     * openPlatform and openId together hold a third-party identity; both stay null until set.
     */
    private String openPlatform;
    private String openId;

    /**
     * Returns the stored value unchanged, or null if setBirthday was never called.
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * Accepts null or empty strings without complaint, so any validation has to happen before this
     * is called.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Like the other address getters, this returns only the name; the matching code comes from
     * getHomeCityCode.
     */
    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public String getHomeCityCode() {
        return homeCityCode;
    }

    public void setHomeCityCode(String homeCityCode) {
        this.homeCityCode = homeCityCode;
    }

    public String getHomeCounty() {
        return homeCounty;
    }

    public void setHomeCounty(String homeCounty) {
        this.homeCounty = homeCounty;
    }

    public String getHomeCountyCode() {
        return homeCountyCode;
    }

    public void setHomeCountyCode(String homeCountyCode) {
        this.homeCountyCode = homeCountyCode;
    }

    public String getHomeNation() {
        return homeNation;
    }

    public void setHomeNation(String homeNation) {
        this.homeNation = homeNation;
    }

    public String getHomeNationCode() {
        return homeNationCode;
    }

    public void setHomeNationCode(String homeNationCode) {
        this.homeNationCode = homeNationCode;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    public String getHomeProvinceCode() {
        return homeProvinceCode;
    }

    public void setHomeProvinceCode(String homeProvinceCode) {
        this.homeProvinceCode = homeProvinceCode;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public String getHomeTownCode() {
        return homeTownCode;
    }

    public void setHomeTownCode(String homeTownCode) {
        this.homeTownCode = homeTownCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the value exactly as stored; this class applies no hashing or encoding.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    /**
     * Returns the residence city code independently of getResidenceCity, so callers that need both
     * must read both.
     */
    public String getResidenceCityCode() {
        return residenceCityCode;
    }

    public void setResidenceCityCode(String residenceCityCode) {
        this.residenceCityCode = residenceCityCode;
    }

    public String getResidenceCounty() {
        return residenceCounty;
    }

    public void setResidenceCounty(String residenceCounty) {
        this.residenceCounty = residenceCounty;
    }

    public String getResidenceCountyCode() {
        return residenceCountyCode;
    }

    public void setResidenceCountyCode(String residenceCountyCode) {
        this.residenceCountyCode = residenceCountyCode;
    }

    public String getResidenceNation() {
        return residenceNation;
    }

    public void setResidenceNation(String residenceNation) {
        this.residenceNation = residenceNation;
    }

    public String getResidenceNationCode() {
        return residenceNationCode;
    }

    public void setResidenceNationCode(String residenceNationCode) {
        this.residenceNationCode = residenceNationCode;
    }

    public String getResidenceProvince() {
        return residenceProvince;
    }

    public void setResidenceProvince(String residenceProvince) {
        this.residenceProvince = residenceProvince;
    }

    public String getResidenceProvinceCode() {
        return residenceProvinceCode;
    }

    public void setResidenceProvinceCode(String residenceProvinceCode) {
        this.residenceProvinceCode = residenceProvinceCode;
    }

    public String getResidenceTown() {
        return residenceTown;
    }

    public void setResidenceTown(String residenceTown) {
        this.residenceTown = residenceTown;
    }

    public String getResidenceTownCode() {
        return residenceTownCode;
    }

    public void setResidenceTownCode(String residenceTownCode) {
        this.residenceTownCode = residenceTownCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSocietytype() {
        return societytype;
    }

    public void setSocietytype(String societytype) {
        this.societytype = societytype;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns 0 for an instance whose accountType was never set.
     */
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * The getter keeps the field's own name because the field already starts with is. It returns
     * false until set.
     */
    public boolean isAbroadHomeAddress() {
        return isAbroadHomeAddress;
    }

    /**
     * Writes the field isAbroadHomeAddress; read it back through isAbroadHomeAddress(), not a
     * getAbroadHomeAddress method.
     */
    public void setAbroadHomeAddress(boolean abroadHomeAddress) {
        isAbroadHomeAddress = abroadHomeAddress;
    }

    public String getOpenPlatform() {
        return openPlatform;
    }

    public void setOpenPlatform(String openPlatform) {
        this.openPlatform = openPlatform;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Builds one line that lists every field in declaration order. String fields are wrapped in
     * single quotes, so a null birthday prints as birthday='null'. accountType and
     * isAbroadHomeAddress print bare, for example accountType=0, isAbroadHomeAddress=false.
     */
    @Override
    public String toString() {
        // A field added to the class is left out of this output unless a matching segment is
        // appended here.
        return "RegisterNeedInfoBean{" +
                "birthday='" + birthday + '\'' +
                ", headImg='" + headImg + '\'' +
                ", homeCity='" + homeCity + '\'' +
                ", homeCityCode='" + homeCityCode + '\'' +
                ", homeCounty='" + homeCounty + '\'' +
                ", homeCountyCode='" + homeCountyCode + '\'' +
                ", homeNation='" + homeNation + '\'' +
                ", homeNationCode='" + homeNationCode + '\'' +
                ", homeProvince='" + homeProvince + '\'' +
                ", homeProvinceCode='" + homeProvinceCode + '\'' +
                ", homeTown='" + homeTown + '\'' +
                ", homeTownCode='" + homeTownCode + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", nickName='" + nickName + '\'' +
                ", password='" + password + '\'' +
                ", residenceCity='" + residenceCity + '\'' +
                ", residenceCityCode='" + residenceCityCode + '\'' +
                ", residenceCounty='" + residenceCounty + '\'' +
                ", residenceCountyCode='" + residenceCountyCode + '\'' +
                ", residenceNation='" + residenceNation + '\'' +
                ", residenceNationCode='" + residenceNationCode + '\'' +
                ", residenceProvince='" + residenceProvince + '\'' +
                ", residenceProvinceCode='" + residenceProvinceCode + '\'' +
                ", residenceTown='" + residenceTown + '\'' +
                ", residenceTownCode='" + residenceTownCode + '\'' +
                ", sex='" + sex + '\'' +
                ", societytype='" + societytype + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", accountType=" + accountType +
                ", isAbroadHomeAddress=" + isAbroadHomeAddress +
                ", openPlatform='" + openPlatform + '\'' +
                ", openId='" + openId + '\'' +
                '}';
    }
}
