/*
 * Holds one group entry with age count, address, description, id, number, type, avatar, name,
 * level, join type and a labelList of below and rear tag strings. isActive is an int, isCheck is a
 * local boolean not in the data, and the other fields are strings with no default, so unset ones
 * are null.
 */
package com.jalnotro.helpservice.module_group.bean;

public class QueryGroupHiddenListBean {


    /**
     * ageNum :
     * address :
     * discription :
     * groupId :
     * groupNo :
     * groupTypeId :
     * groupTypeName :
     * headImg :
     * groupName :
     * groupLevel :
     * isActive :
     * labelList : {"below":{"agePeriod":"","supergroup":"","groupLevel":"","totalMember":"","active":""},"rear":{"groupTypeName":"","pay":"","certification":"","vip":""}}
     */

    public String ageNum;
    public String address;
    public String discription;
    public String groupId;
    public String groupNo;
    public String groupTypeId;
    public String groupTypeName;
    public String headImg;
    public String groupName;
    public String groupLevel;
    /**
     * An int, so it reads 0 when unset.
     */
    public int isActive;
    public String joinGroupType;
    public LabelListBean labelList;
    /**
     * Starts false on each new object and is not part of the data shown above.
     */
    public boolean isCheck = false;

    /**
     * Holds below and rear tag sets; either can be null.
     */
    public static class LabelListBean {
        /**
         * below : {"agePeriod":"","supergroup":"","groupLevel":"","totalMember":"","active":""}
         * rear : {"groupTypeName":"","pay":"","certification":"","vip":""}
         */

        public BelowBean below;
        public RearBean rear;

        public static class BelowBean {
            /**
             * agePeriod :
             * supergroup :
             * groupLevel :
             * totalMember :
             * active :
             */

            public String agePeriod;
            public String supergroup;
            public String groupLevel;
            public String totalMember;
            public String active;
        }

        public static class RearBean {
            /**
             * groupTypeName :
             * pay :
             * certification :
             * vip :
             */

            public String groupTypeName;
            public String pay;
            public String certification;
            public String vip;
        }
    }
}
