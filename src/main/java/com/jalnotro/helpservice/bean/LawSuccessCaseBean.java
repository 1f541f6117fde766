/*
 * Holds a list of success cases, each a read-only row filled by reflection. The outer list is
 * null, not empty, when its key is missing.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

/**
 * 律所成功案例
 */
public class LawSuccessCaseBean {
    private List<SuccessCaseListBean> successCaseList;

    public List<SuccessCaseListBean> getSuccessCaseList() {
        return successCaseList;
    }

    public static class SuccessCaseListBean {
        private String successCaseId;
        private String title;
        private String content;
        private String caseType;
        /**
         * viewNum and cteDt are text as sent, so a count or date must be parsed before sorting by
         * value. Sorted as strings, "9" comes after "10".
         */
        private String viewNum;
        private String cteDt;

        public String getSuccessCaseId() {
            return successCaseId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCaseType() {
            return caseType;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getCteDt() {
            return cteDt;
        }
    }
}
