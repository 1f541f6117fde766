package com.jalnotro.helpservice.module_chat.bean;

/**
 * A local video file: its name and path.
 */
public class VideoFileBean {
    private String fileName;
    private String path;

    public VideoFileBean(String fileName, String path) {
        this.fileName = fileName;
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }
}
