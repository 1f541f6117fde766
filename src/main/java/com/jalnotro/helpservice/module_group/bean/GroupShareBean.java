/*
 * Holds a group's name, description, id and avatar, all starting as empty strings.
 */
package com.jalnotro.helpservice.module_group.bean;

public class GroupShareBean {
    public String groupName = "";
    public String discription = "";
    public String groupId = "";
    public String headImg = "";
}
