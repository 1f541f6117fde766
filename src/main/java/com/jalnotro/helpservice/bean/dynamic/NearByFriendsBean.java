/*
 * Holds a list of nearby users; each RowsBean gives id, avatar, name, distance, level, signature,
 * age and sex through getters.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class NearByFriendsBean {
    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, null if none was set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String userId;
        private String headImg;
        private String nickName;
        private String distance;
        private String currActiveLevel;
        private String sign;
        private String age;
        private String sex;
        /**
         * The three VIP fields are public and have no getters, so callers access them directly;
         * all are strings, so a level must be parsed before comparison.
         */
        public String vipType;
        public String effectOrLose;
        public String vipLevel;

        public String getUserId() {
            return userId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDistance() {
            return distance;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public String getSign() {
            return sign;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }
    }
}
