/*
 * Serializable wrapper carrying one chapter value of any type T through a plain getter and setter.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;

public class ChapterData<T> implements Serializable {
    private T chapter;

    public T getChapter() {
        return chapter;
    }

    public void setChapter(T chapter) {
        this.chapter = chapter;
    }
}
