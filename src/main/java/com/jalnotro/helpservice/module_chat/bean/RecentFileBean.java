package com.jalnotro.helpservice.module_chat.bean;

/**
 * A file recently sent or received in the user's chats (or, with fileLocalPath set, a local
 * picture offered in the same lists). pushDt is yyyyMMdd...; fromType 1 self, 2 group chat,
 * 3 private chat.
 */
public class RecentFileBean {
    private String uid;
    private String fileName;
    private String filePath;
    private String fileLocalPath;
    private long fileSize;
    private String fileSuffix;
    private String fromName;
    private String fromType;
    private String pushDt;

    public String getUid() {
        return uid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromType() {
        return fromType;
    }

    public String getPushDt() {
        return pushDt;
    }
}
