/*
 * Holds one personal identity verification record as plain strings: the user, real name, ID
 * number, the two ID photo references, apply time, status and rejection reason. It only stores and
 * returns values through paired getters and setters. It does no parsing, validation or formatting,
 * so every field stays null until its setter runs.
 */
package com.jalnotro.helpservice.bean.certification.certificationAutonym;

//个人认证
public class CertificationAutonymDetailBean {

    private String applyDt;   //申请时间
    private String idBackImg; //背面照
    private String idFrontImg;//正面照
    private String idNo;      //证件号码
    /**
     * Stored only as text, and the bean does not tie it to identStatus, so a reason can be present
     * whatever the status is.
     */
    private String identRemark;//审核不通过原因
    private String identStatus;//认证状态
    private String realName;//真实姓名
    private String userId;

    public String getApplyDt() {
        return applyDt;
    }

    public void setApplyDt(String applyDt) {
        this.applyDt = applyDt;
    }

    public String getIdBackImg() {
        return idBackImg;
    }

    public void setIdBackImg(String idBackImg) {
        this.idBackImg = idBackImg;
    }

    public String getIdFrontImg() {
        return idFrontImg;
    }

    public void setIdFrontImg(String idFrontImg) {
        this.idFrontImg = idFrontImg;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdentRemark() {
        return identRemark;
    }

    public void setIdentRemark(String identRemark) {
        this.identRemark = identRemark;
    }

    public String getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(String identStatus) {
        this.identStatus = identStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
