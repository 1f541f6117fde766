package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * A gift that can be sent: its code, name, icon and price, which tab (type) it belongs to, whether
 * it is the one chosen in the grid, and how many are shown when it flies in.
 */
public class VideoGiftsBean implements Serializable {
    private int type;
    private String giftsName;
    private String code;
    private int price;
    private String iconPath;
    private boolean select;
    private int showNum;

    public VideoGiftsBean() {
    }

    public VideoGiftsBean(int type, String giftsName, String code, int price) {
        this.type = type;
        this.giftsName = giftsName;
        this.code = code;
        this.price = price;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPrice() {
        return price;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }
}
