/*
 * Groups five unread counters, one per message category, behind getters and setters; each is a
 * plain int that reads 0 until set.
 */
package com.jalnotro.helpservice.bean.message;

public class SearchMsgForUnReadBean {
    /**
     * No total is kept here, so a combined badge count would be the sum of all five getters, e.g.
     * 2 + 0 + 1 + 3 + 0 = 6.
     */
    private int commentMsgForUnread;/*评论消息回复小红点*/

    /**
     * The setters store whatever is passed, including 0, with no checks.
     */
    private int recevieGiftsMsgForUnread;/*收到礼物消息未读数量*/

    private int sendGiftsForUnread;/*发出礼物消息未读*/

    private int fansMsgForUnread;/*新增粉丝未读消息*/

    private int likeMsgForUnread;/*赞和喜欢未读消息*/

    public int getCommentMsgForUnread() {
        return commentMsgForUnread;
    }

    public void setCommentMsgForUnread(int commentMsgForUnread) {
        this.commentMsgForUnread = commentMsgForUnread;
    }

    public int getFansMsgForUnread() {
        return fansMsgForUnread;
    }

    public void setFansMsgForUnread(int fansMsgForUnread) {
        this.fansMsgForUnread = fansMsgForUnread;
    }

    public int getLikeMsgForUnread() {
        return likeMsgForUnread;
    }

    public void setLikeMsgForUnread(int likeMsgForUnread) {
        this.likeMsgForUnread = likeMsgForUnread;
    }

    public int getRecevieGiftsMsgForUnread() {
        return recevieGiftsMsgForUnread;
    }

    public void setRecevieGiftsMsgForUnread(int recevieGiftsMsgForUnread) {
        this.recevieGiftsMsgForUnread = recevieGiftsMsgForUnread;
    }

    public int getSendGiftsForUnread() {
        return sendGiftsForUnread;
    }

    public void setSendGiftsForUnread(int sendGiftsForUnread) {
        this.sendGiftsForUnread = sendGiftsForUnread;
    }
}
