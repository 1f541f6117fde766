package com.jalnotro.helpservice.bean;

import java.util.ArrayList;

/**
 * EventBus message with the images picked or reordered for one image category (type) of a
 * listing being published.
 */
public class ImageListMessageEvent {
    private ArrayList<String> datas;
    private int type;

    public ArrayList<String> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<String> datas) {
        this.datas = datas;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
