package com.jalnotro.helpservice.module_group.bean;

/**
 * 费用  分配  返回 实体类
 */public class CollectMoneyBean {

    /**
     * collectId : collectId
     */

    public String collectId;
}
