package com.jalnotro.helpservice.module_ethnic.bean;

/**
 * Envelope of the answers of the novel, comic, news and ZuTaoHui services: code "0" is success,
 * msg the server's message, data the payload. Same envelope as the video services'.
 */
public class BaseDatas<T> extends com.jalnotro.helpservice.module_video.bean.BaseDatas<T> {
}
