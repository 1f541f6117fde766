/*
 * Wraps a list of group rows; each has a group name, an introduction, a user count as text and a
 * list of head images.
 */
package com.jalnotro.helpservice.bean.community;

import java.util.List;

public class MyGroupBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * headImg is a list of image references rather than a single one, so a group row may carry
         * several or none.
         */
        private List<String> headImg;
        private String groupName;
        private String introduction;
        private String userCount;

        public List<String> getHeadImg() {
            return headImg;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getUserCount() {
            return userCount;
        }
    }
}
