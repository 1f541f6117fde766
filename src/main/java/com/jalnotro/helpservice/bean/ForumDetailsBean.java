/*
 * Holds a single forum post's details as read-only text fields, all null until filled from outside
 * the class.
 */
package com.jalnotro.helpservice.bean;

public class ForumDetailsBean {
    private String userName;
    private String headImg;
    private String isElite;
    private String bbsType;
    private String title;
    /**
     * The publish time, view count and likes count are strings that the class neither parses nor
     * formats, so any date or number handling falls to the caller.
     */
    private String publishDt;
    private String viewNum;
    private String content;
    private String likesNum;

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIsElite() {
        return isElite;
    }

    public String getBbsType() {
        return bbsType;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getContent() {
        return content;
    }

    public String getLikesNum() {
        return likesNum;
    }
}
