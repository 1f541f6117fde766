/*
 * One-field holder; the order number stays an empty string until assigned.
 */
package com.jalnotro.helpservice.bean.message;

public class GiftPresentBean {
    public String orderNo = "";                              /*赠送礼物后返回的订单id*/

}
