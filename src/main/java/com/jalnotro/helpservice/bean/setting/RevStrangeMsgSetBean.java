package com.jalnotro.helpservice.bean.setting;

public class RevStrangeMsgSetBean {
    /**
     * userId (string, optional): 用户id ,
     * receiveStrangeMsg (string, optional): 是否能选择、允许陌生人与你对话 0：不允许 1：允许
     */

    public String receiveStrangeMsg="";
    public String userId="";
}
