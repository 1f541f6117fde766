package com.jalnotro.helpservice.bean;

/**
 * EventBus event carrying a code and a text, e.g. a tab count posted by a law-firm page.
 */
public class EventbusStringBean {
    private int code;
    private String content;

    public EventbusStringBean(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
