/*
 * Describes one sell-price band as a name with low and height bounds, all Strings stored and
 * returned unchanged. Unlike the mileage band, this class does not implement Serializable.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

public class AutoUsedCarPriceBean {

    private String sellPriceName;


    public String getLowSellPrice() {
        return lowSellPrice;
    }

    public void setLowSellPrice(String lowSellPrice) {
        this.lowSellPrice = lowSellPrice;
    }

    public String getHeightSellPrice() {
        return heightSellPrice;
    }

    public void setHeightSellPrice(String heightSellPrice) {
        this.heightSellPrice = heightSellPrice;
    }

    public String getSellPriceName() {
        return sellPriceName;
    }

    public void setSellPriceName(String sellPriceName) {
        this.sellPriceName = sellPriceName;
    }

    /**
     * No check keeps lowSellPrice at or below heightSellPrice.
     */
    private String lowSellPrice;

    private String heightSellPrice;
}
