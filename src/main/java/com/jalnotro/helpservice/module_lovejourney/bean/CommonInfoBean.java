/*
 * Holds shared page info: a background image id and URL, whether the user has a couple relation,
 * and the partner's nickname and id.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class CommonInfoBean {

    private String bgImgId;
    private String bgUrl;
    /**
     * A primitive boolean, so it reads false until set. This class does not clear the partner
     * fields when it is false, and nothing here ties them together.
     */
    private boolean hasCouple;
    private String partnerNickName;
    private String partnerUserId;

    public String getBgImgId() {
        return bgImgId;
    }

    public void setBgImgId(String bgImgId) {
        this.bgImgId = bgImgId;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public boolean isHasCouple() {
        return hasCouple;
    }

    public void setHasCouple(boolean hasCouple) {
        this.hasCouple = hasCouple;
    }

    public String getPartnerNickName() {
        return partnerNickName;
    }

    public void setPartnerNickName(String partnerNickName) {
        this.partnerNickName = partnerNickName;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }
}
