/*
 * Models one page of a user's score history: paging counts plus rows, each row holding a record
 * date, score totals and the list of title and score entries behind them.
 */
package com.jalnotro.helpservice.bean.setting;

import java.io.Serializable;
import java.util.List;

public class CreditsRecord implements Serializable {

    /**
     * 用户积分流水
     */

    private static final long serialVersionUID = -8140205759053074814L;

    /**
     * These counts are primitive ints, so they read 0 when never set.
     */
    public int page;
    public int pagesize;
    public int totalCount;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String recordDt;
        public String score;
        public String date;
        public String totalScore;
        public List<DataBean> data;

        public static class DataBean {
            /**
             * title : 新增商品
             * score : +1
             */

            public String title;
            public String score;
        }
    }
}
