/*
 * Sugar table row holding a group's base data. Most fields are public, so callers can read and
 * write them directly as well as through the few accessors. groupNo is private with only a getter,
 * so outside code cannot set it, and Sugar fills it by reflection when it loads a row.
 */
package com.jalnotro.helpservice.db.bean;

import com.orm.SugarRecord;

/**
 * A group's base data, kept by Sugar as a cache keyed by the group id (the Sugar id).
 */
public class GroupBaseBean extends SugarRecord {
    /**
     * Sugar derives each column name from the field name, so renaming a field here stops stored
     * rows from mapping to it.
     */
    public String headImg;
    public String groupId;
    public String groupName;
    /**
     * Keep the spelling discription as it stands: its column name comes from it.
     */
    public String discription;
    public String groupTypeId;
    public String groupTypeName;
    public String backdropType;
    public String originalImg;
    public String vipType;
    public String status;
    private String groupNo;

    public String getHeadImg() {
        return headImg;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setBackdropType(String backdropType) {
        this.backdropType = backdropType;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getStatus() {
        return status;
    }

    public String getGroupNo() {
        return groupNo;
    }
}
