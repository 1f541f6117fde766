/*
 * Carries the details of a group general red packet: sender id, nickname and head image,
 * blessings, expression, packet count and total amount, the receiveAmount and receiveTotalAmount
 * values, and a list of per-receiver entries. All values, counts and amounts included, are held as
 * Strings exactly as set, so any arithmetic or comparison needs parsing by the caller. The outer
 * bean owns the receiveUsers list, and the nested ReceiveUsers type holds the fields of each
 * entry. Nothing is checked or derived, and every field stays null until its setter runs.
 */
package com.jalnotro.helpservice.bean.hongbao;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and forms serialized
 * before the change will no longer read back.
 */
public class QueryGroupGeneralRedPacketDetailsBean implements Serializable {

    private String blessings;
    private String finishReceiveDt;
    /**
     * receiveNum and redPacketNum are separate counts stored as text, and nothing here relates the
     * two values.
     */
    private String receiveNum;
    private String receiveStaus;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * a change made through either side is visible to the other. The field is null until set, so
     * check it before iterating.
     */
    private List<ReceiveUsers> receiveUsers;
    private String redPacketId;
    private String redPacketNum;
    private String redPacketTotalAmount;
    private String sendDt;
    private String sendUserHeadImg;
    private String sendUserId;
    private String sendUserNickName;
    /**
     * receiveAmount and receiveTotalAmount are independent text values. Neither is computed from
     * the entries in receiveUsers.
     */
    private String receiveAmount;
    private String receiveTotalAmount;
    private String expression;

    public String getBlessings() {
        return blessings;
    }

    public void setBlessings(String blessings) {
        this.blessings = blessings;
    }

    public String getFinishReceiveDt() {
        return finishReceiveDt;
    }

    public void setFinishReceiveDt(String finishReceiveDt) {
        this.finishReceiveDt = finishReceiveDt;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public String getReceiveStaus() {
        return receiveStaus;
    }

    public void setReceiveStaus(String receiveStaus) {
        this.receiveStaus = receiveStaus;
    }

    public List<ReceiveUsers> getReceiveUsers() {
        return receiveUsers;
    }

    public void setReceiveUsers(List<ReceiveUsers> receiveUsers) {
        this.receiveUsers = receiveUsers;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(String redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public String getRedPacketTotalAmount() {
        return redPacketTotalAmount;
    }

    public void setRedPacketTotalAmount(String redPacketTotalAmount) {
        this.redPacketTotalAmount = redPacketTotalAmount;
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

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getReceiveTotalAmount() {
        return receiveTotalAmount;
    }

    public void setReceiveTotalAmount(String receiveTotalAmount) {
        this.receiveTotalAmount = receiveTotalAmount;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    /**
     * ReceiveUsers is a non-static inner class, so each entry keeps a hidden reference to an
     * enclosing QueryGroupGeneralRedPacketDetailsBean. Building one by hand needs an outer
     * instance, as in outer.new ReceiveUsers(), and serializing an entry also writes its enclosing
     * bean.
     */
    public class ReceiveUsers implements Serializable {
        /**
         * isLuckBest is a String, not a boolean, so any flag test has to compare its text.
         */
        private String isLuckBest;
        private String receiveDt;
        private String receiveUserId;
        private String receiveHeadImg;
        private String receiveNickName;

        public String getIsLuckBest() {
            return isLuckBest;
        }
        public void setIsLuckBest(String isLuckBest) {
            this.isLuckBest = isLuckBest;
        }

        public String getReceiveDt() {
            return receiveDt;
        }
        public void setReceiveDt(String receiveDt) {
            this.receiveDt = receiveDt;
        }

        public String getReceiveUserId() {
            return receiveUserId;
        }
        public void setReceiveUserId(String receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public String getReceiveHeadImg() {
            return receiveHeadImg;
        }
        public void setReceiveHeadImg(String receiveHeadImg) {
            this.receiveHeadImg = receiveHeadImg;
        }

        public String getReceiveNickName() {
            return receiveNickName;
        }
        public void setReceiveNickName(String receiveNickName) {
            this.receiveNickName = receiveNickName;
        }

        /**
         * Declared after the accessors, but it is an ordinary per-entry field like the ones above,
         * read and written only through the pair below.
         */
        private String redPacketAmount;

        public String getRedPacketAmount() {
            return redPacketAmount;
        }
        public void setRedPacketAmount(String redPacketAmount) {
            this.redPacketAmount = redPacketAmount;
        }
    }
}
