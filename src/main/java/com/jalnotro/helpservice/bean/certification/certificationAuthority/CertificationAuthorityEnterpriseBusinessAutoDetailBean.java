/*
 * Holds enterprise certification details as private fields behind plain getters and setters, with
 * no validation, defaults or logic, and every field starts null. Most values come in pairs of a
 * code and a display text, such as industTypeCode with industType, storeType with storeTypeName,
 * identCityCode with identCity and provinceCode with province. Each setter writes only its own
 * field, so callers must set both halves of a pair to keep them consistent. Unlike the appointment
 * beans, the class does not implement Serializable.
 */
package com.jalnotro.helpservice.bean.certification.certificationAuthority;

public class CertificationAuthorityEnterpriseBusinessAutoDetailBean {

    private String entCreditCode;
    private String entName;
    private String headImg;
    /**
     * identStatus and identStatusName are independent: changing the status through setIdentStatus
     * leaves the old name in place until setIdentStatusName is also called.
     */
    private String identStatus;
    private String identStatusName;
    private String industSubType;
    private String industSubTypeCode;
    private String industType;
    private String industTypeCode;
    /**
     * legalIdNo and legalRealName are held as plain strings and returned exactly as stored, so any
     * masking for display has to happen in the caller.
     */
    private String legalIdNo;
    private String legalRealName;
    private String sellBrand;
    /**
     * sellScope and sellScopeName form another pair, while sellBrand on the line above has no
     * companion field and stands alone.
     */
    private String sellScope;
    private String sellScopeName;
    private String storeType;
    private String storeTypeName;
    private String identCity;
    private String identCityCode;
    private String identRemark;
    private String province;
    private String provinceCode;

    /**
     * This getter, like every getter here, returns the stored reference directly and gives null
     * when the field was never set.
     */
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

    public String getSellBrand() {
        return sellBrand;
    }

    public void setSellBrand(String sellBrand) {
        this.sellBrand = sellBrand;
    }

    public String getSellScope() {
        return sellScope;
    }

    public void setSellScope(String sellScope) {
        this.sellScope = sellScope;
    }

    public String getSellScopeName() {
        return sellScopeName;
    }

    public void setSellScopeName(String sellScopeName) {
        this.sellScopeName = sellScopeName;
    }

    public String getStoreType() {
        return storeType;
    }

    /**
     * setStoreType replaces only the stored type. storeTypeName keeps whatever was set before, so
     * a reader can see a type and a name from different records if only one of them is refreshed.
     */
    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Like every setter here, setProvinceCode accepts null or an empty string without complaint
     * and does not update province.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
