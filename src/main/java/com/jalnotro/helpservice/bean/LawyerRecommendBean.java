/*
 * One recommended lawyer as read-only fields filled by reflection, with the firm name copied in as
 * text rather than as a reference to a firm bean.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

/**
 * 推荐律师
 */
public class LawyerRecommendBean {
    private String lawyerUserId;
    private String lawyerUserName;
    private String headImg;
    private String lawfirmName;
    /**
     * practDt is kept as text, so any years-of-practice figure has to be worked out by the caller.
     */
    private String practDt;
    private List<String> caseTypeList;

    public String getLawyerUserId() {
        return lawyerUserId;
    }

    public String getLawyerUserName() {
        return lawyerUserName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLawfirmName() {
        return lawfirmName;
    }

    public String getPractDt() {
        return practDt;
    }

    public List<String> getCaseTypeList() {
        return caseTypeList;
    }
}
