package com.jalnotro.helpservice.bean.message;

/**查询是否对用户消息免打扰bean
 * 
 */
public class queryMuteTargetUserMsgBean {
    /**
     * 免打扰状态
     */
    public String isMuted = "";
}
