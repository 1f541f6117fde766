/*
 * Wraps the user's friends as rows, each a read-only Member whose values are all Strings.
 */
package com.jalnotro.helpservice.module_chat.bean;

import java.util.List;

/**
 * The user's friends offered for a friend group. isJoin "2" marks one already in the group.
 */
public class MemberListBean {

    /**
     * Returned as stored, so null when nothing filled it.
     */
    private List<Member> rows;

    public List<Member> getRows() {
        return rows;
    }

    public static class Member {
        private String userId;
        private String nickName;
        private String headImg;
        private String age;
        private String sex;
        private String sign;
        private String currActiveLevel;
        /**
         * Named distance here but dist in KindDetailsBean.Member, so code that reads both must use
         * the right getter.
         */
        private String distance;
        /**
         * A String code, not a boolean, so checks compare text.
         */
        private String isJoin;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public String getDistance() {
            return distance;
        }

        public String getIsJoin() {
            return isJoin;
        }
    }
}
