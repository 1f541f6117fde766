package com.jalnotro.helpservice.bean;

public class ResponseData<T> {
    private boolean success;
    private String status;
    private T data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
