/*
 * Wraps a list of recommendation rows, each holding a series id, name, logo path, a guide price
 * and a record id, all as strings. The beans only store and return values. Nothing looks up the
 * series or formats the price.
 */
package com.jalnotro.helpservice.bean.localservice.auto.newCar;

import java.util.List;

/**
 * 类功能描述:新车推荐
 */
public class AutoNewCarRecommdsBean {
    /**
     * Null until setRows; the list is kept as passed, not copied.
     */
    private List<AutoNewCarRecommdBean> rows;

    public List<AutoNewCarRecommdBean> getRows() {
        return rows;
    }

    public void setRows(List<AutoNewCarRecommdBean> rows) {
        this.rows = rows;
    }

    public static class AutoNewCarRecommdBean {
        private String carRecommdId;
        private String seriesId;
        private String seriesLogoPath;
        private String seriesName;
        /**
         * Held as text, so it is never parsed or range-checked, and comparing or sorting prices
         * needs a conversion first.
         */
        private String supplieGuidePrice;

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getSupplieGuidePrice() {
            return supplieGuidePrice;
        }

        public void setSupplieGuidePrice(String supplieGuidePrice) {
            this.supplieGuidePrice = supplieGuidePrice;
        }

        public String getCarRecommdId() {
            return carRecommdId;
        }

        public void setCarRecommdId(String carRecommdId) {
            this.carRecommdId = carRecommdId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesLogoPath() {
            return seriesLogoPath;
        }

        public void setSeriesLogoPath(String seriesLogoPath) {
            this.seriesLogoPath = seriesLogoPath;
        }
    }
}
