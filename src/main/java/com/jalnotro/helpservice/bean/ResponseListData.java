package com.jalnotro.helpservice.bean;

import java.util.List;

/**
 * The envelope of an answer whose payload is a list: success, the status code as text ("0"
 * success, "4004"/"4010" login expired), the message to show and the list of T.
 */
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
