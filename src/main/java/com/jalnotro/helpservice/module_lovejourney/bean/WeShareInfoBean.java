/*
 * Plain holder of the three share fields, title, content and url, each stored and returned exactly
 * as given, null until set.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * What sharing the love journey shows: title, text and page address.
 */
public class WeShareInfoBean {

    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
