package com.jalnotro.helpservice.module_activity;

/**
 * The floating activity entrance: isShow "1" shows it, imgUrl is its picture and url the H5 page
 * it opens.
 */
public class FloatingWindowInfoBean {
    private String isShow;
    private String imgUrl;
    private String url;

    public String getIsShow() {
        return isShow;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
