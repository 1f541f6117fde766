/*
 * Carries one picked file between screens; being Serializable lets it travel in an Intent extra or
 * a Bundle.
 */
package com.jalnotro.helpservice.module_chat.bean;

import java.io.Serializable;

/**
 * A file picked to be sent as a file message. pathType 0 is an uploaded file (mediaUrl),
 * 1 a local one (localPath); validTime is in seconds.
 */
public class SelectFileBean implements Serializable {
    private String fileId;
    private String name;
    private String fileSuffix;
    /**
     * Neither path is cleared when pathType changes, so readers must choose by pathType, not by
     * which field is non-null.
     */
    private String localPath;
    private String mediaUrl;
    /**
     * The unit is not stated; a long holds sizes beyond int range.
     */
    private long size;
    /**
     * Seconds, so multiply by 1000 before comparing with millisecond clocks such as
     * System.currentTimeMillis.
     */
    private long validTime;
    /**
     * Stays 0, the uploaded case, when never set.
     */
    private int pathType;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public int getPathType() {
        return pathType;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }
}
