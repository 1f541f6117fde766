/*
 * Holds one reply as the top-level ReplyListBean, the element type of DiscReplyBean's list, and is
 * a different class from DynamicCommentBean's nested ReplyListBean. It names people by nickname
 * and keeps a likeStatus string instead of like. It links to a parent reply, the post and the
 * discussion only by id strings. Besides plain accessors, it offers toString for readable output.
 */
package com.jalnotro.helpservice.bean.dynamic;

public class ReplyListBean {

    private String fromUserId;
    private String toUserId;
    private String content;
    private String discReplyId;
    private String fromUserHeadImg;
    private String fromUserNickName;
    private String likeStatus;
    /**
     * Only the parent's id is kept, never a reference to a parent object, so this bean alone
     * cannot reach the parent reply.
     */
    private String parentReplyId;
    private String toUserHeadImg;
    private String toUserNickName;

    /**
     * These post and discussion ids are absent from the nested reply bean and from
     * ReplyPublishBean; toString prints them last.
     */
    private String dymcId;
    private String discId;

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getDymcId() {
        return dymcId;
    }

    public void setDymcId(String dymcId) {
        this.dymcId = dymcId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiscReplyId() {
        return discReplyId;
    }

    public void setDiscReplyId(String discReplyId) {
        this.discReplyId = discReplyId;
    }

    public String getFromUserHeadImg() {
        return fromUserHeadImg;
    }

    public void setFromUserHeadImg(String fromUserHeadImg) {
        this.fromUserHeadImg = fromUserHeadImg;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    /**
     * Returned as the raw string; unlike the nested reply's like field, no "1" check on it appears
     * here.
     */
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

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    /**
     * Prints all twelve fields in declaration order, each wrapped in single quotes, with a null
     * shown as 'null'. For example, fromUserId "7" with every other field null gives
     * ReplyListBean{fromUserId='7', toUserId='null', and so on through discId='null'}.
     */
    @Override
    public String toString() {
        return "ReplyListBean{" +
                "fromUserId='" + fromUserId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", content='" + content + '\'' +
                ", discReplyId='" + discReplyId + '\'' +
                ", fromUserHeadImg='" + fromUserHeadImg + '\'' +
                ", fromUserNickName='" + fromUserNickName + '\'' +
                ", likeStatus='" + likeStatus + '\'' +
                ", parentReplyId='" + parentReplyId + '\'' +
                ", toUserHeadImg='" + toUserHeadImg + '\'' +
                ", toUserNickName='" + toUserNickName + '\'' +
                ", dymcId='" + dymcId + '\'' +
                ", discId='" + discId + '\'' +
                '}';
    }
}
