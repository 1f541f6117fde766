package com.jalnotro.helpservice.bean;

/**
 * One share target of a share panel: its icon resource and its label.
 */
public class ShareBean {
    private int imgId;
    private String name;

    public ShareBean(int imgId, String name) {
        this.imgId = imgId;
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }
}
