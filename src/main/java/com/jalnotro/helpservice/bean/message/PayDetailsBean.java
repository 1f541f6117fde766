/*
 * Public-field record of one payment entry; the ints default to 0 and the strings to empty.
 */
package com.jalnotro.helpservice.bean.message;

public class PayDetailsBean {
    public int amount = 0;                          /*消费金额*/
    public String business = "";                    /*消费类*/
    public String channelType = "";                 /*消费渠道*/
    public String finishDt = "";                    /*订单产生时间*/
    public int remainAmount = 0;                    /*剩余数量*/
}
