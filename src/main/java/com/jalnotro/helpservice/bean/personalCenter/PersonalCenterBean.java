/*
 * Read-only summary of a user's profile: head image, nick name, user number, friend, follow, fans
 * and group counts, activity and VIP fields, and an advert image.
 */
package com.jalnotro.helpservice.bean.personalCenter;

public class PersonalCenterBean {
    private String headImg;
    private String nickName;
    private String userNo;
    /**
     * The counts are Strings, so each needs parsing before any arithmetic or comparison.
     */
    private String friendNum;
    private String followNum;
    private String fansNum;
    /**
     * Reuses the nested type of UserVipInfoBean, so changing that type also changes what this
     * field holds.
     */
    private UserVipInfoBean.AdvertImgBean advertImg;
    private String currActiveLevel;
    private String effectOrLose;
    private String vipType;
    private String vipLevel;
    private String groupNum;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public UserVipInfoBean.AdvertImgBean getAdvertImg() {
        return advertImg;
    }

    public String getCurrActiveLevel() {
        return currActiveLevel;
    }

    public String getEffectOrLose() {
        return effectOrLose;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getGroupNum() {
        return groupNum;
    }
}
