/*
 * Holds firm certification details as private fields behind getters and setters, with no
 * validation or derived values, and every field starts null. The firm fields firmName, licenseNo,
 * director, presider, business and address sit beside the certification fields shared with the
 * other detail beans: identStatus with identStatusName, industType and industSubType with their
 * codes, identCity with identCityCode, and province with provinceCode.
 */
package com.jalnotro.helpservice.bean.certification.certificationAuthority;

public class CertificationAuthorityEnterpriseBusinessLawyerDetailBean {

    private String address;
    private String business;
    private String director;
    private String firmName;
    private String headImg;
    /**
     * idNo is kept as a plain string with no format check, so setIdNo accepts values of any length
     * or form, empty included.
     */
    private String idNo;
    private String identCity;
    private String identCityCode;
    /**
     * identStatus and identStatusName are stored separately, and setting one never updates the
     * other, so both must be written when the status changes.
     */
    private String identStatus;
    private String identStatusName;
    private String industSubType;
    private String industSubTypeCode;
    private String industType;
    private String industTypeCode;
    /**
     * licenseNo stays a String rather than a number, so leading zeros and non-digit characters
     * survive the setter and getter; for example 007 stays 007, where a numeric type would turn it
     * into 7.
     */
    private String licenseNo;
    private String presider;
    private String identRemark;
    private String province;
    private String provinceCode;

    /**
     * getAddress and the other getters return the stored reference as is, null when never set;
     * none of them substitutes a default.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdentCity() {
        return identCity;
    }

    public void setIdentCity(String identCity) {
        this.identCity = identCity;
    }

    public String getIdentCityCode() {
        return identCityCode;
    }

    public void setIdentCityCode(String identCityCode) {
        this.identCityCode = identCityCode;
    }

    public String getIdentRemark() {
        return identRemark;
    }

    public void setIdentRemark(String identRemark) {
        this.identRemark = identRemark;
    }

    public String getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(String identStatus) {
        this.identStatus = identStatus;
    }

    public String getIdentStatusName() {
        return identStatusName;
    }

    public void setIdentStatusName(String identStatusName) {
        this.identStatusName = identStatusName;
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

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getPresider() {
        return presider;
    }

    public void setPresider(String presider) {
        this.presider = presider;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * provinceCode, like identCityCode, is a String here, whereas the individual lawyer bean keeps
     * identProvinceCode as a Number, so code copying between the two must convert.
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
