/*
 * Holds one blocked user's id, nickname and head image as public strings.
 */
package com.jalnotro.helpservice.bean.setting;

public class BlackListBean {

    public String userId;
    public String nickName;
    public String headImg;
}
