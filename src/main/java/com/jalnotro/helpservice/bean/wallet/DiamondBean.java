/*
 * Serializable pair of a diamond count and a price. price is BigDecimal, so exact decimal amounts
 * are kept. Both fields are boxed, so unset values read null rather than 0.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiamondBean implements Serializable {
    /**
     * diamNum : 30
     * price : 3
     */

    private Long diamNum;
    private BigDecimal price;

    public Long getDiamNum() {
        return diamNum;
    }

    public void setDiamNum(Long diamNum) {
        this.diamNum = diamNum;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
