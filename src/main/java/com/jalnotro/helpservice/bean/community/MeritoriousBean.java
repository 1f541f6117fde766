/*
 * Holds a medal count as text and a list of rows, each with a name, icon and code.
 */
package com.jalnotro.helpservice.bean.community;

import java.util.List;

public class MeritoriousBean {
    private String medalCount;
    private List<RowsBean> rows;

    public String getMedalCount() {
        return medalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
        /**
         * code is declared after the icon getter but is an ordinary private field of RowsBean like
         * the others.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
