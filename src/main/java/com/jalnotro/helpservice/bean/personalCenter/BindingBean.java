/*
 * Holds binding and registration status as strings, not booleans, so callers compare text; both
 * stay null until a setter runs.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 绑定与注册状态
 */
public class BindingBean {

    private String binding;
    private String register;

    /**
     * 是否绑定
     */
    public String isBinding() {
        return binding;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    /**
     * 是否注册
     */
    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }
}
