package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * The groups the user owns, manages or belongs to. status: 1 in review, 2 normal, 3 frozen,
 * 4 dissolved, 5 edit in review, 6 refused.
 */
public class GroupOwnListBean {

    public List<RowsBean> rows;

    public static class RowsBean {
        public String groupId;
        public String groupName;
        public String discription;
        public String headImg;
        public String status;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getDiscription() {
            return discription;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getStatus() {
            return status;
        }
    }
}
