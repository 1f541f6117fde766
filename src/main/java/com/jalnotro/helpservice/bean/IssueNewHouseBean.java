/*
 * Keeps every value of the listing as a String or a List<String> behind plain getters and setters,
 * with no validation, defaulting or cross-field checks, so each field stays null until its setter
 * runs. Because the class is Serializable, an instance can be written whole, but that succeeds
 * only if each List actually stored is itself serializable. No serialVersionUID is declared, so
 * Java computes one from the class's shape, and adding or removing a field stops older serialized
 * instances from being read back. toString prints all fields in declaration order.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new-house listing being filled in over the publish screens (project, developer, property,
 * district, images, house types); handed from screen to screen in the Intent.
 */
public class IssueNewHouseBean implements Serializable {
    /**
     * Plan and build areas, house and parking-lot amounts and the two rates are text, and the
     * setters accept any string. A caller must parse and range-check them before arithmetic:
     * Double.parseDouble("2.5") gives 2.5, while an empty string throws NumberFormatException.
     */
    private String planArea;
    private String buildArea;
    private String planHouseAmount;
    private String parkLotAmount;
    private String decoraState;
    private String volumeRate;
    private String greenRate;
    /**
     * The three image groups are kept twice, as these List forms and as the single-String fields
     * below. Nothing in the class derives one form from the other, so a screen that fills one form
     * must also set the other if later code reads it.
     */
    private List<String> xiaoGuoTus;
    private List<String> shiJingTus;
    private List<String> yangBanJians;
    private String xiaoguotu;
    private String shijingtu;
    private String yangbanjian;
    private String uid;
    /**
     * Developer, agent, sale address, management company and fee are plain strings taken as given.
     * An empty string and null are different states here, and nothing converts one into the other.
     */
    private String developer;
    private String propertyRightYears;
    private String presellLicenseNo;
    private String saleAgent;
    private String sellAddress;
    private String manageCompany;
    private String manageFee;
    private String houseType;
    private String projectDes;
    private String scenery;
    private String supporting;
    private String projectName;
    /**
     * Price, discount and sale phone are free text too; the class neither formats nor checks them.
     */
    private String sellAvgPrice;
    private String discount;
    private String saleTel;
    /**
     * Dates are stored as text in whatever form the setter received. Nothing parses or orders
     * them, so a deliver date earlier than the open-sell date is not rejected.
     */
    private String openSellDate;
    private String deliverDate;
    /**
     * Held as text rather than an enum, so any string is accepted; this class does not define the
     * allowed values.
     */
    private String sellStatus;
    /**
     * A single String here, unlike the List<String> of the same name in
     * EditOldHouseBean.SecondHouseVoBean.
     */
    private String projectLable;
    private String address;
    private String landmark;
    private String county;
    private String city;
    private String province;
    /**
     * Each location code sits beside its name field, and the two are set separately with nothing
     * keeping them in step. A caller that changes county has to update countyCode as well to keep
     * them consistent.
     */
    private String countyCode;
    private String cityCode;
    private String provinceCode;

    /**
     * Like every getter here, it returns the stored value directly, or null if its setter was
     * never called.
     */
    public String getPlanArea() {
        return planArea;
    }

