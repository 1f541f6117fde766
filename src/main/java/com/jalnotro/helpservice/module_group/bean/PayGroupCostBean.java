package com.jalnotro.helpservice.module_group.bean;

/**
 * An order for a group's fee (create, upgrade, renew). payBody is the Alipay order string;
 * payBodyWx the WeChat Pay request. loseDate is when the paid period ends.
 */
public class PayGroupCostBean {

    public String orderNo;
    public String payBody;
    public PayBody payBodyWx;
    public String loseDate;

    public PayBody getPayBodyWx() {
        return payBodyWx;
    }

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
