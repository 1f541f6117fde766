/*
 * Holds an image captcha's code, the country code and mobile it belongs to, and its image list.
 */
package com.jalnotro.helpservice.module_user.bean;

import java.util.List;

/**
 * 图形验证码
 */
public class ImgCodeBean {
    public String imgCode = "";
    public String countryCode = "";
    public String mobile = "";
    public List<String> verifImgs;
}
