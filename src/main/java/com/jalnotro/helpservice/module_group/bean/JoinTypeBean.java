/*
 * Holds a join group type code and, under attachData, group and user details such as names,
 * avatars, group number and join cost; all are strings with no default.
 */
package com.jalnotro.helpservice.module_group.bean;

public class JoinTypeBean {

    public String joinGroupType;
    public AttachDataBean attachData;

    public static class AttachDataBean {
        public String IdName;
        public String groupName;
        public String groupHeadImg;
        public String groupAlias;
        public String joinCost;
        public String groupNo;
        public String userHeadImg;
    }

}
