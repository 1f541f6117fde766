package com.jalnotro.helpservice.bean.message;

/**
 * The JSON "params" of a same-city notice: who the notice is from (nickName, headImg), sign (1: a
 * lawyer's row, answered with 回复; 2: a user's row, opened with 查看/详情) and key, the id the row
 * opens.
 */
public class MessageParamsBean {
    private String sign;
    private String nickName;
    private String headImg;
    private String key;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getKey() {
        return key;
    }
}
