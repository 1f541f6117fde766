/*
 * Summarizes red packets a user sent. The header holds an avatar, name, total amount and count,
 * and each row gives a packet's type, id, isLate flag, receiveRedPacketNum and redPacketNum
 * counts, amount and send time.
 */
package com.jalnotro.helpservice.bean.hongbao;

import java.util.List;

public class QuerySendPrivateRedPacketRecordBean {
    private String headImg;
    private String nickName;
    private String countAmount;
    private String count;
    private List<Rows> rows;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCountAmount() {
        return countAmount;
    }

    public String getCount() {
        return count;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {
        private String redPacketType;
        private String redPacketId;
        private String isLate;
        /**
         * receiveRedPacketNum and redPacketNum are separate strings; a caller showing progress
         * such as 3 of 5 parses both and must treat null or non-numeric text as missing.
         */
        private String receiveRedPacketNum;
        private String redPacketNum;
        private String amount;
        private String sendDt;

        public String getRedPacketType() {
            return redPacketType;
        }

        public String getRedPacketId() {
            return redPacketId;
        }

        public String getIsLate() {
            return isLate;
        }

        public String getReceiveRedPacketNum() {
            return receiveRedPacketNum;
        }

        public String getRedPacketNum() {
            return redPacketNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getSendDt() {
            return sendDt;
        }
    }
}
