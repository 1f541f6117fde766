/*
 * The outer class has no members of its own and only scopes RowsBean.
 */
package com.jalnotro.helpservice.bean;

public class TopicClassifCountBean {
    public static class RowsBean {
        private String typeName;
        /**
         * Both counts are held as text, so any arithmetic needs parsing first.
         */
        private String topicsNumber;
        private String replyNumber;

        public String getTypeName() {
            return typeName;
        }

        public String getTopicsNumber() {
            return topicsNumber;
        }

        public String getReplyNumber() {
            return replyNumber;
        }
    }
}
