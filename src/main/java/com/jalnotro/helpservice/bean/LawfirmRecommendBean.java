/*
 * One recommended law firm as read-only text fields filled by reflection. It mirrors
 * LawFirmBean.RowsBean but uses linkMobile and address where that row uses tel and identAddress.
 */
package com.jalnotro.helpservice.bean;

/**
 * 推荐律所
 */
public class LawfirmRecommendBean {
    private String lawfirmUserId;
    private String lawfirmName;
    private String headImg;
    private String director;
    private String linkMobile;
    private String address;

    public String getLawfirmUserId() {
        return lawfirmUserId;
    }

    public String getLawfirmName() {
        return lawfirmName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDirector() {
        return director;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getAddress() {
        return address;
    }
}
