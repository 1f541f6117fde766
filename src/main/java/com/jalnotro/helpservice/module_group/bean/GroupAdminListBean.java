/*
 * Holds a count and the rows of a group's leading members, and each row pairs server profile
 * fields with a mutable flag that a screen can toggle.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * The owner and admins of a group (groupRole 3 and 2). isCheck is client-side selection state.
 */
public class GroupAdminListBean {

    /**
     * The count arrives as a String, so parse it before any arithmetic.
     */
    public String adminNum;
    public List<RowsBean> rows;

    public static class RowsBean {
        public String userId;
        public String groupAlias;
        public String groupRole;
        public String headImg;
        public String age;
        public String sex;
        public String sign;
        public String distance;
        public String currActiveLevel;
        public boolean isCheck;

        public String getUserId() {
            return userId;
        }

        public String getGroupAlias() {
            return groupAlias;
        }
    }
}
