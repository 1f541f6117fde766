/*
 * Reports which bindings an account has — pay password, weixin, Alipay and mobile — as booleans.
 * It also holds the Alipay and weixin head image and nickname as strings.
 */
package com.jalnotro.helpservice.bean.wallet;

public class PayAccountBindingBean {
    /**
     * payPassword : false
     * weixin : false
     * alipay : false
     * mobile : true
     * alipayHeadImg : 支付宝头像
     * alipayNickName : 支付宝昵称
     * weixinHeadImg : 微信头像
     * weixinNickName : 微信昵称
     */

    private boolean payPassword;//支付密码
    /**
     * The four flags are primitive booleans, so any one left unset reads false.
     */
    private boolean weixin;//微信
    private boolean alipay;//支付宝
    private boolean mobile;//手机
    /**
     * The head image and nickname fields stay null until set; the class does not tie them to their
     * flags, so a true alipay flag may come with a null nickname.
     */
    private String alipayHeadImg;//支付宝
    private String alipayNickName;//支付宝
    private String weixinHeadImg;//微信
    private String weixinNickName;//微信

    /**
     * Accessors pass values straight through; payPassword holds only a flag, never the password
     * text itself.
     */
    public boolean isPayPassword() {
        return payPassword;
    }

    public void setPayPassword(boolean payPassword) {
        this.payPassword = payPassword;
    }

    public boolean isWeixin() {
        return weixin;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }

    public boolean isAlipay() {
        return alipay;
    }

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public String getAlipayHeadImg() {
        return alipayHeadImg;
    }

    public void setAlipayHeadImg(String alipayHeadImg) {
        this.alipayHeadImg = alipayHeadImg;
    }

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }

    public String getWeixinHeadImg() {
        return weixinHeadImg;
    }

    public void setWeixinHeadImg(String weixinHeadImg) {
        this.weixinHeadImg = weixinHeadImg;
    }

    public String getWeixinNickName() {
        return weixinNickName;
    }

    public void setWeixinNickName(String weixinNickName) {
        this.weixinNickName = weixinNickName;
    }
}
