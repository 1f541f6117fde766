/*
 * Holds an order number, a pay body and a pay channel type, all kept as strings.
 */
package com.jalnotro.helpservice.module_group.bean;

public class GroupByPayBean {

    /**
     * orderNo : 1907221422101624
     * payBody : payBody
     * payChannelType : 2
     */

    public String orderNo;
    public String payBody;
    public String payChannelType;
}
