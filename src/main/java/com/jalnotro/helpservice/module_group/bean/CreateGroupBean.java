/*
 * Holds only a group id, as a public string with no default.
 */
package com.jalnotro.helpservice.module_group.bean;

public class CreateGroupBean {

    public String groupId;
}
