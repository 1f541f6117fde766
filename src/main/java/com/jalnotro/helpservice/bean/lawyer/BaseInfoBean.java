/*
 * Holds duties, aptitudeNo, practDt, lawfirmName, education, advantage and description as strings,
 * plus a list of LawyerCaseListBean cases. All fields have getters only, so an instance keeps
 * whatever values it was loaded with.
 */
package com.jalnotro.helpservice.bean.lawyer;

import java.util.List;

/**
 * 律师基本信息及其案例
 */
public class BaseInfoBean {
    private String duties;
    private String aptitudeNo;
    private String practDt;
    private String lawfirmName;
    private String education;
    private String advantage;
    private String description;
    private List<LawyerCaseListBean> lawyerCaseList;

    public String getDuties() {
        return duties;
    }

    public String getAptitudeNo() {
        return aptitudeNo;
    }

    public String getPractDt() {
        return practDt;
    }

    public String getLawfirmName() {
        return lawfirmName;
    }

    public String getEducation() {
        return education;
    }

    public String getAdvantage() {
        return advantage;
    }

    public String getDescription() {
        return description;
    }

    public List<LawyerCaseListBean> getLawyerCaseList() {
        return lawyerCaseList;
    }

    /**
     * Each case gives successCaseId, title, content, caseType, a viewNum string and cteDt. viewNum
     * must be parsed before use as a count, and the list getter returns the stored list itself.
     */
    public static class LawyerCaseListBean {
        private String successCaseId;
        private String title;
        private String content;
        private String caseType;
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
