package com.jalnotro.helpservice.bean;

import java.util.List;

public class CommentListBean {
    private List<RowsBean> rows;
    private int totalCount;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RowsBean {
        private String evaluateId;
        private String houseType;
        private String houseId;
        private String title;
        private String content;
        private String city;
        private String commentTime;
        private String likesCount;
        private String hateCount;
        private String replayCount;
        private double colligateScore;
        private boolean select;

        public String getEvaluateId() {
            return evaluateId;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCity() {
            return city;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public String getHateCount() {
            return hateCount;
        }

        public String getReplayCount() {
            return replayCount;
        }

        public double getColligateScore() {
            return colligateScore;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
