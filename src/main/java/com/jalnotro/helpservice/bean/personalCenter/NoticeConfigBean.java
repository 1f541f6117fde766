package com.jalnotro.helpservice.bean.personalCenter;

public class NoticeConfigBean {
    /**
     * 通知状态
     * userNotice		    整体用户设置
     * groupNotice			加群审核通知
     * newNotice			新朋友通知
     * interactNotice		用户互动通知
     * systemNotice		    系统互动通知
     * activityNotice	    活动通知
     * payNotice	        支付通知
     */
    public String userNotice;
    public String groupNotice;
    public String newNotice;
    public String interactNotice;
    public String systemNotice;
    public String activityNotice;
    public String payNotice;

}
