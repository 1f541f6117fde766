package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * The user's groups in three lists: created (manager), managed (admin) and joined (ordinary), and
 * num, the count of active groups nearby.
 */
public class GroupNewOwnListBean {

    public String num;
    public OwnListBean manager;
    public OwnListBean admin;
    public OwnListBean ordinary;

    public String getNum() {
        return num;
    }

    public OwnListBean getManager() {
        return manager;
    }

    public OwnListBean getAdmin() {
        return admin;
    }

    public OwnListBean getOrdinary() {
        return ordinary;
    }

    public static class OwnListBean {
        public int count;
        public List<OwnBean> list;

        public int getCount() {
            return count;
        }

        public List<OwnBean> getList() {
            return list;
        }
    }

    /**
     * status as in GroupOwnListBean, plus the owner's states of an unpaid or expired group.
     * labelList has the same shape as a group list row's labels.
     */
    public static class OwnBean {
        public String groupId;
        public String groupNo;
        public String groupName;
        public String discription;
        public String headImg;
        public String groupTypeId;
        public String groupTypeName;
        public String groupRole;
        public String groupRank;
        public String limitNum;
        public String status;
        public GroupListBean.RowsBean.LabelListBean labelList;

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

        public String getGroupTypeName() {
            return groupTypeName;
        }

        public String getGroupRole() {
            return groupRole;
        }

        public String getStatus() {
            return status;
        }
    }
}
