/*
 * Holds a page of listing rows, each exposing an id, image, titles, prices and labels through
 * getters only; nothing here assigns the fields, so they keep Java defaults unless set from
 * outside the class.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class SecondHousePage {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * This nested RowsBean is a separate type from the top-level
     * com.jalnotro.helpservice.bean.RowsBean despite sharing its simple name.
     */
    public static class RowsBean {
        private String houseId;
        private String mainImg;
        private String title;
        private String avgPrice;
        private String biaoti;
        /**
         * totalAmount is a double, unlike avgPrice which is text, so an unset value reads 0.0
         * rather than null.
         */
        private double totalAmount;
        private List<String> labelInfo;

        public String getHouseId() {
            return houseId;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getTitle() {
            return title;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public List<String> getLabelInfo() {
            return labelInfo;
        }
    }
}
