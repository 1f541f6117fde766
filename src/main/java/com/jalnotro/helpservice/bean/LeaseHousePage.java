package com.jalnotro.helpservice.bean;

import java.util.List;

public class LeaseHousePage {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String houseId;
        private String img;
        private String title;
        private List<String> label_info;
        private String acreage;
        private String orientation;
        private double rent;

        public String getHouseId() {
            return houseId;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getLabel_info() {
            return label_info;
        }

        public String getAcreage() {
            return acreage;
        }

        public String getOrientation() {
            return orientation;
        }

        public double getRent() {
            return rent;
        }
    }
}
