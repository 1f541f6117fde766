/*
 * Holds two result lists, one of author entries and one of novel entries, and neither is derived
 * from the other. Either list may be null or empty while the other has items, so each must be
 * checked on its own.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search results: matching authors and matching novels.
 */
public class NovelSearchListBean implements Serializable {
    /**
     * authorList has a getter but no setter, unlike list, so only a direct field write can fill
     * it; it is null until then.
     */
    private List<AuthorListBean> authorList;
    private List<ListBean> list;

    public List<AuthorListBean> getAuthorList() {
        return authorList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Author entry. authorSummary is read-only like authorList, while authorName and coverPath can
     * be changed through setters.
     */
    public static class AuthorListBean implements Serializable {
        private String authorName;
        private String authorSummary;
        private String coverPath;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getAuthorSummary() {
            return authorSummary;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }
    }

    /**
     * Novel entry. It has typeName but, unlike the column list entries, no summary or chapter
     * field.
     */
    public static class ListBean implements Serializable {
        private String novelId;
        private String novelName;
        private String authorName;
        private String novelPath;
        private String typeName;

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

        public String getNovelPath() {
            return novelPath;
        }

        public void setNovelPath(String novelPath) {
            this.novelPath = novelPath;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
