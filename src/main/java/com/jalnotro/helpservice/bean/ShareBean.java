package com.jalnotro.helpservice.bean;

public class ShareBean {
    private String imgId;
    private String name;

    public String getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }
}
