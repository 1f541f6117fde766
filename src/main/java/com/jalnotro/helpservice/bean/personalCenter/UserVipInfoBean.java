/*
 * Gathers a user's profile and membership details: fan, follow, friend and group counts, head
 * image, nickname, user number, user id, vipType and vipLevel, effect and lose dates, the current
 * active level with its images, and an advert image. Every field is private with one getter and
 * one setter and no logic beyond that, so whatever is set is returned unchanged.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

public class UserVipInfoBean {

    /**
     * fansNum, followNum and friendNum are strings while groupNum is an int, so only groupNum
     * reads as 0 when unset; the others stay null.
     */
    private String fansNum;
    /**
     * effectDate, loseDate and effectOrLose are plain strings; nothing here parses or compares
     * them as dates.
     */
    private String effectDate;
    private int groupNum;
    private String followNum;
    /**
     * A string flag, not a boolean, so callers compare its text.
     */
    private String isSign;
    private String loseDate;
    private String friendNum;
    private String headImg;
    private String nickName;
    private String userNo;
    private String userId;
    /**
     * Null until setAdvertImg runs; check it before calling getJumpPath or getStaticPath.
     */
    private AdvertImgBean advertImg;
    private String currActiveLevel;
    private String vipType;
    private String effectOrLose;
    private String vipLevel;
    /**
     * Null until assigned, separate from the currActiveLevel string.
     */
    private List<String> currActiveLevelImg;


    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(String friendNum) {
        this.friendNum = friendNum;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * Returns 0, not null, when the value was never set, unlike the string counts.
     */
    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public AdvertImgBean getAdvertImg() {
        return advertImg;
    }

    public void setAdvertImg(AdvertImgBean advertImg) {
        this.advertImg = advertImg;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getLoseDate() {
        return loseDate;
    }

    public void setLoseDate(String loseDate) {
        this.loseDate = loseDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrActiveLevel() {
        return currActiveLevel;
    }

    public void setCurrActiveLevel(String currActiveLevel) {
        this.currActiveLevel = currActiveLevel;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getEffectOrLose() {
        return effectOrLose;
    }

    public void setEffectOrLose(String effectOrLose) {
        this.effectOrLose = effectOrLose;
    }

    public List<String> getCurrActiveLevelImg() {
        return currActiveLevelImg;
    }

    public void setCurrActiveLevelImg(List<String> currActiveLevelImg) {
        this.currActiveLevelImg = currActiveLevelImg;
    }

    /**
     * Static nested pair of strings, a jump path and a static path, creatable without an outer
     * instance; both stay null until set.
     */
    public static class AdvertImgBean {
        private String jumpPath;
        private String staticPath;

        public String getJumpPath() {
            return jumpPath;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public String getStaticPath() {
            return staticPath;
        }

        public void setStaticPath(String staticPath) {
            this.staticPath = staticPath;
        }
    }
}
