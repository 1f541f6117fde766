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
    }

    public static class UserAccountVoBean {
    }

    public static class UserBean {
    }
}
