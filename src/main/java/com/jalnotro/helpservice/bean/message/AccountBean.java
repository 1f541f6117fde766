/*
 * Public-field holder for an account's totals and counters, read and written directly with no
 * accessors.
 */
package com.jalnotro.helpservice.bean.message;

import java.math.BigDecimal;

public class AccountBean {

    /**
     * Starts at BigDecimal.ZERO rather than null, so adding to it needs no null check.
     */
    public BigDecimal profitAmount = BigDecimal.ZERO;                                       /*总收益*/
    public BigDecimal totalAmount = BigDecimal.ZERO;                                        /*总资产*/
    public int diamNum;                                                                     /*钻石数量*/
    public int coinNum;                                                                     /*金币数量*/

    public int dotNum;                                                                      /*小红点数量*/


}
