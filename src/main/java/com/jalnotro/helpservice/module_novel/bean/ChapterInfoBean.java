/*
 * Holds one chapter's id, name and whole text as strings, each null until set. The full content is
 * kept in memory with the object, so large chapters make large beans.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;

/**
 * Text of one chapter, as the chapter content request returns it.
 */
public class ChapterInfoBean implements Serializable {
    private String chapterId;
    private String chapterName;
    private String content;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
