package com.jalnotro.helpservice.bean;

import java.util.List;

public class CommentEstateBean {
    private List<RowsBean> rows;
    private int totalCount;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RowsBean {
        private String targetUserName;
        private String replyUserName;
        private String content;

        public String getTargetUserName() {
            return targetUserName;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getContent() {
            return content;
        }
    }
}
