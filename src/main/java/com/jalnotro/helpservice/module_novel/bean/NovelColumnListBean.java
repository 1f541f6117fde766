/*
 * Holds a response that lists columns, each with a code, two paging totals and a list of novel
 * entries. The outer bean and both nested levels only store and return values, with no logic.
 * Reads go from getColumnList to each column's getList, then to the getters of each novel entry.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Columns of the novel home pages, each with one page of novels.
 */
public class NovelColumnListBean implements Serializable {
    /**
     * There is a getter but no setter, so code outside the class cannot assign this through a
     * method. Until the field is filled it stays null, as do all object fields of these beans.
     */
    private List<ColumnListBean> columnList;

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    /**
     * This class is static, nested and Serializable like its parent. Serializing the outer bean
     * also writes every list element, and it fails with NotSerializableException on any element
     * whose class does not implement Serializable.
     */
    public static class ColumnListBean implements Serializable {
        /**
         * Read-only like columnList: it has a getter but no setter.
         */
        private String columnCode;
        /**
         * totalPage and totalSize are ints, so an unset value reads as 0 rather than null. Nothing
         * ties either of them to the size of list.
         */
        private int totalPage;
        private int totalSize;
        private List<ListBean> list;

        public String getColumnCode() {
            return columnCode;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One novel entry. Every field is a String, novelId included, so ids must be compared with
         * equals and not with ==.
         */
        public static class ListBean implements Serializable {
            private String novelId;
            private String novelName;
            private String authorName;
            private String novelPath;
            private String novelSummary;
            private String typeName;
            private String chapterName;
            private String identCode;
            private String cst;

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

            public String getNovelSummary() {
                return novelSummary;
            }

            public void setNovelSummary(String novelSummary) {
                this.novelSummary = novelSummary;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public String getIdentCode() {
                return identCode;
            }

            public void setIdentCode(String identCode) {
                this.identCode = identCode;
            }

            public String getCst() {
                return cst;
            }

            public void setCst(String cst) {
                this.cst = cst;
            }
        }
    }
}
