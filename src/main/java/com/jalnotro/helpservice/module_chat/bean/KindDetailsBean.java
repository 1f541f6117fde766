/*
 * Holds one friend group and its member list as read-only fields. There are no setters and no
 * constructor besides the default one. Every value, counts and distance included, is a String that
 * callers parse themselves.
 */
package com.jalnotro.helpservice.module_chat.bean;

import java.util.List;

/**
 * One friend group with its members. dist is the member's distance in metres.
 */
public class KindDetailsBean {

    private String kindName;
    private String memberNum;
    /**
     * Returned as stored, so null when nothing filled it.
     */
    private List<Member> members;

    public String getKindName() {
        return kindName;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public List<Member> getMembers() {
        return members;
    }

    /**
     * Like MemberListBean.Member, but with dist instead of distance and no isJoin.
     */
    public static class Member {
        private String userId;
        private String nickName;
        private String headImg;
        private String age;
        private String sex;
        private String sign;
        private String currActiveLevel;
        private String dist;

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

        public String getDist() {
            return dist;
        }
    }
}
