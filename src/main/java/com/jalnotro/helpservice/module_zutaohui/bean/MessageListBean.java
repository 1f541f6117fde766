/*
 * Serializable page of ZuTaoHui messages. dataList holds MessageBean entries, each with uid,
 * title, content and creation time as strings, and ZuTaoHuiMessageAdapter renders each entry as
 * one row.
 */
package com.jalnotro.helpservice.module_zutaohui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of ZuTaoHui messages.
 */
public class MessageListBean implements Serializable {
    /**
     * dataList is null until set, so a caller that iterates it or hands it on must allow for null.
     */
    private List<MessageBean> dataList;

    public List<MessageBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MessageBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * The class is static nested, so it can be created and serialized without a MessageListBean
     * instance; unlike MessageDetailsBean it has no messageImg.
     */
    public static class MessageBean implements Serializable {
        private String uid;
        private String messageTitle;
        private String messageContent;
        private String createTime;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
