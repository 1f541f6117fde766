/*
 * Wraps a list of fan or follow message rows; each nested row is a getter/setter holder whose
 * private String fields stay null until set.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class FansFollowMsgsBean {
    /**
     * Package-private, so same-package code can bypass the accessors; null until setRows runs.
     */
    List<FansFollowMsgBean> rows;

    public List<FansFollowMsgBean> getRows() {
        return rows;
    }

    public void setRows(List<FansFollowMsgBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows are built on their own; no constructor logic and no defaults.
     */
    public static class FansFollowMsgBean {
        private String fansHeadImg;/*头像*/

        private String userName;/*昵称*/

        /**
         * Text rather than int, so parse before comparing ages.
         */
        private String age;/*年龄*/

        private String sex;/*性别*/

        /**
         * The 0/1 codes are strings, so test with equals; a null, never-set value matches neither.
         */
        private String follow;/*是否关注 0-没关注，1-已关注*/

        private String fansUserId;/*粉丝id*/

        /**
         * Stored as text as received; nothing here parses or formats it.
         */
        private String lastActiveDt;/*上次活动时间*/

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getFansHeadImg() {
            return fansHeadImg;
        }

        public void setFansHeadImg(String fansHeadImg) {
            this.fansHeadImg = fansHeadImg;
        }

        public String getFansUserId() {
            return fansUserId;
        }

        public void setFansUserId(String fansUserId) {
            this.fansUserId = fansUserId;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }


        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLastActiveDt() {
            return lastActiveDt;
        }

        public void setLastActiveDt(String lastActiveDt) {
            this.lastActiveDt = lastActiveDt;
        }
    }
}
