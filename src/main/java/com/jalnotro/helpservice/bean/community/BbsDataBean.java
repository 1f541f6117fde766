/*
 * Wraps a list of post rows, each with a title, user name, creation time and view and reply
 * counts; getRows reads null when unset.
 */
package com.jalnotro.helpservice.bean.community;

import java.util.List;

public class BbsDataBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String title;
        /**
         * The creation time and both counts are kept as text, so sorting or summing them requires
         * parsing first, and unset values read null.
         */
        private String createTime;
        private String viewNum;
        private String replyNum;
        private String userName;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public String getUserName() {
            return userName;
        }
    }
}
