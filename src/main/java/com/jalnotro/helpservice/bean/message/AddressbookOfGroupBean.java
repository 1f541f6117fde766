/*
 * One read-only group entry: its id, name and head image, all Strings that stay null unless filled
 * from outside.
 */
package com.jalnotro.helpservice.bean.message;

public class AddressbookOfGroupBean {
    private String groupId;
    private String groupName;
    private String headImg;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
