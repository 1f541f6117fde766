/*
 * Wraps a list of reply rows, each with content, a title and a creation time, all text; getRows
 * reads null when unset.
 */
package com.jalnotro.helpservice.bean.community;

import java.util.List;

public class MyReplyBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String content;
        private String title;
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
