/*
 * Holds certification details for an individual account. It has the identity, location, status and
 * industry fields of the individual detail bean plus the profile fields firmName, licenseNo,
 * position, education, advantage, practiceDate and practiceYear. All access goes through plain
 * getters and setters with no validation, and every field starts null, the two Number fields
 * included. Nothing computes one field from another, so practiceDate and practiceYear are stored
 * independently and may disagree.
 */
package com.jalnotro.helpservice.bean.certification.certificationAuthority;

public class CertificationAuthorityIndividualBusinessLawyerDetailBean {

    private String baseUserId;
    private String idNo;
    private String identCity;
    private String identCityCode;
    private String identProvince;
    /**
     * identProvinceCode is a Number rather than a String, so callers must check for null before
     * calling intValue or longValue. Because Number is abstract, the stored object may be an
     * Integer, Long or Double depending on what was passed to the setter. Compare values only
     * within the same subtype, because Integer 11 does not equal Long 11 under equals.
     */
    private Number identProvinceCode;
    /**
     * identStatus and identStatusName are separate fields with independent setters, so both need
     * setting when the status changes.
     */
    private String identStatus;
    private String identStatusName;
    private String industSubType;
    private String industSubTypeCode;
    private String industType;
    private String industTypeCode;
    private String merchantId;
    private String realName;
    private String advantage;
    private String education;
    private String firmName;
    private String licenseNo;
    private String position;
    private String identRemark;
    /**
     * practiceDate is text and practiceYear is a Number. setPracticeDate does not update
     * practiceYear, so after one of them changes the other still holds its earlier value.
     */
    private String practiceDate;
    private Number practiceYear;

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

    public Number getIdentProvinceCode() {
        return identProvinceCode;
    }

    public void setIdentProvinceCode(Number identProvinceCode) {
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

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPracticeDate() {
        return practiceDate;
    }

    public void setPracticeDate(String practiceDate) {
        this.practiceDate = practiceDate;
    }

    /**
     * getPracticeYear returns the stored Number as is, so unboxing it with intValue when it was
     * never set throws NullPointerException.
     */
    public Number getPracticeYear() {
        return practiceYear;
    }

    public void setPracticeYear(Number practiceYear) {
        this.practiceYear = practiceYear;
    }

    /**
     * The identRemark accessors come last but work like the rest: the value is stored and returned
     * unchanged.
     */
    public String getIdentRemark() {
        return identRemark;
    }

    public void setIdentRemark(String identRemark) {
        this.identRemark = identRemark;
    }
}
