package com.jalnotro.helpservice.bean;

public class CommentEstateBean {
    private String rows;
    private String totalCount;

    public String getRows() {
        return rows;
    }

    public String getTotalCount() {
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
