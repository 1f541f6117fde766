/*
 * Holds one announcement id, which starts as an empty string rather than null.
 */
package com.jalnotro.helpservice.module_group.bean;

public class GroupAffichePublishBean {

    /**
     * afficheId : 公告ID
     */

    public String afficheId = "";
}
