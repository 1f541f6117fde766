package com.jalnotro.helpservice.module_group.bean;

/**
 * Describr:被禁言状态类
 *
 */
public class BannedUserStatBean {
    /**
     * stat : 状态：0正常,1被禁言
     */
    public String stat;
}
