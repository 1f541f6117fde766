package com.jalnotro.helpservice.module_group.bean;

/**
 * The saved draft of a group being created, echoed back to the edit screen. headImg is a
 * comma-separated list of image file names.
 */
public class CreateGroupInfoBean {

    public String groupName;
    public String discription;
    public String address;
    public String districtMark;
    public String groupParentTypeId;
    public String groupTypeId;
    public String groupTypeName;
    public String headImg;
    public String lat;
    public String lon;
    public String locationCode;
    public String joinType;
    public String joinCost;
    public String recommend;
    public String numType;
    public String coverImg;
    public String insideImg;

    public String getGroupName() {
        return groupName;
    }

    public String getDiscription() {
        return discription;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrictMark() {
        return districtMark;
    }

    public String getGroupTypeId() {
        return groupTypeId;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }
}
