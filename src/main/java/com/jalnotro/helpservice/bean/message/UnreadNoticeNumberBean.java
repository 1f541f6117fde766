/*
 * Public int counters for unread notices per category, each starting at zero.
 */
package com.jalnotro.helpservice.bean.message;

/**
 * 未读消息数bean
 */
public class UnreadNoticeNumberBean {
    /**
     * 电商，社交等作为区分
     */
    public int electronicCommerceNotice = 0;
    public int localNotice = 0;
    public int socialContactNotice = 0;
    public int systemNotice = 0;
}
