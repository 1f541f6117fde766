/*
 * Public-field holder for one gift record; strings start empty and price starts at 0.
 */
package com.jalnotro.helpservice.bean.message;

public class MyGiftsListBean {

    /**
     * A plain int, so a 0 price cannot be told apart from one never filled in.
     */
    public int price;                                               /*价格*/
    public String age = "";                                         /*年龄*/
    public String giftsNo = "";                                     /*礼物号*/
    public String giftsType = "";                                   /*礼物类型*/
    public String iconPath = "";                                    /*头像*/
    public String name = "";                                        /*礼物名称*/
    /**
     * Paired with sceneTargetName; nothing here keeps the two consistent.
     */
    public String sceneTargetCode = "";                             /*某id*/
    public String sceneTargetName = "";                             /*某名称*/
    /**
     * Stored as text as received, with no parsing.
     */
    public String sendDt = "";                                      /*发送时间*/
    public String sendUserId = "";                                  /*发送用户id*/
    public String sex = "";                                         /*性别*/
    public String userName = "";                                    /*用户昵称*/
}
