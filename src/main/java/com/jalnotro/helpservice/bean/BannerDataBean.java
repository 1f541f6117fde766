package com.jalnotro.helpservice.bean;

public class BannerDataBean {
    private String path;
    private String sort;

    public String getPath() {
        return path;
    }

    public String getSort() {
        return sort;
    }
}
