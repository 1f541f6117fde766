/*
 * Holds one list of novel entries, each with id, name, author, summary and path strings, and both
 * levels only store and return values.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of novels of a category filter.
 */
public class NovelFilterBean implements Serializable {
    /**
     * This is null until set, so a caller that iterates getData must check for null first. getData
     * returns the stored list itself, not a copy, so changes made to it show in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String novelId;
        private String novelName;
        private String authorName;
        private String novelSummary;
        private String novelPath;

        public String getNovelId() {
            return novelId;
        }

        public void setNovelId(String novelId) {
            this.novelId = novelId;
        }

        public String getNovelName() {
            return novelName;
        }

        public void setNovelName(String novelName) {
            this.novelName = novelName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getNovelSummary() {
            return novelSummary;
        }

        public void setNovelSummary(String novelSummary) {
            this.novelSummary = novelSummary;
        }

        public String getNovelPath() {
            return novelPath;
        }

        public void setNovelPath(String novelPath) {
            this.novelPath = novelPath;
        }
    }
}
