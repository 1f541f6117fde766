/*
 * Holds the state of a couple bind request: the relation id, the bound user's id and nickname, and
 * an apply status kept as text.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class CoupleRelationInfoBean {

    private String bindUserId;
    /**
     * applyStatus is a String, so its allowed values are not checked here. This top-level class is
     * distinct from the nested CommemorationDayBean.CoupleRelationInfoBean.
     */
    private String applyStatus;
    private String bindNickName;
    private String coupleRelationId;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getBindNickName() {
        return bindNickName;
    }

    public void setBindNickName(String bindNickName) {
        this.bindNickName = bindNickName;
    }

    public String getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public String getCoupleRelationId() {
        return coupleRelationId;
    }

    public void setCoupleRelationId(String coupleRelationId) {
        this.coupleRelationId = coupleRelationId;
    }
}
