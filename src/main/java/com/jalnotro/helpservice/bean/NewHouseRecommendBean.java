/*
 * Read-only record of one new-house project, set by reflection, whose getter names copy the
 * underscored field names.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

/**
 * A recommended new-house project on the house home (HouseHomeNewHouseAdapter). sell_status: 1
 * 待售, 2 在售, 3 售罄; sell_avg_price 0 means the price is not set yet.
 */
public class NewHouseRecommendBean {
    private String houseId;
    private String img;
    /**
     * The underscored names carry no SerializedName, so they must match the keys exactly; renaming
     * project_name to projectName would leave it null.
     */
    private String project_name;
    private String county;
    private String address;
    private String min_acreage;
    private String max_acreage;
    /**
     * A primitive double defaults to 0.0, so a missing price falls into the same 0 case as an
     * unset one.
     */
    private double sell_avg_price;
    private double discount;
    private String sell_status;
    private List<String> label_info;

    public String getHouseId() {
        return houseId;
    }

    public String getImg() {
        return img;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getMin_acreage() {
        return min_acreage;
    }

    public String getMax_acreage() {
        return max_acreage;
    }

    public double getSell_avg_price() {
        return sell_avg_price;
    }

    public double getDiscount() {
        return discount;
    }

    public String getSell_status() {
        return sell_status;
    }

    public List<String> getLabel_info() {
        return label_info;
    }
}
