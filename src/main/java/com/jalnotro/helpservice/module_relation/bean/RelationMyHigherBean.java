/*
 * Read-only record of my superior's profile and my note about him, in the same shape as
 * RelationMyDirectBean but keyed by higherUserId. Every field is a string that stays null unless
 * reflection-based parsing fills it.
 */
package com.jalnotro.helpservice.module_relation.bean;

/**
 * My superior (上级) in the net-friend relation, with the note I keep about him. relation "1"/"2" means I follow him; effectOrLose "2" means his VIP has run out.
 */
public class RelationMyHigherBean {
    /**
     * remarkName, and desc through weibo, use the same names as the note fields in
     * RelationSetNoteBean.
     */
    private String higherUserId;
    private String nickName;
    private String remarkName;
    private String headImg;
    private String userNo;
    /**
     * levelActivity and vipLevel are text even when they are numeric, so parse them before
     * comparing them as numbers.
     */
    private String levelActivity;
    private String relation;
    private String vipLevel;
    private String effectOrLose;
    private String desc;
    private String email;
    private String mobile;
    private String qq;
    private String weixin;
    private String weibo;

    public String getHigherUserId() {
        return higherUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getLevelActivity() {
        return levelActivity;
    }

    public String getRelation() {
        return relation;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getEffectOrLose() {
        return effectOrLose;
    }

    public String getDesc() {
        return desc;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeibo() {
        return weibo;
    }
}
