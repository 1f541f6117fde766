package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * The unbind application the user has received from the partner: their count (0 for none), the
 * application's id and the partner's nickname and head image.
 */
public class ReceiveUnbindApplyBean {

    private int applyCount;
    private String applyId;
    private String nickName;
    private String headImg;

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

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
