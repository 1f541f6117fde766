/*
 * Carries the answer to a single news request in one shape: a status string, a url and a list of
 * rows, each field null until set.
 */
package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a news action (status "1" = done), the share page url, or the list of report reasons.
 */
public class InfoStatusBean implements Serializable {
    private String status;
    private String requestUrl;
    private List<RowsBean> rows;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * reportType and reportReason have getters only, while checked has a setter and starts false.
     * Code outside can therefore flip checked but cannot change a row's type or reason.
     */
    public static class RowsBean implements Serializable {
        private String reportType;
        private String reportReason;
        private boolean checked;

        public String getReportType() {
            return reportType;
        }

        public String getReportReason() {
            return reportReason;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
