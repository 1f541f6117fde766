/*
 * Reports, for each of four external platforms, a binding value with a head image and nickname,
 * plus a loginPsw value; all fields are read-only here.
 */
package com.jalnotro.helpservice.bean.community;

public class AccountBindingBean {
    /**
     * All four platforms use the same PlatformBean shape; an unset platform reads null, so its
     * getters can't be called without a check.
     */
    private PlatformBean qq;
    private PlatformBean weixin;
    private PlatformBean weibo;
    private PlatformBean alipay;
    private String loginPsw;

    public PlatformBean getQq() {
        return qq;
    }

    public PlatformBean getWeixin() {
        return weixin;
    }

    public PlatformBean getWeibo() {
        return weibo;
    }

    public PlatformBean getAlipay() {
        return alipay;
    }

    public String getLoginPsw() {
        return loginPsw;
    }

    public static class PlatformBean {
        /**
         * binding is text, not a boolean, so its meaning depends on the string values received.
         */
        private String binding;
        private String headImg;
        private String nickName;

        public String getBinding() {
            return binding;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
