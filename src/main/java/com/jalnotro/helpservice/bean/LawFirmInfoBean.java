/*
 * Read-only detail header of a law firm, filled by reflection. isCollect is text, so test it with
 * "1".equals(...) rather than == or a number.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

/**
 * 律所详情：isCollect "1" 已收藏，"2" 未收藏
 */
public class LawFirmInfoBean {
    private String lawfirmName;
    private String headImg;
    private List<String> caseTypeList;
    private String isCollect;

    public String getLawfirmName() {
        return lawfirmName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public List<String> getCaseTypeList() {
        return caseTypeList;
    }

    public String getIsCollect() {
        return isCollect;
    }
}
