/*
 * Holds one bill's details as read-only strings, amount and date included, so callers must parse
 * them before doing arithmetic or formatting.
 */
package com.jalnotro.helpservice.module_earnings.bean;

/**
 * Details of one earnings bill. direction "1" is income, "2" expense; tradeDt is yyyyMMddHHmmss.
 */
public class EarningsBillDetailsBean {
    /**
     * There are no setters or initializers, so every getter returns null until the fields are
     * filled from outside this class.
     */
    private String amount;
    private String content;
    private String direction;
    private String headImg;
    private String nickName;
    private String orderNo;
    private String payType;
    private String remark;
    private String tradeDt;

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public String getDirection() {
        return direction;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getTradeDt() {
        return tradeDt;
    }
}
