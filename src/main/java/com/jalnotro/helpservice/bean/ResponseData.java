package com.jalnotro.helpservice.bean;

/**
 * The envelope every answer of the REST server comes in: success, the status code as text
 * ("0" success, "4004"/"4010" login expired, "-2" unknown third-party account, ...), the
 * message to show and the payload of type T.
 */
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
