package com.jalnotro.helpservice.module_group.bean;

/**
 * An existing group's editable info, echoed to the edit screen. headImg is a comma-separated
 * list of image file names; prompt is the review note shown to the owner.
 */
public class GroupEditDetailsBean {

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
    public String prompt;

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

    public String getPrompt() {
        return prompt;
    }
}
