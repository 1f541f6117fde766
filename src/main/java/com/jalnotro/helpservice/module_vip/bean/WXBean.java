package com.jalnotro.helpservice.module_vip.bean;

import com.jalnotro.helpservice.bean.wallet.AddAccountDiamByTenpayBean;

/**
 * WeChat pay order of the VIP buy / upgrade endpoints. Same fields as the wallet's WeChat top-up
 * order (orderNo, appid, partnerid, prepayid, noncestr, timestamp, sign), so it is that bean.
 */
public class WXBean extends AddAccountDiamByTenpayBean {
}
