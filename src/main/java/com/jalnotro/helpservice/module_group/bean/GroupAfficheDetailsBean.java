package com.jalnotro.helpservice.module_group.bean;

/**
 * One group notice. groupRole is the reader's role in the group (2 admin and 3 owner may edit).
 */
public class GroupAfficheDetailsBean {

    public String groupId;
    public String title;
    public String content;
    public String images;
    public String publishUser;
    public String publishDt;
    public String viewNum;
    public String groupRole;

    public String getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public String getViewNum() {
        return viewNum;
    }
}
