package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;

/**
 * Like state of a review in the review message list.
 */
public class NovelMsgContentBean implements Serializable {
    private String islike;

    public void setIslike(String islike) {
        this.islike = islike;
    }
}
