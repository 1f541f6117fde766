/*
 * One notice-category row with display strings and an unread count; strings start empty, the count
 * at zero.
 */
package com.jalnotro.helpservice.bean.message;

/**
 * 通知分类未读消息列表
 */
public class UnreadSystemNoticeByClassificationBean {
    public String noticeType = "";
    public String content = "";
    public String imageCode = "";
    public String noticeTypeName = "";
    public String pushDt = "";
    public int unreadNumber = 0;
}
