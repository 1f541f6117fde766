/*
 * Holds the detail view of one new-home project: descriptive text, status flags, an average price,
 * a label list and two nested groups. One group holds developer and property facts, and the other
 * holds three named lists of strings. The outer class and both nested types implement
 * Serializable, so a whole instance, including its nested objects, can be written with Java object
 * serialization. All access goes through plain getters and setters that store and return values
 * without checks.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

public class NewDetailsBean implements Serializable {

    private String projectName;
    /**
     * imgNum is a separate int and is not computed from the lists in newHouseImagesList, so the
     * two can disagree unless the caller sets both.
     */
    private int imgNum;
    private String address;
    private String title;
    private String deliverDate;
    /**
     * isCollect and isLikes are Strings, not booleans, so callers compare text and must handle
     * null when the fields were never set.
     */
    private String isCollect;
    private String isLikes;
    private String city;
    private String county;
    private String sellStatus;

    public String getOpenSellDate() {
        return openSellDate;
    }

    public void setOpenSellDate(String openSellDate) {
        this.openSellDate = openSellDate;
    }

    /**
     * The price is a double that reads 0.0 when unset, while dates such as openSellDate and
     * deliverDate remain plain strings.
     */
    private double sellAvgPrice;
    /**
     * Both nested beans implement Serializable; if either did not, serializing this bean with a
     * non-null value in that field would throw NotSerializableException.
     */
    private HouseInfoBean houseInfo;
    private NewHouseImagesListBean newHouseImagesList;
    private String uteDt;
    private String mainImg;

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }
    private String openSellDate;
    /**
     * For serialization to succeed, the List object stored here must itself be serializable, since
     * the declared type List does not require it.
     */
    private List<String> labelInfo;

    public String getUteDt() {
        return uteDt;
    }

    public void setUteDt(String uteDt) {
        this.uteDt = uteDt;
    }

    public NewHouseImagesListBean getNewHouseImagesList() {
        return newHouseImagesList;
    }

    public void setNewHouseImagesList(NewHouseImagesListBean newHouseImagesList) {
        this.newHouseImagesList = newHouseImagesList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(String sellStatus) {
        this.sellStatus = sellStatus;
    }

    public double getSellAvgPrice() {
        return sellAvgPrice;
    }

    public void setSellAvgPrice(double sellAvgPrice) {
        this.sellAvgPrice = sellAvgPrice;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public List<String> getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(List<String> labelInfo) {
        this.labelInfo = labelInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(String isLikes) {
        this.isLikes = isLikes;
    }

    /**
     * Static, so it needs no outer instance. It holds five strings, each null until set and
     * returned unchanged.
     */
    public static class HouseInfoBean implements Serializable{
        private String manageCompany;

        public String getManageCompany() {
            return manageCompany;
        }

        public void setManageCompany(String manageCompany) {
            this.manageCompany = manageCompany;
        }

        public String getPropertyRightYears() {
            return propertyRightYears;
        }

        public void setPropertyRightYears(String propertyRightYears) {
            this.propertyRightYears = propertyRightYears;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getPresellLicenseNo() {
            return presellLicenseNo;
        }

        public void setPresellLicenseNo(String presellLicenseNo) {
            this.presellLicenseNo = presellLicenseNo;
        }


        /**
         * These fields sit after the accessors that use them; Java resolves them regardless of
         * order.
         */
        private String propertyRightYears;
        private String developer;
        private String buildArea;
        private String presellLicenseNo;

    }

    /**
     * Each of the three lists is stored by reference and returned unchanged, so a caller editing a
     * returned list edits the bean's list. A list that was never set is null, not empty.
     */
    public static class NewHouseImagesListBean implements Serializable{
        private List<String> xiaoguo;

        public List<String> getXiaoguo() {
            return xiaoguo;
        }

        public void setXiaoguo(List<String> xiaoguo) {
            this.xiaoguo = xiaoguo;
        }

        public List<String> getShijing() {
            return shijing;
        }

        public void setShijing(List<String> shijing) {
            this.shijing = shijing;
        }

        public List<String> getYangbanjian() {
            return yangbanjian;
        }

        public void setYangbanjian(List<String> yangbanjian) {
            this.yangbanjian = yangbanjian;
        }

        private List<String> shijing;
        private List<String> yangbanjian;

    }
}
