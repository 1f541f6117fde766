package com.jalnotro.helpservice.db.bean;

import com.orm.SugarRecord;

/**
 * Sugar ORM record of a chat file this user has downloaded (looked up by user_Id and file_Id).
 */
public class FileDownloadBean extends SugarRecord {
    private String userId;
    private String fileId;

    public FileDownloadBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
