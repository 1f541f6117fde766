/*
 * Holds a list of rows, each a read-only record of one lawyer entry with thirteen String or list
 * fields. Nothing in either class assigns a field, so each getter returns null until the object is
 * filled from outside.
 */
package com.jalnotro.helpservice.bean.lawyer;

import java.util.List;

public class LawyerListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String lawyerUserId;
        private String headImg;
        private String realName;
        /**
         * firmName and lawfirmName are separate fields, each filled and read on its own, so a row
         * may carry one without the other.
         */
        private String firmName;
        /**
         * practiceYear is a String, so any arithmetic on it needs parsing first.
         */
        private String practiceYear;
        /**
         * The only list field in a row, and it may be null as well as empty.
         */
        private List<String> specialScope;
        private String identAddress;
        private String lawfirmName;
        private String director;
        private String tel;
        private String title;
        private String date;
        private String status;

        public String getLawyerUserId() {
            return lawyerUserId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getFirmName() {
            return firmName;
        }

        public String getPracticeYear() {
            return practiceYear;
        }

        public List<String> getSpecialScope() {
            return specialScope;
        }

        public String getIdentAddress() {
            return identAddress;
        }

        public String getLawfirmName() {
            return lawfirmName;
        }

        public String getDirector() {
            return director;
        }

        public String getTel() {
            return tel;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
