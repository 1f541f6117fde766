/*
 * Collects the values of a house-for-rent entry as plain text, each with a getter and a setter, so
 * a caller can fill it field by field and then hand the finished object on. It checks nothing
 * itself. Every field starts as null, a setter stores whatever it is given, and nothing ties one
 * field to another.
 */
package com.jalnotro.helpservice.bean;

public class IssueRentingHouseBean {
    private String projectName;
    private String address;
    /**
     * The county, city and province names are kept apart from their codes below, and no setter
     * updates the other half. A caller that changes a region must set both the name and the code,
     * or the two will disagree.
     */
    private String county;
    private String city;
    private String province;
    private String countyCode;
    private String cityCode;
    private String provinceCode;
    /**
     * Room counts are text, not numbers. Any sum or comparison needs Integer.parseInt first, which
     * throws NumberFormatException on an empty or non-numeric value such as "" or "two".
     */
    private String bedroomNum;
    private String hallNum;
    private String toiletNum;
    /**
     * Floor and total floor are separate text values with no check between them, so a floor of
     * "12" with a total of "6" is stored as given.
     */
    private String floor;
    private String totalFloor;
    private String acreage;
    private String title;
    private String linkName;
    private String linkTel;
    /**
     * Rent is text here, whereas RentingDetailsBean keeps rent as a double, so code that moves a
     * value between the two must parse or format it.
     */
    private String rent;
    private String leaseMode;
    private String demand;
    private String decoraState;
    private String orientation;
    /**
     * Collocation is a single string here, while RentingDetailsBean holds a list of name and url
     * pairs under the same name, so the two shapes do not map onto each other directly.
     */
    private String collocation;
    private String projectLable;
    private String introduce;
    private String xiaoguotu;
    /**
     * uid is set like any other field; nothing in this class fills it from an account.
     */
    private String uid;

    public String getProjectName() {
        return projectName;
    }

    /**
     * Each setter stores its argument as is, with no trimming or null check. Each getter returns
     * the stored reference, which is null until its setter has run.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getBedroomNum() {
        return bedroomNum;
    }

    public void setBedroomNum(String bedroomNum) {
        this.bedroomNum = bedroomNum;
    }

    public String getHallNum() {
        return hallNum;
    }

    public void setHallNum(String hallNum) {
        this.hallNum = hallNum;
    }

    public String getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(String toiletNum) {
        this.toiletNum = toiletNum;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getLeaseMode() {
        return leaseMode;
    }

    public void setLeaseMode(String leaseMode) {
        this.leaseMode = leaseMode;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getDecoraState() {
        return decoraState;
    }

    public void setDecoraState(String decoraState) {
        this.decoraState = decoraState;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getCollocation() {
        return collocation;
    }

    public void setCollocation(String collocation) {
        this.collocation = collocation;
    }

    public String getProjectLable() {
        return projectLable;
    }

    public void setProjectLable(String projectLable) {
        this.projectLable = projectLable;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getXiaoguotu() {
        return xiaoguotu;
    }

    public void setXiaoguotu(String xiaoguotu) {
        this.xiaoguotu = xiaoguotu;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
