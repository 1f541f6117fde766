package com.jalnotro.helpservice.module_group.bean;

/**
 * All fields start as empty strings, so reads return "" rather than null until reassigned.
 */
public class GroupMembersBean {


    /**
     * groupAlias :
     * groupId : groupId
     * groupRole : groupRole
     * headImg : headImg
     * uid : uid
     * userId : 90
     */

    public String groupAlias = "";
    public String groupId = "";
    public String groupRole = "";
    public String headImg = "";
    public String uid = "";
    public String userId = "";

}
