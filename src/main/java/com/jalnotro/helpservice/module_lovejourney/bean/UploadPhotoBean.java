/*
 * Holds four strings, origFileName, origPath, status and thumbPath, each stored and returned
 * unchanged by its accessor and null until set. status is text, so any check on it is a string
 * comparison. Nothing here ties the original and thumbnail paths together.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class UploadPhotoBean {

    private String origFileName;
    private String origPath;
    private String status;
    private String thumbPath;

    public String getOrigFileName() {
        return origFileName;
    }

    public void setOrigFileName(String origFileName) {
        this.origFileName = origFileName;
    }

    public String getOrigPath() {
        return origPath;
    }

    public void setOrigPath(String origPath) {
        this.origPath = origPath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
