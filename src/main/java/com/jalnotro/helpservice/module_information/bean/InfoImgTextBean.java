/*
 * Holds one text-and-image news item as plain fields with getters and setters, plus a nested type
 * for each related item shown with it. Both the bean and its nested type implement Serializable,
 * and Java serialization needs every object reachable from the bean to do so, including each
 * element of imgTextList. No serialVersionUID is declared, so the default one is computed from the
 * class shape. Adding or removing a field therefore makes copies serialized earlier fail to read
 * back.
 */
package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A news article (图文) with its html content and related articles.
 */
public class InfoImgTextBean implements Serializable {
    private String infoId;
    private String title;
    private String mediaName;
    private String publishDt;
    private String content;
    private String attach;
    /**
     * discNum and likeNum are ints, so they read 0 when never set, while the String flags below
     * read null.
     */
    private int discNum;
    private int likeNum;
    private String isLike;
    private String isCollection;
    private List<ImgTextListBean> imgTextList;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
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
     * Has no setter. The getter returns the stored list itself, not a copy, so changes made
     * through it show in this bean, and it stays null until the field is assigned.
     */
    public List<ImgTextListBean> getImgTextList() {
        return imgTextList;
    }

    /**
     * A related item: unlike the outer attach, which is a single String, attach here is a list of
     * Strings.
     */
    public static class ImgTextListBean implements Serializable {
        private String infoId;
        private String title;
        private String mediaName;
        private String publishDt;
        private List<String> attach;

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

        public List<String> getAttach() {
            return attach;
        }

        public void setAttach(List<String> attach) {
            this.attach = attach;
        }
    }
}
