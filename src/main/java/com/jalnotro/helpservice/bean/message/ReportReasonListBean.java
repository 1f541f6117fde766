/*
 * Holds a list of report-reason rows; the list and both row fields have no initializer, so all
 * start null.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class ReportReasonListBean {
    public List<RowsBean> rows;

    public static class RowsBean {
        public String reportType;                /*信息提交接口需要提交的code参数*/
        public String reportTypeId;              /*举报理由*/
    }
}
