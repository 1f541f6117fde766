/*
 * Paged reading history as returned by the server and mapped by Gson: page counters plus two lists
 * of history entries, beforeList and list. Both entry classes have identical fields: a novel's
 * identity, display text, shelf status and two chapter indexes. Code for one can be copied for the
 * other, but the two types are not interchangeable. Nothing is initialized, so lists are null and
 * counters 0 when the JSON leaves them out. The sample's empty beforeList array becomes an empty
 * list, not null.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

public class NovelReadHistoryBean implements Serializable {
    /**
     * page : 1
     * pagesize : 10
     * totalPage : 1
     * totalSize : 2
     * beforeList : []
     * list : [{"indexId":200,"identCode":"1000","chapterName":"自动闭克，供克型控，撕的撕型","haveSeeIndexId":93,"statusShelve":"1","novelName":"重生之bbbhb不思议","cst":"2019-02-25 17:07:12","chapterUpdateDt":"2019-03-04 11:46:24","authorName":"2222","novelId":"xp20180720000004973","novelSummary":"v个v个w"}]
     */

    private int page;
    /**
     * With the sample's page 1, pagesize 10, totalPage 1 and totalSize 2, page equals totalPage,
     * so there is no further page. These values come straight from the response and are not
     * recomputed from the list sizes.
     */
    private int pagesize;
    private int totalPage;
    private int totalSize;
    /**
     * beforeList and list are separate collections from the same response; nothing here merges
     * them or removes duplicates.
     */
    private List<BeforeListBean> beforeList;
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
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

    public List<BeforeListBean> getBeforeList() {
        return beforeList;
    }

    public void setBeforeList(List<BeforeListBean> beforeList) {
        this.beforeList = beforeList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same fields as ListBean but is a distinct type, so a list of one cannot be assigned
     * to a list of the other.
     */
    public static class BeforeListBean {
        /**
         * A string code; the sample holds 1000 as text, so compare it as text.
         */
        private String identCode;
        private String authorName;
        private String chapterName;
        /**
         * chapterUpdateDt and cst are date-time strings in year-month-day hour:minute:second form;
         * nothing here parses them.
         */
        private String chapterUpdateDt;
        private String cst;
        /**
         * Both indexes are ints read straight from JSON and are 0 when missing. In the sample,
         * haveSeeIndexId is 93 and indexId is 200, a gap of 107.
         */
        private int haveSeeIndexId;
        private int indexId;
        private String novelId;
        private String novelName;
        /**
         * novelPath is absent from the sample entry, so expect null there and handle it before
         * loading an image.
         */
        private String novelPath;
        private String novelSummary;
        /**
         * Status code kept as text; the sample shows "1".
         */
        private String statusShelve;

        public String getIdentCode() {
            return identCode;
        }

        public void setIdentCode(String identCode) {
            this.identCode = identCode;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getChapterUpdateDt() {
            return chapterUpdateDt;
        }

        public void setChapterUpdateDt(String chapterUpdateDt) {
            this.chapterUpdateDt = chapterUpdateDt;
        }

        public String getCst() {
            return cst;
        }

        public void setCst(String cst) {
            this.cst = cst;
        }

        public int getHaveSeeIndexId() {
            return haveSeeIndexId;
        }

        public void setHaveSeeIndexId(int haveSeeIndexId) {
            this.haveSeeIndexId = haveSeeIndexId;
        }

        public int getIndexId() {
            return indexId;
        }

        public void setIndexId(int indexId) {
            this.indexId = indexId;
        }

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

        public String getStatusShelve() {
            return statusShelve;
        }

        public void setStatusShelve(String statusShelve) {
            this.statusShelve = statusShelve;
        }
    }

    /**
     * Entry type for the main list; its field names and types match BeforeListBean one for one.
     */
    public static class ListBean {
        private String identCode;
        private String authorName;
        private String chapterName;
        private String chapterUpdateDt;
        private String cst;
        /**
         * Same int indexes as in BeforeListBean; the sample's 93 and 200 belong to an entry of
         * this list.
         */
        private int haveSeeIndexId;
        private int indexId;
        private String novelId;
        private String novelName;
        /**
         * Cover path string, absent in the sample and so null for that entry.
         */
        private String novelPath;
        private String novelSummary;
        /**
         * Shelve status as text, "1" in the sample. The bookshelf adapter treats "0" on its own
         * bean as off the shelf, but this class applies no such rule.
         */
        private String statusShelve;

        public String getIdentCode() {
            return identCode;
        }

        public void setIdentCode(String identCode) {
            this.identCode = identCode;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getChapterUpdateDt() {
            return chapterUpdateDt;
        }

        public void setChapterUpdateDt(String chapterUpdateDt) {
            this.chapterUpdateDt = chapterUpdateDt;
        }

        public String getCst() {
            return cst;
        }

        public void setCst(String cst) {
            this.cst = cst;
        }

        public int getHaveSeeIndexId() {
            return haveSeeIndexId;
        }

        public void setHaveSeeIndexId(int haveSeeIndexId) {
            this.haveSeeIndexId = haveSeeIndexId;
        }

        public int getIndexId() {
            return indexId;
        }

        public void setIndexId(int indexId) {
            this.indexId = indexId;
        }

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

        public String getStatusShelve() {
            return statusShelve;
        }

        public void setStatusShelve(String statusShelve) {
            this.statusShelve = statusShelve;
        }
    }
}
