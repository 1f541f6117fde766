/*
 * Holds eight task status codes, each as a string, with plain accessors and no validation, and
 * every field reads null until set. Because the codes are strings, a check for status 2 must
 * compare against the text "2". Null, empty or unknown codes are stored without complaint.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class TasksCompleteStatusBean {

    /**
     * chatTaskStatus : 2
     * commentDymcTaskStatus : 1
     * dymcLikeTaskStatus : 1
     * femaleTaskStatus : 3
     * firstStatus : 0
     * maleTaskStatus : 0
     * publishDymcTaskStatus : 1
     * vedioLikeTaskStatus : 0
     */

    private String chatTaskStatus;//状态： 0：未提交，1:待审核，2:系统通过,3:管理通过,4:拒绝
    /**
     * The seven statuses below carry no code list of their own. The sample in the block above
     * shows values 0 to 3 for them, but nothing in this class limits them to the codes listed for
     * chatTaskStatus or to any range.
     */
    private String commentDymcTaskStatus;
    private String dymcLikeTaskStatus;
    private String femaleTaskStatus;
    /**
     * firstStatus is held like the task statuses, but no rule here ties it to them, and whatever
     * value is set is returned unchanged.
     */
    private String firstStatus;
    private String maleTaskStatus;
    private String publishDymcTaskStatus;
    private String vedioLikeTaskStatus;

    public String getChatTaskStatus() {
        return chatTaskStatus;
    }

    public void setChatTaskStatus(String chatTaskStatus) {
        this.chatTaskStatus = chatTaskStatus;
    }

    public String getCommentDymcTaskStatus() {
        return commentDymcTaskStatus;
    }

    public void setCommentDymcTaskStatus(String commentDymcTaskStatus) {
        this.commentDymcTaskStatus = commentDymcTaskStatus;
    }

    public String getDymcLikeTaskStatus() {
        return dymcLikeTaskStatus;
    }

    public void setDymcLikeTaskStatus(String dymcLikeTaskStatus) {
        this.dymcLikeTaskStatus = dymcLikeTaskStatus;
    }

    public String getFemaleTaskStatus() {
        return femaleTaskStatus;
    }

    public void setFemaleTaskStatus(String femaleTaskStatus) {
        this.femaleTaskStatus = femaleTaskStatus;
    }

    public String getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(String firstStatus) {
        this.firstStatus = firstStatus;
    }

    public String getMaleTaskStatus() {
        return maleTaskStatus;
    }

    public void setMaleTaskStatus(String maleTaskStatus) {
        this.maleTaskStatus = maleTaskStatus;
    }

    public String getPublishDymcTaskStatus() {
        return publishDymcTaskStatus;
    }

    public void setPublishDymcTaskStatus(String publishDymcTaskStatus) {
        this.publishDymcTaskStatus = publishDymcTaskStatus;
    }

    public String getVedioLikeTaskStatus() {
        return vedioLikeTaskStatus;
    }

    public void setVedioLikeTaskStatus(String vedioLikeTaskStatus) {
        this.vedioLikeTaskStatus = vedioLikeTaskStatus;
    }
}
