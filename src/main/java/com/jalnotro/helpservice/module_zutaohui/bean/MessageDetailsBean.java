/*
 * Serializable holder for a single ZuTaoHui message, with uid, title, image, content and creation
 * time all kept as strings that stay null until set.
 */
package com.jalnotro.helpservice.module_zutaohui.bean;

import java.io.Serializable;

/**
 * One ZuTaoHui message: title, optional picture and text.
 */
public class MessageDetailsBean implements Serializable {
    /**
     * These are the fields of MessageListBean.MessageBean plus messageImg, so a list row and its
     * details share uid, title, content and time.
     */
    private String uid;
    private String messageTitle;
    private String messageImg;
    private String messageContent;
    private String createTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageImg() {
        return messageImg;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * createTime is a plain string; nothing here parses or formats it.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
