package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * Answer of a sent bind application: the text of the IM message that tells the partner.
 */
public class SendBindApplyBean {

    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
