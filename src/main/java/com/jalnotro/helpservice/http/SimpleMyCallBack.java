package com.jalnotro.helpservice.http;

import com.jalnotro.helpservice.bean.HttpExceptionBean;

/**
 * What a screen does with the result of one request: onNext with the response, onError with the
 * server's error body when the request failed, onCompleted when it is done.
 */
public abstract class SimpleMyCallBack<T> {

    public abstract void onNext(T t);

    public void onError(HttpExceptionBean e) {
    }

    public void onCompleted() {
    }
}
