/*
 * Read-only wrapper around the rows of a sent-gift list, which is null when missing. Each row is
 * filled only by reflection, because its nine private String fields have getters but no setters or
 * constructor.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.List;

public class GiftsProfitSendBillsBean {
    private List<GiftsProfitSendBillBean> rows;

    public List<GiftsProfitSendBillBean> getRows() {
        return rows;
    }

    /**
     * One row: avatar, nick name, send time, scene name, gift name, coinNum, giftsNo, sex and age.
     */
    public static class GiftsProfitSendBillBean {
        private String headImg;
        private String nickName;
        private String sendDt;
        private String sceneTargetName;
        private String giftsName;
        /**
         * coinNum and giftsNo are both text, so convert them before any arithmetic, such as
         * multiplying one by the other.
         */
        private String coinNum;
        private String giftsNo;
        private String sex;
        private String age;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSendDt() {
            return sendDt;
        }

        public String getSceneTargetName() {
            return sceneTargetName;
        }

        public String getGiftsName() {
            return giftsName;
        }

        public String getCoinNum() {
            return coinNum;
        }

        public String getGiftsNo() {
            return giftsNo;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }
    }
}
