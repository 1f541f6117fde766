package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * The pending bind application of the user: the applicant's nickname and head image; an empty
 * nickname means none.
 */
public class IsBindApplyBean {

    private String nickName;
    private String headImg;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
