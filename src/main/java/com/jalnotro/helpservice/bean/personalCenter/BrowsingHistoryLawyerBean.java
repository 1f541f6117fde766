/*
 * Browsing history grouped by date. Each RowsBean holds a date and its DataBean entries, and each
 * entry has a law type, title, uid and a select flag. The outer class has no fields of its own.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

public class BrowsingHistoryLawyerBean {
    public static class RowsBean {
        private String date;
        private List<RowsBean.DataBean> data;

        public String getDate() {
            return date;
        }

        public List<RowsBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String lawType;
            private String title;
            /**
             * The only mutable field. It starts false, so every entry is unselected until
             * setSelect is called.
             */
            private boolean select;
            private String uid;

            public String getLawType() {
                return lawType;
            }

            public String getTitle() {
                return title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
