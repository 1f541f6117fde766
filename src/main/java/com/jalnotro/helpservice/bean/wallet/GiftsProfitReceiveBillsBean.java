/*
 * Read-only wrapper around the rows of a received-gift list, which is null when missing. Each row
 * has only getters and keeps all eight values as text, so they can be filled only by reflection.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.List;

public class GiftsProfitReceiveBillsBean {
    private List<GiftsProfitReceiveBillBean> rows;

    public List<GiftsProfitReceiveBillBean> getRows() {
        return rows;
    }

    /**
     * One row: avatar, nick name, send time, scene name, gift name, amount, sex and age, all as
     * Strings.
     */
    public static class GiftsProfitReceiveBillBean {
        private String headImg;
        private String nickName;
        private String sendDt;
        private String sceneTargetName;
        private String giftsName;
        /**
         * amount is text, so parse it before summing or sorting the rows by value.
         */
        private String amount;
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

        public String getAmount() {
            return amount;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }
    }
}
