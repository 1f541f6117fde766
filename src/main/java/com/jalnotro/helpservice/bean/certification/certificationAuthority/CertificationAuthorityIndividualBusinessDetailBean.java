/*
 * Holds certification details for an individual account through private fields and plain getters
 * and setters, with no checks or derived values, and every field starts null. It names its
 * location fields identProvince and identProvinceCode rather than the province and provinceCode
 * used by the enterprise beans, so mapping code must use these names. As in the other detail
 * beans, names and codes live in separate fields, and each setter updates only its own field.
 */
package com.jalnotro.helpservice.bean.certification.certificationAuthority;

public class CertificationAuthorityIndividualBusinessDetailBean {

    /**
     * baseUserId and merchantId are separate identifiers held side by side; nothing here links or
     * checks them against each other.
     */
    private String baseUserId;
    /**
     * idNo and realName are returned exactly as stored, so any masking or formatting for display
     * happens outside this class.
     */
    private String idNo;
    private String identCity;
    private String identCityCode;
    private String identProvince;
    private String identProvinceCode;
    /**
     * identStatus and identStatusName can drift apart, because setIdentStatus does not touch the
     * name field.
     */
    private String identStatus;
    private String identStatusName;
    private String industSubType;
    private String industSubTypeCode;
    private String industType;
    private String industTypeCode;
    private String merchantId;
    private String realName;
    private String identRemark;

    public String getBaseUserId() {
        return baseUserId;
    }

    public void setBaseUserId(String baseUserId) {
        this.baseUserId = baseUserId;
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

    public String getIdentProvince() {
        return identProvince;
    }

    public void setIdentProvince(String identProvince) {
        this.identProvince = identProvince;
    }

    public String getIdentProvinceCode() {
        return identProvinceCode;
    }

    public void setIdentProvinceCode(String identProvinceCode) {
        this.identProvinceCode = identProvinceCode;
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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * identRemark comes after the other fields but behaves the same way: it is set and returned
     * unchanged and is null until assigned.
     */
    public String getIdentRemark() {
        return identRemark;
    }

    public void setIdentRemark(String identRemark) {
        this.identRemark = identRemark;
    }
}
