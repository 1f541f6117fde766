/*
 * Holds details tied to a red packet payment: an order number, the packet type and id, blessings,
 * the receivedUserId, and the conversation type the packet belongs to. The String fields are kept
 * exactly as set, with no checks. The conversation type is held as the imported
 * Conversation.ConversationType enum from the io.rong.imlib library rather than as text.
 */
package com.jalnotro.helpservice.bean.hongbao;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;

public class QueryRedPacketPayStatusBean implements Serializable {

    private String orderNo;
    private String redPacketType;
    private String blessings;
    private String redPacketId;
    private String receivedUserId;

    /**
     * Java serializes enum constants by name, so this field reads back only if the library still
     * has a constant of that name. It stays null until set.
     */
    private Conversation.ConversationType redpacketConversationType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public String getBlessings() {
        return blessings;
    }

    public void setBlessings(String blessings) {
        this.blessings = blessings;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getReceivedUserId() {
        return receivedUserId;
    }

    public void setReceivedUserId(String receivedUserId) {
        this.receivedUserId = receivedUserId;
    }

    public Conversation.ConversationType getRedpacketConversationType() {
        return redpacketConversationType;
    }

    public void setRedpacketConversationType(Conversation.ConversationType redpacketConversationType) {
        this.redpacketConversationType = redpacketConversationType;
    }

}
