/*
 * Holds a list of groups: an int count and rows, each row describing one group by id, number,
 * name, type, level, avatar, address, distance and join flags. Each row also has a labelList whose
 * rear and below parts carry tag strings. Every value under count is a string with no default, so
 * anything not set stays null.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class GroupListBean {


    /**
     * count : 55
     * rows : [{"labelList":{"rear":{"certification":"certification","vip":"vip","pay":"pay","groupTypeName":"groupTypeName"},"below":{"agePeriod":"agePeriod","active":"active","supergroup":"supergroup","groupLevel":"groupLevel","totalMember":"totalMember"}},"distance":"distance","discription":"discription","groupId":"groupId","groupNo":"groupNo","isJoin":"isJoin","groupTypeName":"groupTypeName","headImg":"http://img5.duitang.com/uploads/item/201507/19/20150719000701_iKHEG.jpeg","groupName":"groupName","groupLevel":"groupLevel","address":"愚公星球","groupTypeId":"groupTypeId"}]
     */

    public int count;
    /**
     * Null until set; count is separate and need not match rows.size().
     */
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * labelList : {"rear":{"certification":"certification","vip":"vip","pay":"pay","groupTypeName":"groupTypeName"},"below":{"agePeriod":"agePeriod","active":"active","supergroup":"supergroup","groupLevel":"groupLevel","totalMember":"totalMember"}}
         * distance : distance
         * discription : discription
         * groupId : groupId
         * groupNo : groupNo
         * isJoin : isJoin
         * groupTypeName : groupTypeName
         * headImg : http://img5.duitang.com/uploads/item/201507/19/20150719000701_iKHEG.jpeg
         * groupName : groupName
         * groupLevel : groupLevel
         * address : 愚公星球
         * groupTypeId : groupTypeId
         */

        public LabelListBean labelList;
        public String distance;
        /**
         * Spelled discription, the same spelling the sample data above uses.
         */
        public String discription;
        public String groupId;
        public String groupNo;
        /**
         * A string here, unlike the int isJoin in GroupNewDataBean.
         */
        public String isJoin;
        public String groupTypeName;
        public String headImg;
        public String groupName;
        public String groupLevel;
        public String address;
        public String groupTypeId;
        /**
         * Not in the sample above; stays null when no value is supplied.
         */
        public String joinGroupType;  //加群类型：1邀请加群，2审核加群，3限期加群，4投票加群，5付费加群，6败选加群

        /**
         * Splits a group's tags into two sets, rear and below, either of which may be null.
         */
        public static class LabelListBean {
            /**
             * rear : {"certification":"certification","vip":"vip","pay":"pay","groupTypeName":"groupTypeName"}
             * below : {"agePeriod":"agePeriod","active":"active","supergroup":"supergroup","groupLevel":"groupLevel","totalMember":"totalMember"}
             */

            public RearBean rear;
            public BelowBean below;

            /**
             * Tag strings for certification, vip, pay and group type name.
             */
            public static class RearBean {
                /**
                 * certification : certification
                 * vip : vip
                 * pay : pay
                 * groupTypeName : groupTypeName
                 */

                public String certification;
                public String vip;
                public String pay;
                public String groupTypeName;
            }

            /**
             * Tag strings for age period, activity, supergroup, level and member total.
             */
            public static class BelowBean {
                /**
                 * agePeriod : agePeriod
                 * active : active
                 * supergroup : supergroup
                 * groupLevel : groupLevel
                 * totalMember : totalMember
                 */

                public String agePeriod;
                public String active;
                public String supergroup;
                public String groupLevel;
                /**
                 * A string, so parse it before doing arithmetic, e.g. Integer.parseInt("55") gives
                 * 55.
                 */
                public String totalMember;
            }
        }
    }
}
