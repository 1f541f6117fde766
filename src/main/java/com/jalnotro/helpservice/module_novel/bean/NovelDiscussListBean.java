/*
 * Gson and Serializable model for one entry in a novel discussion list. Besides the poster's own
 * fields (age, sex, avatar, nickname, level, user id), it carries a second, cover-prefixed set of
 * the same fields plus coverDiscId and coverContent, and a parent id. It also has the novel's
 * cover path and name. Every field is a string and starts null, so callers check for null and
 * parse numbers themselves.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;

public class NovelDiscussListBean implements Serializable {

    /**
     * age : 0
     * content : 哈哈
     * coverAge : 18
     * coverContent : 女王范
     * coverCurrActiveLevel : lv01
     * coverDiscId : xp20180612000000584
     * coverSex : 0
     * currActiveLevel :
     * discId : xp20180617000001787
     * discIdParent :
     * discTime : 2018-06-17 17:11:56
     * isLike : 0
     * novelDiscType : 2.00
     * sex : 1
     */

    private String age;
    /**
     * All fields are strings, even where the sample holds numbers such as age 0 and coverAge 18,
     * so parse them before comparing.
     */
    private String content;
    /**
     * The cover-prefixed fields mirror the unprefixed ones one to one; in the sample, coverDiscId
     * uses the same id format as discId.
     */
    private String coverAge;
    private String coverContent;
    private String coverCurrActiveLevel;
    private String coverDiscId;
    private String coverHeadImg;
    private String coverNickName;
    private String coverSex;
    private String coverUserId;
    private String currActiveLevel;
    private String discId;
    /**
     * Empty in the sample rather than absent, so a check for a missing parent must handle both ""
     * and null.
     */
    private String discIdParent;
    /**
     * Kept as the server's text, in the sample's year-month-day hour:minute:second form; nothing
     * here parses it.
     */
    private String discTime;
    private String headImg;
    private String isLike;
    private String nickName;
    /**
     * The sample sends 2.00, so a text comparison with "2" fails; compare the numeric value or
     * normalize it first.
     */
    private String novelDiscType;  // 2代表书评 0代表直接评论 1对他人评论的回复 9开心话题
    private String sex;
    /**
     * userId and coverUserId are absent from the sample, so they stay null unless the server
     * includes them.
     */
    private String userId;

    /**
     * coverPath and novelName are also absent from the sample; they hold the novel's cover path
     * and name when sent, and null otherwise.
     */
    private String coverPath;
    private String novelName;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverAge() {
        return coverAge;
    }

    public void setCoverAge(String coverAge) {
        this.coverAge = coverAge;
    }

    public String getCoverContent() {
        return coverContent;
    }

    public void setCoverContent(String coverContent) {
        this.coverContent = coverContent;
    }

    public String getCoverCurrActiveLevel() {
        return coverCurrActiveLevel;
    }

    public void setCoverCurrActiveLevel(String coverCurrActiveLevel) {
        this.coverCurrActiveLevel = coverCurrActiveLevel;
    }

    public String getCoverDiscId() {
        return coverDiscId;
    }

    public void setCoverDiscId(String coverDiscId) {
        this.coverDiscId = coverDiscId;
    }

    public String getCoverHeadImg() {
        return coverHeadImg;
    }

    public void setCoverHeadImg(String coverHeadImg) {
        this.coverHeadImg = coverHeadImg;
    }

    public String getCoverNickName() {
        return coverNickName;
    }

    public void setCoverNickName(String coverNickName) {
        this.coverNickName = coverNickName;
    }

    public String getCoverSex() {
        return coverSex;
    }

    public void setCoverSex(String coverSex) {
        this.coverSex = coverSex;
    }

    public String getCoverUserId() {
        return coverUserId;
    }

    public void setCoverUserId(String coverUserId) {
        this.coverUserId = coverUserId;
    }

    public String getCurrActiveLevel() {
        return currActiveLevel;
    }

    public void setCurrActiveLevel(String currActiveLevel) {
        this.currActiveLevel = currActiveLevel;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getDiscIdParent() {
        return discIdParent;
    }

    public void setDiscIdParent(String discIdParent) {
        this.discIdParent = discIdParent;
    }

    public String getDiscTime() {
        return discTime;
    }

    public void setDiscTime(String discTime) {
        this.discTime = discTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNovelDiscType() {
        return novelDiscType;
    }

    public void setNovelDiscType(String novelDiscType) {
        this.novelDiscType = novelDiscType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getNovelName() {
        return novelName;
    }

    public void setNovelName(String novelName) {
        this.novelName = novelName;
    }
}
