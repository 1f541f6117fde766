/*
 * Holds a title, content text and a url for a web page, all read-only.
 */
package com.jalnotro.helpservice.bean;

public class WebViewActivityBean {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
