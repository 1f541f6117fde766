/*
 * Carries an enterprise's registration details as a Serializable bean, with package-private fields
 * behind getters and setters. Several documents appear twice, once as a String and once as a
 * java.io.File: idZhen with idZhenFile, idFan with idFanFile, aptitudeFile with aptitudeFileFile,
 * and businessLicense with businessLicenseFile. idFile has only the String form. No setter
 * validates or links a pair, so each side must be set separately.
 */
package com.jalnotro.helpservice.bean;

import java.io.File;
import java.io.Serializable;

/**
 * Serializing an instance also writes its File fields, since java.io.File is Serializable, so
 * their paths travel with it.
 */
public class EnterpriseBean implements Serializable {

    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the setters.
     */
    String enterpriseName;
    String trade;
    String tradeSub;
    String city;
    String cityCode;
    String creditCode;
    String showInFront;
    String linkName;
    String legalPerson;
    String legalIdNo;
    String userId;
    String idZhen;
    String idFan;
    /**
     * A File and its String partner are independent: setIdZhenFile leaves idZhen unchanged, and
     * the reverse holds too.
     */
    File idZhenFile;
    File idFanFile;
    String aptitudeNo;

    public String getAptitudeNo() {
        return aptitudeNo;
    }

    public void setAptitudeNo(String aptitudeNo) {
        this.aptitudeNo = aptitudeNo;
    }

    public String getIdZhen() {
        return idZhen;
    }

    public void setIdZhen(String idZhen) {
        this.idZhen = idZhen;
    }

    public String getIdFan() {
        return idFan;
    }

    public void setIdFan(String idFan) {
        this.idFan = idFan;
    }

    public File getIdZhenFile() {
        return idZhenFile;
    }

    public void setIdZhenFile(File idZhenFile) {
        this.idZhenFile = idZhenFile;
    }

    public File getIdFanFile() {
        return idFanFile;
    }

    public void setIdFanFile(File idFanFile) {
        this.idFanFile = idFanFile;
    }

    /**
     * Separate from getAptitudeFile, which returns the String field aptitudeFile rather than this
     * File.
     */
    public File getAptitudeFileFile() {
        return aptitudeFileFile;
    }

    public void setAptitudeFileFile(File aptitudeFileFile) {
        this.aptitudeFileFile = aptitudeFileFile;
    }

    public File getBusinessLicenseFile() {
        return businessLicenseFile;
    }

    public void setBusinessLicenseFile(File businessLicenseFile) {
        this.businessLicenseFile = businessLicenseFile;
    }

    /**
     * Declared after the methods that use them; Java resolves field names across the whole class
     * body, so this position is only textual.
     */
    File aptitudeFileFile;
    File businessLicenseFile;
    /**
     * idFile has no File counterpart, unlike the other documents here.
     */
    String idFile;
    String businessLicense;
    String aptitudeFile;


    /**
     * Unset fields read back as null; nothing here fills in defaults.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTradeSub() {
        return tradeSub;
    }

    public void setTradeSub(String tradeSub) {
        this.tradeSub = tradeSub;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getShowInFront() {
        return showInFront;
    }

    public void setShowInFront(String showInFront) {
        this.showInFront = showInFront;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLegalIdNo() {
        return legalIdNo;
    }

    public void setLegalIdNo(String legalIdNo) {
        this.legalIdNo = legalIdNo;
    }

    public String getIdFile() {
        return idFile;
    }

    public void setIdFile(String idFile) {
        this.idFile = idFile;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getAptitudeFile() {
        return aptitudeFile;
    }

    public void setAptitudeFile(String aptitudeFile) {
        this.aptitudeFile = aptitudeFile;
    }
}
