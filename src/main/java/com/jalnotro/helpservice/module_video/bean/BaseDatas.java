package com.jalnotro.helpservice.module_video.bean;

/**
 * The envelope of every answer of the video, music and novel services: code "0" is success, msg
 * the server's message and data the payload.
 */
public class BaseDatas<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
