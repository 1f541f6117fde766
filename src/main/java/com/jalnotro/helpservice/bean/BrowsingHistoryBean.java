package com.jalnotro.helpservice.bean;

import java.util.List;

public class BrowsingHistoryBean {
    private List<RowsBean> rows;
    private int totalCount;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RowsBean {
        private String type;
        private String houseId;
        private String title;
        private String price;
        private String priceUnit;
        private String viewTime;
        private String mainImg;
        private String address;
        private boolean select;
        private String viewRecordId;

        public String getType() {
            return type;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getViewTime() {
            return viewTime;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getAddress() {
            return address;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getViewRecordId() {
            return viewRecordId;
        }
    }
}
