package com.jalnotro.helpservice.bean;

import java.util.List;

public class ResponseListData<T> {
    private boolean success;
    private List<T> data;
    private String status;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public List<T> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
