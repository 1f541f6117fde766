/*
 * Serializable container pairing a novel id with a list of directory entries whose element type T
 * the caller chooses. Both fields are null until set, so getDirectory can return null.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description :  our novel: chapter directory list
 */

public class ChapterDirectoryList<T> implements Serializable {


    private String novelId;
    private List<T> directory;


    public String getNovelId() {
        return novelId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public List<T> getDirectory() {
        return directory;
    }

    public void setDirectory(List<T> directory) {
        this.directory = directory;
    }
}
