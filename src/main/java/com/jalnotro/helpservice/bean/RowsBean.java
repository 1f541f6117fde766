/*
 * A title and url pair, both read-only text with no setters.
 */
package com.jalnotro.helpservice.bean;

public class RowsBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
