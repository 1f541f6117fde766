/*
 * Describes one published app version: number, name, platform, description, download path,
 * forced-update marker and publish date, all kept as strings.
 */
package com.jalnotro.helpservice.bean.setting;

public class VersionBean {

    /**
     * Every field starts as an empty string, so getters return "" rather than null until set,
     * unless a setter is given null.
     */
    public String versionNo = "";
    public String versionName = "";
    public String platformType = "";
    public String discription = "";
    public String downloadPath = "";
    /**
     * isForceUpdate is text, not a boolean; callers compare its string value and get "" when it
     * was never set.
     */
    public String isForceUpdate = "";
    public String publishDt = "";

    /**
     * Fields are public and also have plain accessors; both paths reach the same storage with no
     * conversion.
     */
    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public void setPublishDt(String publishDt) {
        this.publishDt = publishDt;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
