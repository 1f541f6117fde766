/*
 * Holds two int counts behind plain getters and setters and is Serializable. Both counts start at
 * 0.
 */
package com.jalnotro.helpservice.module_caricature.bean;

import java.io.Serializable;

public class ComicDiscCountBean implements Serializable {


    private int ComicDiscLikeCount;
    private int ComicDiscCount;

    public int getComicDiscLikeCount() {
        return ComicDiscLikeCount;
    }

    /**
     * The parameter differs from the upper-case field only in case, so the unqualified assignment
     * still writes the field.
     */
    public void setComicDiscLikeCount(int comicDiscLikeCount) {
        ComicDiscLikeCount = comicDiscLikeCount;
    }

    public int getComicDiscCount() {
        return ComicDiscCount;
    }

    public void setComicDiscCount(int comicDiscCount) {
        ComicDiscCount = comicDiscCount;
    }
}
