/*
 * Holds one page of user search results as a list of RowsBean and a totalCount string; totalCount
 * is kept apart from rows, and nothing here ties it to the list's size.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class SearchByFriendsBean {
    private List<RowsBean> rows;
    private String totalCount;

    public List<RowsBean> getRows() {
        return rows;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public static class RowsBean {
        private String userId;
        private String headImg;
        private String nickName;
        private String distance;
        private String currActiveLevel;
        /**
         * fansCount and the other numeric values are strings, so callers parse them before sorting
         * or arithmetic.
         */
        private String fansCount;
        private String age;
        private String sex;

        public String getUserId() {
            return userId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDistance() {
            return distance;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }
    }
}
