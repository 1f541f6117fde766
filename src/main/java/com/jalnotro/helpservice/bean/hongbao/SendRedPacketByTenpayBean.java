/*
 * Pairs an order number with a pay body of the wallet package's AddAccountDiamByTenpayBean type,
 * both read-only through getters.
 */
package com.jalnotro.helpservice.bean.hongbao;

import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;

public class SendRedPacketByTenpayBean {
    private AddAccountDiamByTenpayBean payBody;
    private String orderNo;

    public AddAccountDiamByTenpayBean getPayBody() {
        return payBody;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
