/*
 * Carries the details of a group random red packet with the same fifteen packet-level fields as
 * the general-packet details bean. It adds redPacketTotalDiamNum and receiveDiamNum, and each
 * receiver entry gains its own receiveDiamNum. All values are Strings held as set, so numeric work
 * needs parsing first. The outer bean owns the receiveUsers list, and the nested ReceiveUsers type
 * holds the fields of each entry. Nothing is validated or derived, and every field is null until
 * its setter runs.
 */
package com.jalnotro.helpservice.bean.hongbao;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes one from the
 * class shape. Any field change alters it, and data serialized earlier then fails to deserialize.
 */
public class QueryGroupRandomRedPacketDetailsBean implements Serializable {

    private String blessings;
    private String finishReceiveDt;
    private String receiveNum;
    private String receiveStaus;
    /**
     * This list is typed by this class's own nested ReceiveUsers, not the general bean's type of
     * the same simple name. A list built for one bean cannot be assigned to the other without
     * copying each entry. The setter keeps the given reference and the getter returns it
     * unchanged.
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
     * receiveTotalAmount, receiveAmount and redPacketTotalAmount are separate text values. None of
     * them is summed from the receiver entries here.
     */
    private String receiveTotalAmount;
    private String receiveAmount;
    private String expression;
    /**
     * The diam values sit beside the money amounts at packet level and are likewise Strings.
     * Comparing them as text misorders numbers: "10" sorts before "9", so parse them before
     * ordering or adding.
     */
    private String redPacketTotalDiamNum;
    private String receiveDiamNum;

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

    public String getReceiveTotalAmount() {
        return receiveTotalAmount;
    }

    public void setReceiveTotalAmount(String receiveTotalAmount) {
        this.receiveTotalAmount = receiveTotalAmount;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getRedPacketTotalDiamNum() {
        return redPacketTotalDiamNum;
    }

    public void setRedPacketTotalDiamNum(String redPacketTotalDiamNum) {
        this.redPacketTotalDiamNum = redPacketTotalDiamNum;
    }

    public String getReceiveDiamNum() {
        return receiveDiamNum;
    }

    public void setReceiveDiamNum(String receiveDiamNum) {
        this.receiveDiamNum = receiveDiamNum;
    }

    /**
     * A non-static inner class, so each entry is bound to an enclosing
     * QueryGroupRandomRedPacketDetailsBean. Creating one needs outer.new ReceiveUsers(), and
     * serializing an entry also writes that outer bean.
     */
    public class ReceiveUsers implements Serializable {
        /**
         * isLuckBest holds text, not a boolean, so a flag check has to compare the string value.
         */
        private String isLuckBest;
        private String receiveDt;
        private String receiveUserId;
        private String receiveHeadImg;
        private String receiveNickName;
        /**
         * This field shares its name with the outer bean's receiveDiamNum but is separate. Inside
         * ReceiveUsers the simple name refers to this per-entry field, and the outer one is
         * reached only through the enclosing instance.
         */
        private String receiveDiamNum;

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

        public String getReceiveUserId() {
            return receiveUserId;
        }
        public void setReceiveUserId(String receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        /**
         * Declared after several accessors, but it is an ordinary per-entry field, read and
         * written only through the pair below.
         */
        private String redPacketAmount;

        public String getRedPacketAmount() {
            return redPacketAmount;
        }
        public void setRedPacketAmount(String redPacketAmount) {
            this.redPacketAmount = redPacketAmount;
        }

        public String getReceiveDiamNum() {
            return receiveDiamNum;
        }
        public void setReceiveDiamNum(String receiveDiamNum) {
            this.receiveDiamNum = receiveDiamNum;
        }
    }
}
