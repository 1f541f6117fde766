/*
 * Mutable holder for the note fields about one user. It is Serializable, so a whole note can be
 * put into an Intent or Bundle extra. Every field is a string with a plain getter and setter, so a
 * new note is all nulls.
 */
package com.jalnotro.helpservice.module_relation.bean;

import java.io.Serializable;

/**
 * The note (remark name and contact details) kept about a net friend, edited on the set-note page
 * and sent by setRemarkUserInfo.
 */
public class RelationSetNoteBean implements Serializable {
    /**
     * The only field naming the user the note belongs to; the other fields are the note's content.
     */
    private String targetUserId;
    private String nickName;
    /**
     * May be left null like desc and the contact fields; the bean itself checks none of them.
     */
    private String remarkName;
    private String desc;
    private String email;
    private String mobile;
    private String qq;
    private String weixin;
    private String weibo;

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }
}
