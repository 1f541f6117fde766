/*
 * Holds unread counts for consultations, appointments, evaluations and likes plus an overall
 * total, each a plain int with one getter and one setter and no other logic; unset counts read as
 * 0.
 */
package com.jalnotro.helpservice.bean.message;

public class UnreadBean {
    /**
     * 会话未读数
     **/
    private int consultCount;
    /**
     * 预约未读数
     **/
    private int appointCount;
    /**
     * 评价未读数
     **/
    private int evalCount;
    /**
     * 点赞未读数
     **/
    private int likeCount;
    /**
     * 未读消息总数
     **/
    private int total;

    public int getAppointCount() {
        return appointCount;
    }

    public void setAppointCount(int appointCount) {
        this.appointCount = appointCount;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public int getEvalCount() {
        return evalCount;
    }

    public void setEvalCount(int evalCount) {
        this.evalCount = evalCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * total is stored on its own and nothing in this class sums the four counts, so it can
     * disagree with them unless the caller sets it to match.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
