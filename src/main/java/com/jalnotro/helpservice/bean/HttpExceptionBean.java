package com.jalnotro.helpservice.bean;

/**
 * The error body the server sends with a failed HTTP status; only its message is shown.
 */
public class HttpExceptionBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
