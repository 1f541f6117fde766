/*
 * Carries the fields of one consultation for display, all as strings, with a no-argument
 * constructor and a getter and setter per field. Nothing is derived or validated. Flags such as
 * isAnon, isOpen, isAdopt and isPublishUser, and the count replyCount, are stored as given text,
 * so any reader that needs a boolean or a number must convert them itself.
 */
package com.jalnotro.helpservice.bean.lawyer;

/**
 * 用户咨询问题的详情页展示的bean
 */
public class ConsultDetailbean {
    private String caseTypeId;
    private String caseTypeName;
    private String consultId;
    private String consultUserId;
    private String content;
    /**
     * cteDt and displayCteDt are independent fields, and setting one never updates the other, so a
     * caller that changes the time must set both to keep them in step.
     */
    private String cteDt;
    private String displayCteDt;
    private String headImg;
    private String isAnon;
    private String isOpen;
    private String lawyerUserId;
    private String nickName;
    /**
     * caseType exists alongside caseTypeId and caseTypeName, and none of the three is filled from
     * the others.
     */
    private String caseType;
    private String isAdopt;
    private String isPublishUser;
    /**
     * A string, not a number, so an unset count reads as null rather than 0, and a value such as
     * "12" must be parsed before arithmetic.
     */
    private String replyCount;
    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public ConsultDetailbean() {
    }

    public String getCaseTypeId() {
        return caseTypeId;
    }

    public void setCaseTypeId(String caseTypeId) {
        this.caseTypeId = caseTypeId;
    }

    public String getCaseTypeName() {
        return caseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        this.caseTypeName = caseTypeName;
    }

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getConsultUserId() {
        return consultUserId;
    }

    public void setConsultUserId(String consultUserId) {
        this.consultUserId = consultUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCteDt() {
        return cteDt;
    }

    public void setCteDt(String cteDt) {
        this.cteDt = cteDt;
    }

    public String getDisplayCteDt() {
        return displayCteDt;
    }

    public void setDisplayCteDt(String displayCteDt) {
        this.displayCteDt = displayCteDt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIsAnon() {
        return isAnon;
    }

    public void setIsAnon(String isAnon) {
        this.isAnon = isAnon;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getLawyerUserId() {
        return lawyerUserId;
    }

    public void setLawyerUserId(String lawyerUserId) {
        this.lawyerUserId = lawyerUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getIsAdopt() {
        return isAdopt;
    }

    public void setIsAdopt(String isAdopt) {
        this.isAdopt = isAdopt;
    }

    public String getIsPublishUser() {
        return isPublishUser;
    }

    public void setIsPublishUser(String isPublishUser) {
        this.isPublishUser = isPublishUser;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }
}
