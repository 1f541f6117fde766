/*
 * Holds a list of answer rows, each a flat set of string fields about one consultation entry. The
 * outer bean only wraps the list, and the nested rows carry all the data. Each setter stores what
 * it is given and each getter returns it unchanged, with nothing computed or checked.
 */
package com.jalnotro.helpservice.bean.lawyer;

import java.util.List;

/**
 * 类功能描述:所有回答
 */
public class AnswersBean {

    /**
     * Null until setRows is called; the list reference is kept as passed, not copied, so later
     * changes to that list show through getRows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be built without an outer AnswersBean instance.
     */
    public static class RowsBean {
        private String consultId;
        private String headImg;
        private String consultUserName;
        /**
         * Kept as a string and never parsed here, so values pass through exactly as received.
         */
        private String isAnon;
        private String cteDt;
        private String content;
        private String consultUserId;
        private String caseType;

        public String getConsultId() {
            return consultId;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getConsultUserName() {
            return consultUserName;
        }

        public void setConsultUserName(String consultUserName) {
            this.consultUserName = consultUserName;
        }

        public String getIsAnon() {
            return isAnon;
        }

        public void setIsAnon(String isAnon) {
            this.isAnon = isAnon;
        }

        public String getCteDt() {
            return cteDt;
        }

        public void setCteDt(String cteDt) {
            this.cteDt = cteDt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getConsultUserId() {
            return consultUserId;
        }

        public void setConsultUserId(String consultUserId) {
            this.consultUserId = consultUserId;
        }

        public String getCaseType() {
            return caseType;
        }

        public void setCaseType(String caseType) {
            this.caseType = caseType;
        }
    }
}
