/*
 * A count and a list of collected items, each row public strings; rows is null until assigned.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

public class MyCollectBean {

    public int count;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String collectDt;
        public String collectType;
        public String content;
        public String detailId;
        public String params;
        public String sourceSystem;
        public String uid;
        public String userId;
    }
}
