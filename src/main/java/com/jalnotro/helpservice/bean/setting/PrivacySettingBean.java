/*
 * Wraps a single row of privacy switches for a user. The outer bean only exposes the nested
 * RowBean through its getter and setter. The row holds the string flags isShowDymc, isShowFollow,
 * isShowFriendship, isShowFans and isShowBoard.
 */
package com.jalnotro.helpservice.bean.setting;

public class PrivacySettingBean {

    /**
     * The row stays null until setRow runs, so callers must null-check getRow before reading
     * flags.
     */
    private RowBean row;

    public RowBean getRow() {
        return row;
    }

    public void setRow(RowBean row) {
        this.row = row;
    }

    /**
     * RowBean also carries userId, which its doc sample omits; all six fields are strings, so flag
     * values arrive as text such as "0" rather than booleans.
     */
    public static class RowBean {
        /**
         * isShowDymc : 0
         * isShowFollow : 0
         * isShowFriendship : 0
         * isShowFans : 0
         * isShowBoard : 0
         */

        private String isShowDymc;
        private String userId;
        private String isShowFollow;
        private String isShowFriendship;
        private String isShowFans;
        private String isShowBoard;

        /**
         * Accessors pass values straight through with no parsing or defaults; an unset flag reads
         * as null.
         */
        public String getIsShowDymc() {
            return isShowDymc;
        }

        public void setIsShowDymc(String isShowDymc) {
            this.isShowDymc = isShowDymc;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIsShowFollow() {
            return isShowFollow;
        }

        public void setIsShowFollow(String isShowFollow) {
            this.isShowFollow = isShowFollow;
        }

        public String getIsShowFriendship() {
            return isShowFriendship;
        }

        public void setIsShowFriendship(String isShowFriendship) {
            this.isShowFriendship = isShowFriendship;
        }

        public String getIsShowFans() {
            return isShowFans;
        }

        public void setIsShowFans(String isShowFans) {
            this.isShowFans = isShowFans;
        }

        public String getIsShowBoard() {
            return isShowBoard;
        }

        public void setIsShowBoard(String isShowBoard) {
            this.isShowBoard = isShowBoard;
        }
    }
}
