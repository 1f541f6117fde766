/*
 * Read-only details of one lawyer: name, head image, law firm, contact mobile, the attest and
 * isCollect flags, and a list of case types. There are no setters, so each field stays null unless
 * something outside the class fills it.
 */
package com.jalnotro.helpservice.bean.lawyer;

import java.util.List;

/**
 * 律师详情：attest "1" 已认证；isCollect "1" 已收藏，"2" 未收藏
 */
public class LawyerDetailsBean {
    private String lawyerUserName;
    private String headImg;
    private String lawfirmName;
    private String linkMobile;
    private String attest;
    private String isCollect;
    private List<String> caseTypeList;

    public String getLawyerUserName() {
        return lawyerUserName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLawfirmName() {
        return lawfirmName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getAttest() {
        return attest;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public List<String> getCaseTypeList() {
        return caseTypeList;
    }
}
