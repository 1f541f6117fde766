package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * Collection summary. The string fields start empty, so they read "" rather than null until
 * assigned. payUserList has no default and stays null, so check it before iterating.
 */
public class CollectHomeInformBean {


    /**
     * collectId : collectId
     * billContent : 费用说明
     * collectUserImg : 发起人头像
     * collectName : 发起人昵称
     * payRatio : 收集进度
     * status : 收集状态：1已分配，2收集中，3已完成，4已决算
     * totalAccount : 费用总额
     * yetCollectAmount : 已收金额
     * payUserList : [{"payUserId":"用户userID","payStatus":"缴费状态：1已交费，2未交费","payUserImg":"缴费用户头像","payUserName":"缴费用户昵称","amount":"支付金额"}]
     */

    public String collectId = "";
    public String billContent = "";
    public String collectUserImg = "";
    public String collectName = "";
    public String payRatio = "";
    public String status = "";
    public String totalAccount = "";
    public String yetCollectAmount = "";
    public List<PayUserListBean> payUserList;

    /**
     * One payer entry. None of these fields has a default, so each is null until assigned.
     */
    public static class PayUserListBean {
        /**
         * payUserId : 用户userID
         * payStatus : 缴费状态：1已交费，2未交费
         * payUserImg : 缴费用户头像
         * payUserName : 缴费用户昵称
         * amount : 支付金额
         */

        public String payUserId;
        public String payStatus;
        public String payUserImg;
        public String payUserName;
        public String amount;
    }
}
