package com.jalnotro.helpservice.module_chat.bean;

/**
 * A local audio file: its name and path.
 */
public class AudioFileBean {
    private String fileName;
    private String path;

    public AudioFileBean(String fileName, String path) {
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
