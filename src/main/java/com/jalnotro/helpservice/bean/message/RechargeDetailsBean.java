/*
 * Has the same five fields and defaults as PayDetailsBean, but the two are unrelated types, so
 * neither converts to the other.
 */
package com.jalnotro.helpservice.bean.message;

public class RechargeDetailsBean {
    public int amount = 0;                            /*消费金额*/
    public String business = "";                      /*消费类*/
    public String channelType = "";                   /*消费渠道*/
    public String finishDt = "";                      /*订单产生时间*/
    public int remainAmount = 0;                      /*剩余数量*/
}
