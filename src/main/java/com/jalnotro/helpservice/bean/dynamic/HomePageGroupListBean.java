/*
 * Describes a page of groups. isShow and rows are public fields read directly, and each RowsBean
 * mixes public fields (id, name, join type, membership flag, distance) with private ones exposed
 * only through getters.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class HomePageGroupListBean {
    public String isShow;
    public List<RowsBean> rows;

    public static class RowsBean {
        public String groupId;
        public String groupName;
        public String joinGroupType;
        /**
         * Public with no accessor, so callers read and write isJoin directly; like every field
         * here it is text, not a boolean.
         */
        public String isJoin;
        private String countUser;
        public String distance;
        private String discription;
        private String groupTypeName;
        private String groupTypeId;
        private String headImg;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getCountUser() {
            return countUser;
        }

        public String getDiscription() {
            return discription;
        }

        public String getGroupTypeName() {
            return groupTypeName;
        }

        public String getGroupTypeId() {
            return groupTypeId;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
