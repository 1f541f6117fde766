/*
 * Wraps one page of law firms as a list of rows, read-only and filled by reflection from the
 * "rows" key.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class LawFirmBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Each row is a read-only summary of one firm. Every field is text, tel and identAddress
     * included, and is null when its key is missing.
     */
    public static class RowsBean {
        private String lawfirmUserId;
        private String lawfirmName;
        private String director;
        private String tel;
        private String identAddress;
        private String headImg;

        public String getLawfirmUserId() {
            return lawfirmUserId;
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

        public String getIdentAddress() {
            return identAddress;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
