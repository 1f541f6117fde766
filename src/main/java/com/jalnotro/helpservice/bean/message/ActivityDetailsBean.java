/*
 * Public-field holder for one activity's details; every field starts as an empty string, so an
 * unfilled value reads as "" rather than null.
 */
package com.jalnotro.helpservice.bean.message;

public class ActivityDetailsBean {
    public String activityDt = "";                                                                 /*活动时间*/
    public String activityImg = "";                                                                /*活动图片*/
    public String activityId = "";                                                                 /*活动id*/
    public String activityTips = "";                                                               /*活动标签*/
    public String address = "";                                                                    /*活动地点*/
    public String content = "";                                                                    /*活动内容*/
    public String cost = "";                                                                       /*活动费用*/
    public String initiator = "";                                                                  /*发起人*/
    public String initiatorId = "";                                                                 /*发起人id*/
    /**
     * Codes are strings, so compare with equals against "0", "1" or "2"; the empty default matches
     * none of them.
     */
    public String joinStatus = "";                                                                 /*活动发起者设定的加入活动的权限：0-不允许加入活动，1-允许加入活动，2-需要加入验证*/
    public String title = "";                                                                      /*活动标题*/
    public String userHeadImg = "";                                                                /*用户头像*/
    /**
     * Same string-code style; test with equals rather than parsing, since an empty value would
     * make Integer.parseInt throw.
     */
    public String isExistGroup = "";                                                               /*--是否存在活动群组：0-不存在，1-存在*/
    public String isNeedMobile = "";                                                               /*是否是填写手机号*/
    public String joinGroupType = "";                                                              /*是否加入群组：0-未加入，1-已加入*/
    /**
     * Has no note of its own; like the rest it starts empty, so check for empty as well as null
     * before treating it as a group id.
     */
    public String groupId = "";
}
