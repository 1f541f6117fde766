/*
 * Serializable holder for a share page address and its share count, set and read through plain
 * getters and setters with no checks.
 */
package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

public class DymcShareBean implements Serializable {
    //分享页面
    private String requestUrl;
    //分享数量
    private int shareNum;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
