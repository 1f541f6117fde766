/*
 * Holds a list of notice rows, each storing content text, a params string and a pushDt string
 * exactly as given, with no parsing here.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Notices about likes on the user's reviews; params is a JSON text.
 */
public class NovelNoticeListBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private String content;
        /**
         * params stays raw text, so any reader must parse it itself and cope with a null or
         * malformed value.
         */
        private String params;
        private String pushDt;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public String getPushDt() {
            return pushDt;
        }

        public void setPushDt(String pushDt) {
            this.pushDt = pushDt;
        }
    }
}
