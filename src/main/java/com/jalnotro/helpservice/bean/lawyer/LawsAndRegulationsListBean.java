package com.jalnotro.helpservice.bean.lawyer;

public class LawsAndRegulationsListBean {
    private String totalCount;
    private String rows;

    public String getTotalCount() {
        return totalCount;
    }

    public String getRows() {
        return rows;
    }

    public static class RowsBean {
        private String levelId;
        private String statuteId;
        private String title;
        private String date;
        private String status;

        public String getLevelId() {
            return levelId;
        }

        public String getStatuteId() {
            return statuteId;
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
