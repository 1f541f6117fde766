/*
 * Holds three optional contact strings, qq, weixinQrcode and email, each null until set and
 * returned exactly as stored, without format checks.
 */
package com.jalnotro.helpservice.bean;

public class OtherTelBean {
    private String qq;
    private String weixinQrcode;
    private String email;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixinQrcode() {
        return weixinQrcode;
    }

    public void setWeixinQrcode(String weixinQrcode) {
        this.weixinQrcode = weixinQrcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
