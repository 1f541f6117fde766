package com.teltarel.yyxarch.bean;

import com.teltarel.yyxarch.annotation.LceeStatus;

/**
 * One state of a page's data: loading, content, empty or error (see {@link LceeStatus}), with the
 * data of a content state and the message of an error state.
 */
public class Lcee<T> {

    private final Integer status;
    private final T data;
    private final String error;

    private Lcee(int status, T data, String error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Lcee<T> loading() {
        return new Lcee<>(LceeStatus.Loading, null, null);
    }

    public static <T> Lcee<T> content(T data) {
        return new Lcee<>(LceeStatus.Content, data, null);
    }

    public static <T> Lcee<T> empty() {
        return new Lcee<>(LceeStatus.Empty, null, null);
    }

    public static <T> Lcee<T> error(String error) {
        return new Lcee<>(LceeStatus.Error, null, error);
    }

    public Integer getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
