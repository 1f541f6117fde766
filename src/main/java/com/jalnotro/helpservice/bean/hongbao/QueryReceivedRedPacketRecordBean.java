/*
 * Summarizes red packets a user received. The header gives an avatar and name, a total amount and
 * a count, and rows lists each packet with its type, id, a nickname, amount and receive time.
 */
package com.jalnotro.helpservice.bean.hongbao;

import java.util.List;

public class QueryReceivedRedPacketRecordBean {
    private String headImg;
    private String nickName;
    /**
     * countAmount and count are strings set apart from rows, so nothing here guarantees they equal
     * the sum and size of the listed rows.
     */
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
        private String nickName;
        private String amount;
        private String receiveDt;

        public String getRedPacketType() {
            return redPacketType;
        }

        public String getRedPacketId() {
            return redPacketId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAmount() {
            return amount;
        }

        public String getReceiveDt() {
            return receiveDt;
        }
    }
}
