/*
 * Holds a reply's ids, like status, and both users' head image and nickname as strings, through
 * plain accessors only. Its sender fields use the formUser prefix where ReplyListBean uses
 * fromUser. It has no content, dymcId or discId, so values cannot be copied across by matching
 * field names.
 */
package com.jalnotro.helpservice.bean.dynamic;

public class ReplyPublishBean {
    /**
     * discReplyId is the one id field whose name matches in both reply bean classes.
     */
    private String discReplyId;
    private String formUserHeadImg;
    private String formUserId;
    private String formUserNickName;
    /**
     * Kept as a string like ReplyListBean's likeStatus; no value is checked or converted here.
     */
    private String likeStatus;
    /**
     * Only the parent reply's id is stored, with no reference to a parent bean.
     */
    private String parentReplyId;
    private String toUserHeadImg;
    private String toUserId;
    private String toUserNickName;

    public String getDiscReplyId() {
        return discReplyId;
    }

    public void setDiscReplyId(String discReplyId) {
        this.discReplyId = discReplyId;
    }

    public String getFormUserHeadImg() {
        return formUserHeadImg;
    }

    public void setFormUserHeadImg(String formUserHeadImg) {
        this.formUserHeadImg = formUserHeadImg;
    }

    public String getFormUserId() {
        return formUserId;
    }

    public void setFormUserId(String formUserId) {
        this.formUserId = formUserId;
    }

    public String getFormUserNickName() {
        return formUserNickName;
    }

    public void setFormUserNickName(String formUserNickName) {
        this.formUserNickName = formUserNickName;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getParentReplyId() {
        return parentReplyId;
    }

    public void setParentReplyId(String parentReplyId) {
        this.parentReplyId = parentReplyId;
    }

    public String getToUserHeadImg() {
        return toUserHeadImg;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }
}
