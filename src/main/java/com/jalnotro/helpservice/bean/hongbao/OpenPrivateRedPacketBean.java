package com.jalnotro.helpservice.bean.hongbao;

public class OpenPrivateRedPacketBean {
}
