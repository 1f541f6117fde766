package com.jalnotro.helpservice.bean;

public class BannerBean {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
