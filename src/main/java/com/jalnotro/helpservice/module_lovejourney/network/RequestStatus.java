/*
 * Carries one request's state to observers: a Status (ERROR, START or COMPLETE), an optional
 * message and an optional data payload. Each constructor fills only its own fields and leaves the
 * rest null; for example, RequestStatus("timeout") has a null status.
 */
package com.jalnotro.helpservice.module_lovejourney.network;

import com.jalnotro.helpservice.bean.ResponseData;

/**
 * 网络请求数据状态
 *
 * @param <T>
 */
public class RequestStatus<T> {

    public enum Status {
        ERROR,
        START,
        COMPLETE
    }

    private String msg;

    private T data;

    private Status status;

    public T getData() {
        return data;
    }

    public void setData(ResponseData data) {
        // The cast is unchecked because of erasure, so a mismatched T fails only where getData's
        // result is used.
        this.data = (T) data;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public RequestStatus(Status status) {
        this.status = status;
    }


    public RequestStatus(Status status, ResponseData data) {
        this.status = status;
        this.data = (T) data;
    }

    public RequestStatus(ResponseData data) {
        this.data = (T) data;
    }

    public RequestStatus(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public RequestStatus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
