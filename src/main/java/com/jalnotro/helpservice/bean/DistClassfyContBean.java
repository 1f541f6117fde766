package com.jalnotro.helpservice.bean;

import java.util.List;

public class DistClassfyContBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String typeName;
        private String topicsNumber;
        private String replyNumber;

        public String getTypeName() {
            return typeName;
        }

        public String getTopicsNumber() {
            return topicsNumber;
        }

        public String getReplyNumber() {
            return replyNumber;
        }
    }
}
