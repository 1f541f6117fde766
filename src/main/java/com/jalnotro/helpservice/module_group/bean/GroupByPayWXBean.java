package com.jalnotro.helpservice.module_group.bean;

/**
 * An order for a group payment (join fee, collect money). payChannelType "1" is WeChat Pay, whose
 * request fields come in payBody; "2" is Alipay (see GroupByPayBean for its order string).
 */
public class GroupByPayWXBean {

    public String orderNo;
    public String payChannelType;
    public PayBody payBody;

    /**
     * The WeChat Pay request as the server signed it.
     */
    public static class PayBody {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String orderNo;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
