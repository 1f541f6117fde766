package com.jalnotro.helpservice.bean;

public class HttpExceptionBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
