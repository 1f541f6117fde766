/*
 * Holds one video news item as plain fields with getters and setters: the playable path and cover,
 * the counts and the like and collection flags, plus a nested type for each related video. Both
 * classes implement Serializable, which Java serialization needs for every object reachable from
 * the bean, including each element of videoList. No serialVersionUID is declared, so the default
 * one follows the class shape. Adding or removing a field therefore makes copies serialized
 * earlier fail to read back.
 */
package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A news video with its related videos.
 */
public class InfoVideoBean implements Serializable {
    private String infoId;
    private String title;
    private String mediaName;
    private String publishDt;
    private String videoPath;
    private String coverPath;
    /**
     * discNum and likeNum read 0 when never set, while isLike and isCollection are Strings and
     * read null.
     */
    private int discNum;
    private int likeNum;
    private String isLike;
    private String isCollection;
    private List<VideoListBean> videoList;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public void setPublishDt(String publishDt) {
        this.publishDt = publishDt;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getDiscNum() {
        return discNum;
    }

    public void setDiscNum(int discNum) {
        this.discNum = discNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * No setter. The getter hands back the stored list itself, not a copy, so edits through it
     * change this bean, and it stays null until the field is assigned.
     */
    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * A related video. It carries coverPath and videoSize but no videoPath, so this list gives no
     * playable path, and only infoId identifies each video.
     */
    public static class VideoListBean implements Serializable {
        private String infoId;
        private String title;
        private String mediaName;
        private String publishDt;
        private String videoSize;
        private String coverPath;

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMediaName() {
            return mediaName;
        }

        public void setMediaName(String mediaName) {
            this.mediaName = mediaName;
        }

        public String getPublishDt() {
            return publishDt;
        }

        public void setPublishDt(String publishDt) {
            this.publishDt = publishDt;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }
    }
}
