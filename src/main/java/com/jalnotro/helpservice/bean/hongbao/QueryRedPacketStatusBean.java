/*
 * Describes the state of one red packet together with the chat context it came from. Status, id
 * and type can be replaced through setters. The message id, target id and conversation type from
 * the IM library's Conversation can also be attached, so one object carries both the packet's data
 * and where its message sits. firstOpen is a plain boolean that starts false until set.
 */
package com.jalnotro.helpservice.bean.hongbao;

import io.rong.imlib.model.Conversation;

public class QueryRedPacketStatusBean {
    private String status;
    private String redPacketId;
    private String redPacketType;
    private String nickName;
    private String headImg;
    private String blessings;
    private String expression;
    private String redPacketMessageId;
    private boolean firstOpen;
    private String redPacketTargetId;
    /**
     * Uses the IM library's ConversationType enum; it is null until setRedPacketConversationType
     * is called.
     */
    private Conversation.ConversationType redPacketConversationType;
    /**
     * userId has a getter but no setter, so it cannot be changed through this class.
     */
    private String userId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getBlessings() {
        return blessings;
    }

    public String getExpression() {
        return expression;
    }

    public String getRedPacketMessageId() {
        return redPacketMessageId;
    }

    public void setRedPacketMessageId(String redPacketMessageId) {
        this.redPacketMessageId = redPacketMessageId;
    }

    public boolean isFirstOpen() {
        return firstOpen;
    }

    public void setFirstOpen(boolean firstOpen) {
        this.firstOpen = firstOpen;
    }

    public String getRedPacketTargetId() {
        return redPacketTargetId;
    }

    public void setRedPacketTargetId(String redPacketTargetId) {
        this.redPacketTargetId = redPacketTargetId;
    }

    public Conversation.ConversationType getRedPacketConversationType() {
        return redPacketConversationType;
    }

    public void setRedPacketConversationType(Conversation.ConversationType redPacketConversationType) {
        this.redPacketConversationType = redPacketConversationType;
    }

    public String getUserId() {
        return userId;
    }
}
