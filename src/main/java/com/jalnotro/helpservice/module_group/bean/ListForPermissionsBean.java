/*
 * Holds a user summary (avatar, count, nickname as strings) and a list of entries, each with an
 * int number, a type string and an int price.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class ListForPermissionsBean {


    /**
     * user : {"headImg":"错误米尼头像2.png","count":"2725","nickName":"星期六"}
     * list : [{"number":90,"type":"type","price":80}]
     */

    public UserBean user;
    public List<ListBean> list;

    public static class UserBean {
        /**
         * headImg : 错误米尼头像2.png
         * count : 2725
         * nickName : 星期六
         */

        public String headImg;
        public String count;
        public String nickName;
    }

    public static class ListBean {
        /**
         * number : 90
         * type : type
         * price : 80
         */

        public int number;
        public String type;
        /**
         * An int, so a missing value reads 0.
         */
        public int price;
    }
}
