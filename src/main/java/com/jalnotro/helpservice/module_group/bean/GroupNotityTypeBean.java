/*
 * Holds a do-not-disturb status code as a string, empty by default.
 */
package com.jalnotro.helpservice.module_group.bean;

public class GroupNotityTypeBean {


    /**
     *status: 0关闭,消息免打扰，1开启,消息免打扰
     */
    public String status = "";
}
