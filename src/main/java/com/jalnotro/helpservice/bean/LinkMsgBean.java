/*
 * Pairs one text content with a list of user ids, both read-only.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class LinkMsgBean {
    private String content;
    private List<String> userIds;

    public String getContent() {
        return content;
    }

    public List<String> getUserIds() {
        return userIds;
    }
}
