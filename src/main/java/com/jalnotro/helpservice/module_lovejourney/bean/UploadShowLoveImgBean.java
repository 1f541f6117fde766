/*
 * Holds three strings with plain getters and setters and no checks.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class UploadShowLoveImgBean {

    /**
     * The fields have no access modifier, so code in this package can read or write them without
     * the accessors.
     */
    String OriginalFilename;
    String fileNameNew;
    String path;

    public String getOriginalFilename() {
        return OriginalFilename;
    }

    public void setOriginalFilename(String originalFilename) {
        // Needs no this. qualifier because the parameter originalFilename and the field
        // OriginalFilename differ in case and are therefore distinct identifiers.
        OriginalFilename = originalFilename;
    }

    public String getFileNameNew() {
        return fileNameNew;
    }

    public void setFileNameNew(String fileNameNew) {
        this.fileNameNew = fileNameNew;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
