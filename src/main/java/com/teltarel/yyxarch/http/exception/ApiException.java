/*
 * Wraps request failures in one exception type that carries a numeric category and a message for
 * the user, and maps any throwable onto those categories.
 */
package com.teltarel.yyxarch.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed request, with a code and a message that can be shown to the user.
 */
public class ApiException extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Maps a failure of a request to the code and message the screens show.
     */
    public static ApiException handleException(Throwable e) {
        // An exception that is already mapped passes through unchanged, so mapping twice does no
        // harm.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status code is appended to the message.
            return new ApiException(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException) {
            return new ApiException(e, PARSE_ERROR, "解析错误");
        }
        // Checked before the IOException branch because SocketTimeoutException is itself an
        // IOException and would otherwise be reported as a network failure.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败");
        }
        // Anything else keeps its own message, or a fixed unknown-error text when it has none.
        return new ApiException(e, UNKNOWN, e.getMessage() != null ? e.getMessage() : "未知错误");
    }
}
