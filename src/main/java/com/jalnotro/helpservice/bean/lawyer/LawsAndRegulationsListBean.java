/*
 * One page of a list: totalCount plus the rows. Each row is a read-only set of Strings for one
 * entry: its level id, statute id, title, date and status.
 */
package com.jalnotro.helpservice.bean.lawyer;

import java.util.List;

public class LawsAndRegulationsListBean {
    /**
     * Held as a String, so it must be parsed to a number before any comparison with rows.size().
     */
    private String totalCount;
    private List<RowsBean> rows;

    public String getTotalCount() {
        return totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String levelId;
        private String statuteId;
        private String title;
        private String date;
        private String status;

        public String getLevelId() {
            return levelId;
        }

        public String getStatuteId() {
            return statuteId;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
