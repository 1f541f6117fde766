/*
 * Holds one string per account kind for its binding state, behind plain getters and setters that
 * do no checks.
 */
package com.jalnotro.helpservice.bean;

public class BindingStatusBean {

    /**
     * Each field stays null until it is set, so a getter returns null for a state never supplied;
     * values are strings and are compared as text.
     */
    private String bindWeixin;
    private String bindQQ;
    private String bindMobile;
    private String bindWeibo;
    private String bindEmail;

    public String getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(String bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public String getBindQQ() {
        return bindQQ;
    }

    public void setBindQQ(String bindQQ) {
        this.bindQQ = bindQQ;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getBindWeibo() {
        return bindWeibo;
    }

    public void setBindWeibo(String bindWeibo) {
        this.bindWeibo = bindWeibo;
    }

    public String getBindEmail() {
        return bindEmail;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }
}
