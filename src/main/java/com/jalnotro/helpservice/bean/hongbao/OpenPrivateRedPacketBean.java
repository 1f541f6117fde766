package com.jalnotro.helpservice.bean.hongbao;

/**
 * No caller reads or sets a field of it; it is only passed on.
 */
public class OpenPrivateRedPacketBean {
}
