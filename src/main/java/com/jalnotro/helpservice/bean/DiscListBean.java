package com.jalnotro.helpservice.bean;

import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import java.util.List;

public class DiscListBean {
    private String discId;
    private String content;
    private String userId;
    private String nickName;
    private List<ReplyListBean> replyList;
    private String likeStatus;
    private String headImg;
    private String replyTotalCount;
    private String taskStatus;

    public String getDiscId() {
        return discId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getReplyTotalCount() {
        return replyTotalCount;
    }

    public String getTaskStatus() {
        return taskStatus;
    }
}
