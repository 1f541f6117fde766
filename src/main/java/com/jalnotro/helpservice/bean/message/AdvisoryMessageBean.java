/*
 * Getter/setter holder for one advisory message; all fields are private Strings with no
 * initializer, so each is null until its setter runs.
 */
package com.jalnotro.helpservice.bean.message;

public class AdvisoryMessageBean {

    /**
     * Nothing here checks that it is set or unique.
     */
    private String noticeId;     /*信息id*/
    private String pushDt;
    private String title;
    private String params;            /*jsonTitle  中间显示的语句*/
    private String content;            /*right_detail*/
    private String detailId;        /*id*/
    /**
     * Read state kept as a String, not a boolean, so callers compare text values.
     */
    private String isRead;
    /**
     * Stored as given; nothing here joins it with any path, so building a full image address is up
     * to the caller.
     */
    private String headImgDomain;    /*imgpath*/
    /**
     * Kept as text, so compare codes with equals; the null default matches none of them.
     */
    private String industCode;        /*消息类型，如10001 10002 10003*/

    public String getIndustCode() {
        return industCode;
    }

    public void setIndustCode(String industCode) {
        this.industCode = industCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getPushDt() {
        return pushDt;
    }

    public void setPushDt(String pushDt) {
        this.pushDt = pushDt;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getHeadImgDomain() {
        return headImgDomain;
    }

    public void setHeadImgDomain(String headImgDomain) {
        this.headImgDomain = headImgDomain;
    }
}
