/*
 * Holds a page's title, url and content plus an invite number and a background image reference,
 * all text read through getters; nothing here sets them.
 */
package com.jalnotro.helpservice.bean;

public class WebViewBean {
    private String title;
    private String url;
    private String content;
    private String inviteNo;
    private String backgroundImage;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getInviteNo() {
        return inviteNo;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }
}
