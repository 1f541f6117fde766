/*
 * Holds one picture set: its id, title, comment and like counts, like and collection flags, and an
 * ordered list of picture entries, each an image with its caption. The fields are private and
 * reached only through plain getters and setters. Both classes are Serializable so the whole set
 * can be written as one object.
 */
package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A picture set (图说): its pictures, each with a caption, and its counts and states.
 */
public class InfoGraphBean implements Serializable {
    private String infoId;
    private String title;
    /**
     * discNum and likeNum are ints, so each reads 0 when unset.
     */
    private int discNum;
    private int likeNum;
    /**
     * isLike and isCollection are kept as text, not booleans; their values come from whatever
     * fills the bean.
     */
    private String isLike;
    private String isCollection;
    /**
     * This may be null when unset. The getter and setter pass the list reference itself, so
     * changes made through it alter this bean.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * This must be Serializable too, because the content list is serialized along with the outer
     * bean.
     */
    public static class ContentBean implements Serializable {
        private String img;
        private String text;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
