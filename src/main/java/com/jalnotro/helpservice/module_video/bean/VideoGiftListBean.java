package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * One row of a video's gift ranking: the giver, their place and the value given.
 */
public class VideoGiftListBean implements Serializable {
    private String userName;
    private String headImg;
    private int ranking;
    private double total;

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getRanking() {
        return ranking;
    }

    public double getTotal() {
        return total;
    }
}
