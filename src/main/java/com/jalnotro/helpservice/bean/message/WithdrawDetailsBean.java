/*
 * Public fields for one withdrawal record; amount is an int while cost and total are doubles, and
 * strings start empty.
 */
package com.jalnotro.helpservice.bean.message;

/**
 * 邀请提现 提现详情bean
 */
public class WithdrawDetailsBean {
    public String account = "";
    public int amount = 0;
    public String applyDt = "";
    public String bankName = "";
    public String channelType = "";
    public double cost = 0;
    public String status = "";
    public String thirdPayDt = "";
    public double total = 0;
    public String type = "";

}
