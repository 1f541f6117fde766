/*
 * Holds a page of consultation rows read from the "rows" key. Every row is read-only, filled by
 * reflection, and holds all its values as text.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

public class MyConsultBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Only the row type is Serializable, so a single row can be written with Java serialization
     * while the enclosing page object cannot.
     */
    public static class RowsBean implements Serializable {
        private String publisher;
        private String consultId;
        private String content;
        private String caseType;
        private String headImg;
        private String uid;
        private String name;
        private String replyDt;
        private String likeNumber;
        private String adopt;
        private String nickName;
        /**
         * consultTime, replyDt and time are separate fields, as are replyNumber and replyCount. No
         * getter falls back on another, so a getter returns null whenever only its sibling's key
         * was sent.
         */
        private String consultTime;
        private String replyNumber;
        private String time;
        private String replyCount;
        /**
         * caesType and caseType are distinct fields bound to distinct keys, so a value sent under
         * one is never visible through the other's getter.
         */
        private String caesType;

        public String getPublisher() {
            return publisher;
        }

        public String getConsultId() {
            return consultId;
        }

        public String getContent() {
            return content;
        }

        public String getCaseType() {
            return caseType;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getReplyDt() {
            return replyDt;
        }

        public String getLikeNumber() {
            return likeNumber;
        }

        public String getAdopt() {
            return adopt;
        }

        public String getNickName() {
            return nickName;
        }

        public String getConsultTime() {
            return consultTime;
        }

        public String getReplyNumber() {
            return replyNumber;
        }

        public String getTime() {
            return time;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public String getCaesType() {
            return caesType;
        }
    }
}
