/*
 * Carries one music-list row in either of two shapes, told apart by local; only the title, author,
 * path, local flag and videoMusic can be set, which is all a device track gets.
 */
package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * One row of the music lists: a recommended track from the server, or a track found on the device
 * (local); videoMusic is the track as it is played and used.
 */
public class MusicRecommendBean implements Serializable {
    /**
     * musicId, coverPath, shelfDt, type, uid and isCollect have getters only, so on a row built
     * through the setters they stay null.
     */
    private String musicId;
    private String musicTitle;
    private String author;
    private String coverPath;
    private String musicPath;
    private String shelfDt;
    private String type;
    private String uid;
    private String isCollect;
    /**
     * Defaults to false, so a row counts as a server track unless setLocal(true) is called.
     */
    private boolean local;
    /**
     * For a device row this MusicFileBean also holds the duration, which this class has no field
     * for.
     */
    private MusicFileBean videoMusic;

    public String getMusicId() {
        return musicId;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getShelfDt() {
        return shelfDt;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public MusicFileBean getVideoMusic() {
        return videoMusic;
    }

    public void setVideoMusic(MusicFileBean videoMusic) {
        this.videoMusic = videoMusic;
    }
}
