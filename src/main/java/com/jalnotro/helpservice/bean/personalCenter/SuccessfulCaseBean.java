package com.jalnotro.helpservice.bean.personalCenter;

/**
 * A lawyer's successful cases; each row is one case as the case list shows it.
 */
public class SuccessfulCaseBean {

    public static class RowsBean {

        private String title;
        private String content;
        private String caseType;
        private String viewNum;
        private String cteDt;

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
