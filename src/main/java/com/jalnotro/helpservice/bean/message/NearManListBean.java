/*
 * Holds a count and a list of nearby-user rows; count is a separate int and is not derived from
 * rows, and rows is null until assigned.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class NearManListBean {

    public int count;

    public List<RowsBean> rows;

    public static class RowsBean {

        public String userId = "";                               /*用户id*/
        public String nickName = "";                             /*用户昵称*/
        public String headImg = "";                              /*用户头像*/
        public String age = "";                                  /*年龄*/
        /**
         * Text, so sort by it only after parsing.
         */
        public String distance = "";                             /*距离*/
        public String sex = "";                                  /*性别*/
        public String homeTown = "";                             /*家乡*/
        /**
         * Relation kept as a string value; compare with equals.
         */
        public String userRelation = "";                         /*关系的值*/
        public String sign = "";                                 /*个性签名*/
        public String currActiveLevel = "";                      /*活跃度的值*/
    }
}
