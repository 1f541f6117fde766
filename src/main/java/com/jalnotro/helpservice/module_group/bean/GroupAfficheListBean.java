/*
 * Holds one page of notice rows for a list screen, and each row carries the summary fields of a
 * notice plus its afficheId.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

/**
 * A page of group notices. images is one picture URL (empty when the notice has none).
 */
public class GroupAfficheListBean {

    public List<DataListBean> dataList;

    public static class DataListBean {
        /**
         * Identifies the notice, while the detail bean carries groupId and groupRole instead,
         * neither of which is present here.
         */
        public String afficheId;
        public String title;
        public String content;
        public String images;
        public String publishUser;
        public String publishDt;
        /**
         * The view count is kept as a String.
         */
        public String viewNum;

        public String getAfficheId() {
            return afficheId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getPublishUser() {
            return publishUser;
        }

        public String getPublishDt() {
            return publishDt;
        }

        public String getViewNum() {
            return viewNum;
        }
    }
}
