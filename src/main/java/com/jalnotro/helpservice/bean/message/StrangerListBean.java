/*
 * Holds a total count and a list of stranger rows; count is its own int, not derived from rows,
 * and rows starts null.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class StrangerListBean {
    public int count;                                         /*总数*/
    public List<RowsBean> rows;

    public static class RowsBean {

        /**
         * The only int in the row, unlike the String age in the other user lists, so it reads 0
         * when never set.
         */
        public int age;                                        /*年龄*/
        public String headImg = "";                              /*头像*/
        /**
         * Coordinates are text; parse both before any distance math.
         */
        public String lat = "";                                   /*纬度*/
        public String lon = "";                                    /*某经度*/
        public String nickName = "";                              /*昵称*/
        public String sex = "";                                   /*性别*/
        public String sign = "";                                  /*个性签名*/
        public String userId = "";                                /*用户id*/
        public String userNo = "";                                /*用户编号*/
        /**
         * Codes are strings "0" to "4"; compare with equals.
         */
        public String userRelation = "";                          /*好友关系:0-关系，1-单向好友，2-好友，3-黑名单，4-自己*/
        public String currActiveLevel = "";                       /*活跃度的值*/
        public String distance = "";                               /*距离*/
        public String vipLevel = "";                                  /*用户vip等级*/
        public String vipType = "";                                  /*用户是否vip 0无  1 有*/
    }
}
