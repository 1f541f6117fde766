/*
 * Holds a group's public page as parsed from the server. It has scalar info fields, two nested
 * figure objects typed from GroupNewDataBean, a member list, and an activity list whose entries
 * each hold their own list of participant avatars. Counts such as groupMemberNum and activeDays
 * are Strings, and only isJoin is an int.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * A group's public page: its info, member figures (age and city figures have GroupNewDataBean's
 * shape), the first members and its current activities. isJoin 2 means the reader is a member.
 */
public class GroupDataBean {

    public String groupId;
    public String groupNo;
    public String groupName;
    public String groupTypeName;
    public String discription;
    public String address;
    public String headImg;
    public String albumImg;
    public String groupMemberNum;
    public String activeDays;
    /**
     * femaleNum, joinGroupType, isJoin and activitys have no getters and are read as public
     * fields.
     */
    public String femaleNum;
    public String joinGroupType;
    public int isJoin;
    public GroupNewDataBean.AgePersonNumBean agePersonNum;
    public GroupNewDataBean.CityPersonNumBean cityPersonNum;
    public List<GroupMembersBean> groupMembers;
    public List<ActivitysBean> activitys;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public String getDiscription() {
        return discription;
    }

    public String getAddress() {
        return address;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getAlbumImg() {
        return albumImg;
    }

    public String getGroupMemberNum() {
        return groupMemberNum;
    }

    public String getActiveDays() {
        return activeDays;
    }

    public GroupNewDataBean.AgePersonNumBean getAgePersonNum() {
        return agePersonNum;
    }

    public GroupNewDataBean.CityPersonNumBean getCityPersonNum() {
        return cityPersonNum;
    }

    public List<GroupMembersBean> getGroupMembers() {
        return groupMembers;
    }

    /**
     * One listed member, whose userId has no getter, unlike the other three fields.
     */
    public static class GroupMembersBean {
        public String userId;
        public String groupAlias;
        public String groupRole;
        public String headImg;

        public String getGroupAlias() {
            return groupAlias;
        }

        public String getGroupRole() {
            return groupRole;
        }

        public String getHeadImg() {
            return headImg;
        }
    }

    /**
     * One current activity with its date, place and participants.
     */
    public static class ActivitysBean {
        public String title;
        public String activityDt;
        public String address;
        /**
         * The participant count arrives as a String alongside the avatar list.
         */
        public String count;
        public List<ActivityUsersBean> activityUsers;

        /**
         * Each participant carries only an avatar image.
         */
        public static class ActivityUsersBean {
            public String headImg;
        }
    }
}
