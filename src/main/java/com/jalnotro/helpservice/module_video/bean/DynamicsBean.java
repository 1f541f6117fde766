/*
 * Carries one uploaded video or image record: a renamed file name, its path, a navigation value
 * and an upload credential, all plain strings held without validation.
 */
package com.jalnotro.helpservice.module_video.bean;

public class DynamicsBean {
    //重命名后的文件名
    private String fileNameNew;
    //视频或图片路径
    private String path;
    //视频或图片导航
    private String navigation;
    //视频上传的凭证
    private String uploadToken;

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

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    /**
     * Returns the credential exactly as last set; it stays null until setUploadToken is called.
     */
    public String getUploadToken() {
        return uploadToken;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
