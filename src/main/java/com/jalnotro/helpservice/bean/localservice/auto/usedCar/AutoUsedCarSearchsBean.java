/*
 * Holds a list of used-car search results: the outer bean only wraps the list of rows, and each
 * nested row is a plain getter/setter holder for one car's price, distance, naming, id and logo
 * values. Every row value is a String, so prices and distances stay as text and need parsing
 * before any arithmetic or sorting. Nothing is validated or defaulted, so unset fields read as
 * null.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.util.List;

public class AutoUsedCarSearchsBean {
    /**
     * Null until setRows runs; the getter hands back the same list object, so edits through it
     * change this bean's rows.
     */
    private List<AutoUsedCarSearchBean> rows;

    public List<AutoUsedCarSearchBean> getRows() {
        return rows;
    }

    public void setRows(List<AutoUsedCarSearchBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be built without an outer instance; with no initializers every field
     * starts null.
     */
    public static class AutoUsedCarSearchBean {
        /**
         * Text, not a number: a value like a decimal price must be parsed before two rows can be
         * compared.
         */
        private String sellPrice;
        private String licensingFee;
        private String travelKilometer;
        private String seriesName;
        private String carInfoName;
        private String secondCarId;
        private String newCarTaxPrice;
        private String brandName;
        private String logoImg;
        public String getSellPrice() {
            return sellPrice;
        }
        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }
        public String getLicensingFee() {
            return licensingFee;
        }
        public void setLicensingFee(String licensingFee) {
            this.licensingFee = licensingFee;
        }
        public String getTravelKilometer() {
            return travelKilometer;
        }
        public void setTravelKilometer(String travelKilometer) {
            this.travelKilometer = travelKilometer;
        }
        public String getSeriesName() {
            return seriesName;
        }
        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }
        public String getCarInfoName() {
            return carInfoName;
        }
        public void setCarInfoName(String carInfoName) {
            this.carInfoName = carInfoName;
        }
        public String getSecondCarId() {
            return secondCarId;
        }
        public void setSecondCarId(String secondCarId) {
            this.secondCarId = secondCarId;
        }
        public String getNewCarTaxPrice() {
            return newCarTaxPrice;
        }
        public void setNewCarTaxPrice(String newCarTaxPrice) {
            this.newCarTaxPrice = newCarTaxPrice;
        }
        public String getBrandName() {
            return brandName;
        }
        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
        public String getLogoImg() {
            return logoImg;
        }
        public void setLogoImg(String logoImg) {
            this.logoImg = logoImg;
        }
    }
}
