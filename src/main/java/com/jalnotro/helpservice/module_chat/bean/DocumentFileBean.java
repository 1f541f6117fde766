package com.jalnotro.helpservice.module_chat.bean;

/**
 * A local document file: its name and path.
 */
public class DocumentFileBean {
    private String fileName;
    private String path;

    public DocumentFileBean(String fileName, String path) {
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
