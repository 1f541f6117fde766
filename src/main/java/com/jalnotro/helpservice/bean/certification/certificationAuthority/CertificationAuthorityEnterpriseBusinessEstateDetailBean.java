/*
 * Holds estate enterprise certification details through plain getters and setters with no logic,
 * and every field is null until set. It keeps fewer fields than the auto bean: there is no
 * identStatusName, no identCityCode and no provinceCode, so province and identCity exist only as
 * the single strings stored here.
 */
package com.jalnotro.helpservice.bean.certification.certificationAuthority;

public class CertificationAuthorityEnterpriseBusinessEstateDetailBean {

    private String entCreditCode;
    private String entName;
    private String headImg;
    /**
     * identStatus has no companion name field in this class, so any display text for it must be
     * worked out by the caller.
     */
    private String identStatus;
    /**
     * The industSubType and industType fields and their code fields are written by separate
     * setters, so updating one half of a pair leaves the other stale.
     */
    private String industSubType;
    private String industSubTypeCode;
    private String industType;
    private String industTypeCode;
    private String legalIdNo;
    private String legalRealName;
    private String province;
    private String identCity;
    private String identRemark;

    public String getEntCreditCode() {
        return entCreditCode;
    }

    public void setEntCreditCode(String entCreditCode) {
        this.entCreditCode = entCreditCode;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * headImg is a plain string; nothing here checks its form or loads it.
     */
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(String identStatus) {
        this.identStatus = identStatus;
    }

    public String getIndustSubType() {
        return industSubType;
    }

    public void setIndustSubType(String industSubType) {
        this.industSubType = industSubType;
    }

    public String getIndustSubTypeCode() {
        return industSubTypeCode;
    }

    public void setIndustSubTypeCode(String industSubTypeCode) {
        this.industSubTypeCode = industSubTypeCode;
    }

    public String getIndustType() {
        return industType;
    }

    public void setIndustType(String industType) {
        this.industType = industType;
    }

    public String getIndustTypeCode() {
        return industTypeCode;
    }

    public void setIndustTypeCode(String industTypeCode) {
        this.industTypeCode = industTypeCode;
    }

    public String getLegalIdNo() {
        return legalIdNo;
    }

    public void setLegalIdNo(String legalIdNo) {
        this.legalIdNo = legalIdNo;
    }

    public String getLegalRealName() {
        return legalRealName;
    }

    public void setLegalRealName(String legalRealName) {
        this.legalRealName = legalRealName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIdentCity() {
        return identCity;
    }

    public void setIdentCity(String identCity) {
        this.identCity = identCity;
    }

    public String getIdentRemark() {
        return identRemark;
    }

    /**
     * setIdentRemark stores the string as given, null included, with no trimming or length check.
     */
    public void setIdentRemark(String identRemark) {
        this.identRemark = identRemark;
    }
}
