/*
 * Holds one page of fans as a list of RowsBean plus an isShow string; each row describes one user
 * with relation, level, profile fields and distance, all kept as text.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class FansBean {
    private String isShow;
    private List<RowsBean> rows;

    public String getIsShow() {
        return isShow;
    }

    /**
     * Returns the stored list itself, so it is null when no rows were set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Only userRelation has a setter, so a row's relation can be updated in place while the other
     * fields stay as loaded.
     */
    public static class RowsBean {
        private String userRelation;
        private String userId;
        private String currActiveLevel;
        private String headImg;
        private String nickName;
        private String age;
        private String sign;
        private String sex;
        private String distance;

        public String getUserRelation() {
            return userRelation;
        }

        public void setUserRelation(String userRelation) {
            this.userRelation = userRelation;
        }

        public String getUserId() {
            return userId;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAge() {
            return age;
        }

        public String getSign() {
            return sign;
        }

        public String getSex() {
            return sex;
        }

        public String getDistance() {
            return distance;
        }
    }
}
