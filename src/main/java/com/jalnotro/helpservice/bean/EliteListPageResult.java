/*
 * Models one page of list rows, each a read-only set of text fields for a post: ids, author,
 * title, counts and an elite flag.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class EliteListPageResult {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String bbsId;
        private String type;
        private String userName;
        private String title;
        /**
         * View and reply counts are strings and need parsing before any numeric use.
         */
        private String viewNum;
        private String replyNum;
        private String headImg;
        /**
         * Held as text rather than boolean, so callers test it by comparing strings; it is null
         * when absent.
         */
        private String isElite;

        public String getBbsId() {
            return bbsId;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public String getTitle() {
            return title;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIsElite() {
            return isElite;
        }
    }
}
