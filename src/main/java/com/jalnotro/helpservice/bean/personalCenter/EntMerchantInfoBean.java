/*
 * Contact and profile data of one merchant: social and payment handles, phones, fax, email,
 * address, linked name, nick name, signature, birthday, sex, head image and honour count. It is
 * Serializable, so Java serialization can write a whole instance, for example into an Android
 * extra. Only headImg can be changed after loading.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.io.Serializable;

public class EntMerchantInfoBean implements Serializable {
    private String qq;
    private String weibo;
    private String alipay;
    private String fixedTel;
    private String fax;
    private String wechat;
    private String telephone;
    /**
     * A String, not a number, so counts must be parsed before any arithmetic.
     */
    private String honorCount;
    private String headImg;
    private String address;
    private String email;
    private String linkName;
    private String nickName;
    private String userSign;
    private String birthday;
    private String sex;

    public String getQq() {
        return qq;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getFixedTel() {
        return fixedTel;
    }

    public String getFax() {
        return fax;
    }

    public String getWechat() {
        return wechat;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHonorCount() {
        return honorCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * The only setter, which lets a new head image replace the loaded one without touching the
     * other fields.
     */
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }
}
