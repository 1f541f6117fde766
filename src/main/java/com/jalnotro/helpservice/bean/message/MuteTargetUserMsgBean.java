/*
 * Holds one mute-state flag as a string code, empty until assigned.
 */
package com.jalnotro.helpservice.bean.message;

public class MuteTargetUserMsgBean {

    public String isMuted = "";                                /*是否禁言 0：未禁言 1：禁言中*/
}
