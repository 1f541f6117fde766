/*
 * Gathers an account summary, a score balance, a user name with head image, a level with its icon
 * and an imPathPrev value into one object. Each nested part is its own class read through getters,
 * and any part that is unset reads null, so callers must check before reaching into it.
 */
package com.jalnotro.helpservice.bean.community;

public class MyHomelandBean {
    private UserAccountVoBean userAccountVo;
    private ScoreBalanceBean scoreBalance;
    private String imPathPrev;
    private UserBean user;
    private String level;
    private String levelIcon;

    public UserAccountVoBean getUserAccountVo() {
        return userAccountVo;
    }

    public ScoreBalanceBean getScoreBalance() {
        return scoreBalance;
    }

    public String getImPathPrev() {
        return imPathPrev;
    }

    public UserBean getUser() {
        return user;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public static class ScoreBalanceBean {
        private String sinceScore;
        /**
         * liftScore is an int that reads 0 when unset, while sinceScore and totalScore are text
         * that read null, so a missing score looks different depending on which one is read.
         */
        private int liftScore;

        public String getSinceScore() {
            return sinceScore;
        }

        public int getLiftScore() {
            return liftScore;
        }
    }

    public static class UserAccountVoBean {
        private String totalScore;
        private String userTag;
        private String userFlag;

        public String getTotalScore() {
            return totalScore;
        }

        public String getUserTag() {
            return userTag;
        }

        public String getUserFlag() {
            return userFlag;
        }
    }

    /**
     * This UserBean is nested here and is a separate type from any other class of the same simple
     * name.
     */
    public static class UserBean {
        private String headImg;
        private String userName;

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }
    }
}
