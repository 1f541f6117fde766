/*
 * Holds the title, content, imgUrl and url of the invite-ranking share and exposes them only
 * through getters, with no setters or logic.
 */
package com.jalnotro.helpservice.module_activity.laxinrank;

/**
 * Share content of the invite-ranking activity (getShareInfo).
 */
public class LaxinrankShareBean {
    private String title;
    private String content;
    private String imgUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
