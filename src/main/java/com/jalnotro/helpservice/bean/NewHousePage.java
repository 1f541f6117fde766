/*
 * A page of new-house rows plus one imgIp value that belongs to the page as a whole rather than to
 * any row.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class NewHousePage {
    private List<RowsBean> rows;
    private String imgIp;

    public List<RowsBean> getRows() {
        return rows;
    }

    public String getImgIp() {
        return imgIp;
    }

    public static class RowsBean {
        private String houseId;
        private String mainImg;
        private String projectName;
        private String address;
        /**
         * The acreage bounds are text, so comparing them needs parsing; as strings, "90" sorts
         * after "120".
         */
        private String minAcreage;
        private String maxAcreage;
        /**
         * Price and discount are primitive doubles, so a missing or null value reads as 0.0 and
         * cannot be told apart from a real zero.
         */
        private double sellAvgPrice;
        private double discount;
        private String sellStatus;
        /**
         * labelInfo is null, not empty, when its key is absent.
         */
        private List<String> labelInfo;

        public String getHouseId() {
            return houseId;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getAddress() {
            return address;
        }

        public String getMinAcreage() {
            return minAcreage;
        }

        public String getMaxAcreage() {
            return maxAcreage;
        }

        public double getSellAvgPrice() {
            return sellAvgPrice;
        }

        public double getDiscount() {
            return discount;
        }

        public String getSellStatus() {
            return sellStatus;
        }

        public List<String> getLabelInfo() {
            return labelInfo;
        }
    }
}
