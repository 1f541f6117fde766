/*
 * One read-only notice: its content text and the send time, both kept as Strings.
 */
package com.jalnotro.helpservice.bean.message;

public class SocialContacNoticeBean {
    private String content;
    private String sendDt;

    public String getContent() {
        return content;
    }

    public String getSendDt() {
        return sendDt;
    }
}
