package com.jalnotro.helpservice.bean.wallet;

import java.math.BigDecimal;

/**
 * One coin package on sale: the number of coins and its price.
 */
public class CoinBean {
    private long coin;
    private BigDecimal price;

    public long getCoin() {
        return coin;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
