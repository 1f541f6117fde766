/*
 * Wraps two lists of the same row type, one of general and one of special subordinates. Either
 * list is null when it is absent from the data, so check it before iterating. Rows are read-only
 * except for the remark name, the relation and the selection, which can be changed in place on a
 * row already shown.
 */
package com.jalnotro.helpservice.module_relation.bean;

import java.util.List;

/**
 * The subordinates of one user, split into general and special users.
 */
public class RelationNetFriendUserListBean {
    private List<RelationNetFriendUserBean> generalList;
    private List<RelationNetFriendUserBean> specialList;

    public List<RelationNetFriendUserBean> getGeneralList() {
        return generalList;
    }

    public List<RelationNetFriendUserBean> getSpecialList() {
        return specialList;
    }

    /**
     * One subordinate. indirectRelation is the number of his own subordinates; relation "1"-"4"
     * is the follow state; selected marks the row picked in the list (not sent by the server).
     */
    public static class RelationNetFriendUserBean {
        private String generalUserId;
        private String nickName;
        private String remarkName;
        private String headImg;
        private String levelActivity;
        /**
         * Kept as text; parse it before using it as a count.
         */
        private String indirectRelation;
        private String relation;
        private String regDt;
        private String vipLevel;
        private String effectOrLose;
        /**
         * A plain boolean, so every row starts unselected after parsing.
         */
        private boolean selected;

        public String getGeneralUserId() {
            return generalUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRemarkName() {
            return remarkName;
        }

        /**
         * One of only three setters, with setRelation and setSelected; all other fields keep their
         * parsed values.
         */
        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLevelActivity() {
            return levelActivity;
        }

        public String getIndirectRelation() {
            return indirectRelation;
        }

        public String getRelation() {
            return relation;
        }

        /**
         * Changes the follow code only in this object; nothing here sends the change anywhere.
         */
        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getRegDt() {
            return regDt;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public String getEffectOrLose() {
            return effectOrLose;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
