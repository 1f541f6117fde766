/*
 * Wraps a list of rows that each carry only a title; getRows returns null when the list is unset.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class TopListDataBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
