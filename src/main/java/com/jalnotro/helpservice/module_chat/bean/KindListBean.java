package com.jalnotro.helpservice.module_chat.bean;

import java.util.List;

/**
 * A friend group ("kind") of the user. isExist is "1" when the friend being edited is in it;
 * users are its first members.
 */
public class KindListBean {

    private String kindId;
    private String kindName;
    private String isExist;
    private String memberNum;
    private List<UsersBean> users;

    public String getKindId() {
        return kindId;
    }

    public String getKindName() {
        return kindName;
    }

    public String getIsExist() {
        return isExist;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private String userId;
        private String nickName;
        private String headImg;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
