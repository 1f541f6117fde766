/*
 * Holds an upload token string for a video upload, which stays null until something assigns it.
 */
package com.jalnotro.helpservice.module_chat.bean;

/**
 * 获取七牛上传视频的TOKEN
 * */
public class TokenByVideoMessage {

    public TokenByVideoMessage() {
    }

    public String uploadToken;
}
