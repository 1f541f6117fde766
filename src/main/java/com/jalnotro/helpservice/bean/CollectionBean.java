package com.jalnotro.helpservice.bean;

import java.util.List;

public class CollectionBean {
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
        private String mainImg;
        private String title;
        private String typeName;
        private String price;
        private String priceUnit;
        private String collectTime;
        private String address;
        private boolean select;
        private String collectId;

        public String getType() {
            return type;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getCollectTime() {
            return collectTime;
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

        public String getCollectId() {
            return collectId;
        }
    }
}
