/*
 * Holds an Alipay auth info string and a target id, both plain strings that stay null until their
 * setters run.
 */
package com.jalnotro.helpservice.bean.wallet;

public class AlipayAuthInfoBean {

    private String infoStr;
    private String targetId;

    public String getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(String infoStr) {
        this.infoStr = infoStr;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
