/*
 * Holds one group's details as read for a single member and hands them out through getters. The
 * nested GroupMembersBean carries each listed member's id, group name, role and avatar, and the
 * outer bean holds a list of them. groupNo, isPublic, joinGroupType and limitNum have no getter
 * and are read directly as public fields. The outer class has no setters, while the nested class
 * has both getters and setters.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group's settings page data for one member: groupRole and groupAlias are the reader's own role
 * (1 member, 2 admin, 3 owner) and name in the group; groupMembers the first members shown.
 */
public class GroupDetailsBean implements Serializable {

    public String groupId;
    public String groupNo;
    public String groupName;
    public String discription;
    public String headImg;
    public String albumImg;
    public String groupAlias;
    public String groupLevel;
    public String groupRole;
    /**
     * This is the only numeric field, so it reads 0 when never set. The other fields, limitNum
     * included, are text and stay null until filled.
     */
    public int groupMemberNum;
    public String isPublic;
    public String joinGroupType;
    public String limitNum;
    /**
     * This may be null when not set. getGroupMembers returns this same list rather than a copy, so
     * changes made through it alter the bean.
     */
    public List<GroupMembersBean> groupMembers;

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

    public String getAlbumImg() {
        return albumImg;
    }

    public String getGroupAlias() {
        return groupAlias;
    }

    public String getGroupLevel() {
        return groupLevel;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public int getGroupMemberNum() {
        return groupMemberNum;
    }

    public List<GroupMembersBean> getGroupMembers() {
        return groupMembers;
    }

    /**
     * This class must be Serializable as well, because groupMembers is serialized together with
     * the outer bean. A non-serializable element here would make writing the whole object fail.
     */
    public static class GroupMembersBean implements Serializable {
        public String userId;
        public String groupAlias;
        public String groupRole;
        public String headImg;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGroupAlias() {
            return groupAlias;
        }

        public void setGroupAlias(String groupAlias) {
            this.groupAlias = groupAlias;
        }

        public String getGroupRole() {
            return groupRole;
        }

        public void setGroupRole(String groupRole) {
            this.groupRole = groupRole;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
