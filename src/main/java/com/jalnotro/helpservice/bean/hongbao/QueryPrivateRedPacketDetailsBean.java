/*
 * Holds the details of a one-to-one red packet: a single sender and a single receiver, each with
 * id, nickname and head image, plus blessings, amount, diamNum, expression, status, sendDt and
 * receiveDt. Unlike the group detail beans there is no receiver list, because the receiver fields
 * sit flat on this bean. Every value is a String kept exactly as set, null until assigned, with no
 * checks or derived fields.
 */
package com.jalnotro.helpservice.bean.hongbao;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the runtime derives one from the
 * class. Changing the field set breaks reading back older serialized instances.
 */
public class QueryPrivateRedPacketDetailsBean implements Serializable {

    private String blessings;
    private String receiveDt;
    private String receiveUserHeadImg;
    private String receiveUserId;
    private String receiveUserNickName;
    /**
     * redPacketAmount and diamNum are both text. Parse them before comparing or adding, because
     * string order would put "10" before "9".
     */
    private String redPacketAmount;
    private String redPacketId;
    private String sendDt;
    private String sendUserHeadImg;
    private String sendUserId;
    private String sendUserNickName;
    /**
     * This bean names its state field status, unlike receiveStaus in the group beans, so code that
     * handles both types must call the matching getter.
     */
    private String status;
    private String expression;
    private String diamNum;

    public String getBlessings() {
        return blessings;
    }

    public void setBlessings(String blessings) {
        this.blessings = blessings;
    }

    public String getReceiveDt() {
        return receiveDt;
    }

    public void setReceiveDt(String receiveDt) {
        this.receiveDt = receiveDt;
    }

    public String getReceiveUserHeadImg() {
        return receiveUserHeadImg;
    }

    public void setReceiveUserHeadImg(String receiveUserHeadImg) {
        this.receiveUserHeadImg = receiveUserHeadImg;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveUserNickName() {
        return receiveUserNickName;
    }

    public void setReceiveUserNickName(String receiveUserNickName) {
        this.receiveUserNickName = receiveUserNickName;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(String redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getSendDt() {
        return sendDt;
    }

    public void setSendDt(String sendDt) {
        this.sendDt = sendDt;
    }

    public String getSendUserHeadImg() {
        return sendUserHeadImg;
    }

    public void setSendUserHeadImg(String sendUserHeadImg) {
        this.sendUserHeadImg = sendUserHeadImg;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getDiamNum() {
        return diamNum;
    }

    public void setDiamNum(String diamNum) {
        this.diamNum = diamNum;
    }
}
