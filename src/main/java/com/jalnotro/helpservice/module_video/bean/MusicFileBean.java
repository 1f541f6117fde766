package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * A music track that can be put under a video: a file on the device, or a recommended track
 * (then with its id and details, its path a download URL until it is downloaded).
 */
public class MusicFileBean implements Serializable {
    public String musicTitle;
    private String musicPath;
    private String author;
    private String coverPath;
    private String shelfDt;
    private String musicId;
    private String type;
    private String uid;
    private String isCollect;
    /** Length in milliseconds. */
    private int duration;

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    /** The number the server knows a recommended track by: its id (null for a device file). */
    public String getMusicNo() {
        return musicId;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setShelfDt(String shelfDt) {
        this.shelfDt = shelfDt;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
