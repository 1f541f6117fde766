package com.jalnotro.helpservice.module_group.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of group members. Times (joinDt, lastSpeakDt, loginTime), distance and currActiveLevel are
 * numeric text that the member screens sort with Long.parseLong. isCheck and moneyInput are
 * client-side state (selection, amount typed for a member) and are not sent by the server.
 */
public class GroupMemberListBean {

    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {
        public String userId;
        /** The member's name in the group: their nickName until they set one. */
        @SerializedName(value = "groupAlias", alternate = "nickName")
        public String groupAlias;
        public String groupRole = "";   // 1 member, 2 admin, 3 owner; "" on the screens' own "所有人" row
        public String headImg;
        public String age;
        public String sex;
        public String sign;
        public String distance;
        public String currActiveLevel;
        public String joinDt;
        public String lastSpeakDt;
        public String loginTime;
        public boolean isCheck;
        public String moneyInput;

        public String getUserId() {
            return userId;
        }

        public String getGroupAlias() {
            return groupAlias;
        }

        public String getGroupRole() {
            return groupRole;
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

        public String getDistance() {
            return distance;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }
    }
}
