/*
 * Holds a list of contact rows plus two counts; the counts are separate ints and are not derived
 * from the list, so count can differ from rows.size().
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class AddressbookBean {
    public int count;                                               /*总数*/
    public int kindNum;                                              /*类别*/
    /**
     * No initializer, so null until assigned; check before iterating.
     */
    public List<RowsBean> rows;

    public static class RowsBean {

        public String userId = "";                                   /*用户id*/
        public String nickName = "";                                 /*用户昵称*/
        public String headImg = "";                                  /*用户头像*/
        public String age = "";                                      /*年龄*/
        public String sex = "";                                      /*性别*/
        public String sign = "";                                     /*个性标签*/
        public String distance = "";                                  /*距离*/
        public String currActiveLevel = "";                        /*活跃度的值*/
        public String letter = "";                                    /*用户首字母*/
        /**
         * Starts false while cheakable starts true, so a new row is unselected but selectable.
         */
        public boolean isCheak = false;                              /*数据选中状态*/
        public boolean cheakable = true;                              /*数据是否可选*/
        public String vipLevel = "";                                      /*用户vip等级*/
        public String vipType = "";                                      /*用户是否vip 0无  1 有*/
        public String effectOrLose = "";                                     /*是否失效*/
        public String isFriend = "";                                     /*是否好友*/
        public String lastActiveDt = "";                                     /*最后活跃时间*/
        /**
         * A separate field from distance; nothing here keeps the two in step.
         */
        public String dist = "";
        public String followDt = "";                                     /*关注时间*/
        /**
         * The only field in the row that defaults to "1" instead of empty, so a row whose source
         * leaves it unset still holds "1".
         */
        public String isSpecialFriend = "1";                                     /*是否特别关心*/
    }
}
