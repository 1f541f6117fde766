/*
 * Holds one period's collection records: a date label plus a list of entries, each with a
 * collection id, title, status code and release time, all kept as strings.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class CollectRecordBean {

    /**
     * date : 2019-08
     * list : [{"collectId":"收集ID","content":"收集标题","status":"收集状态：1已完成，2未完成","releaseDt":"发布时间"}]
     */

    public String date;
    /**
     * Starts as null, so check it before iterating.
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * collectId : 收集ID
         * content : 收集标题
         * status : 收集状态：1已完成，2未完成
         * releaseDt : 发布时间
         */

        public String collectId;
        public String content;
        public String status;
        public String releaseDt;
    }
}