    public void setPlanArea(String planArea) {
        this.planArea = planArea;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public String getPlanHouseAmount() {
        return planHouseAmount;
    }

    public void setPlanHouseAmount(String planHouseAmount) {
        this.planHouseAmount = planHouseAmount;
    }

    public String getParkLotAmount() {
        return parkLotAmount;
    }

    public void setParkLotAmount(String parkLotAmount) {
        this.parkLotAmount = parkLotAmount;
    }

    public String getDecoraState() {
        return decoraState;
    }

    public void setDecoraState(String decoraState) {
        this.decoraState = decoraState;
    }

    public String getVolumeRate() {
        return volumeRate;
    }

    public void setVolumeRate(String volumeRate) {
        this.volumeRate = volumeRate;
    }

    public String getGreenRate() {
        return greenRate;
    }

    public void setGreenRate(String greenRate) {
        this.greenRate = greenRate;
    }

    /**
     * Returns the stored list itself, so a caller adding to it changes this bean directly.
     */
    public List<String> getXiaoGuoTus() {
        return xiaoGuoTus;
    }

    /**
     * Keeps the reference it is given, not a copy. Because the class is Serializable, storing a
     * list type that cannot be serialized makes writing the bean throw NotSerializableException.
     */
    public void setXiaoGuoTus(List<String> xiaoGuoTus) {
        this.xiaoGuoTus = xiaoGuoTus;
    }

    public List<String> getShiJingTus() {
        return shiJingTus;
    }

    /**
     * The same reference rule as setXiaoGuoTus applies here and to setYangBanJians.
     */
    public void setShiJingTus(List<String> shiJingTus) {
        this.shiJingTus = shiJingTus;
    }

    public List<String> getYangBanJians() {
        return yangBanJians;
    }

    public void setYangBanJians(List<String> yangBanJians) {
        this.yangBanJians = yangBanJians;
    }

    public String getXiaoguotu() {
        return xiaoguotu;
    }

    /**
     * Sets only the String form and leaves xiaoGuoTus untouched.
     */
    public void setXiaoguotu(String xiaoguotu) {
        this.xiaoguotu = xiaoguotu;
    }

    public String getShijingtu() {
        return shijingtu;
    }

    public void setShijingtu(String shijingtu) {
        this.shijingtu = shijingtu;
    }

    public String getYangbanjian() {
        return yangbanjian;
    }

    public void setYangbanjian(String yangbanjian) {
        this.yangbanjian = yangbanjian;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getPropertyRightYears() {
        return propertyRightYears;
    }

    public void setPropertyRightYears(String propertyRightYears) {
        this.propertyRightYears = propertyRightYears;
    }

    public String getPresellLicenseNo() {
        return presellLicenseNo;
    }

    public void setPresellLicenseNo(String presellLicenseNo) {
        this.presellLicenseNo = presellLicenseNo;
    }

    public String getSaleAgent() {
        return saleAgent;
    }

    public void setSaleAgent(String saleAgent) {
        this.saleAgent = saleAgent;
    }

    public String getSellAddress() {
        return sellAddress;
    }

    public void setSellAddress(String sellAddress) {
        this.sellAddress = sellAddress;
    }

    public String getManageCompany() {
        return manageCompany;
    }

    public void setManageCompany(String manageCompany) {
        this.manageCompany = manageCompany;
    }

    public String getManageFee() {
        return manageFee;
    }

    public void setManageFee(String manageFee) {
        this.manageFee = manageFee;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getProjectDes() {
        return projectDes;
    }

    public void setProjectDes(String projectDes) {
        this.projectDes = projectDes;
    }

    public String getScenery() {
        return scenery;
    }

    public void setScenery(String scenery) {
        this.scenery = scenery;
    }

    public String getSupporting() {
        return supporting;
    }

    public void setSupporting(String supporting) {
        this.supporting = supporting;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSellAvgPrice() {
        return sellAvgPrice;
    }

    public void setSellAvgPrice(String sellAvgPrice) {
        this.sellAvgPrice = sellAvgPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSaleTel() {
        return saleTel;
    }

    public void setSaleTel(String saleTel) {
        this.saleTel = saleTel;
    }

    public String getOpenSellDate() {
        return openSellDate;
    }

    public void setOpenSellDate(String openSellDate) {
        this.openSellDate = openSellDate;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(String sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getProjectLable() {
        return projectLable;
    }

    public void setProjectLable(String projectLable) {
        this.projectLable = projectLable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * Builds the text by plain concatenation, so null fields print as null and lists use their own
     * toString. For example, a fresh bean with only setProjectName("A") called shows projectName=A
     * and null for the other 40 fields. Values are not quoted, so one containing ", " makes the
     * output ambiguous. A field added to the class appears here only if it is added to this chain
     * too.
     */
    @Override
    public String toString() {
        return "IssueNewHouseBean{"
                + "planArea=" + planArea
                + ", buildArea=" + buildArea
                + ", planHouseAmount=" + planHouseAmount
                + ", parkLotAmount=" + parkLotAmount
                + ", decoraState=" + decoraState
                + ", volumeRate=" + volumeRate
                + ", greenRate=" + greenRate
                + ", xiaoGuoTus=" + xiaoGuoTus
                + ", shiJingTus=" + shiJingTus
                + ", yangBanJians=" + yangBanJians
                + ", xiaoguotu=" + xiaoguotu
                + ", shijingtu=" + shijingtu
                + ", yangbanjian=" + yangbanjian
                + ", uid=" + uid
                + ", developer=" + developer
                + ", propertyRightYears=" + propertyRightYears
                + ", presellLicenseNo=" + presellLicenseNo
                + ", saleAgent=" + saleAgent
                + ", sellAddress=" + sellAddress
                + ", manageCompany=" + manageCompany
                + ", manageFee=" + manageFee
                + ", houseType=" + houseType
                + ", projectDes=" + projectDes
                + ", scenery=" + scenery
                + ", supporting=" + supporting
                + ", projectName=" + projectName
                + ", sellAvgPrice=" + sellAvgPrice
                + ", discount=" + discount
                + ", saleTel=" + saleTel
                + ", openSellDate=" + openSellDate
                + ", deliverDate=" + deliverDate
                + ", sellStatus=" + sellStatus
                + ", projectLable=" + projectLable
                + ", address=" + address
                + ", landmark=" + landmark
                + ", county=" + county
                + ", city=" + city
                + ", province=" + province
                + ", countyCode=" + countyCode
                + ", cityCode=" + cityCode
                + ", provinceCode=" + provinceCode
                + '}';
    }
}
