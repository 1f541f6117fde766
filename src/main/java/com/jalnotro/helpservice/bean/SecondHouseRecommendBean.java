/*
 * Describes one recommended listing through read-only getters; nothing in the class assigns its
 * fields.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class SecondHouseRecommendBean {
    private String houseId;
    private String img;
    private String title;
    private String acreage;
    /**
     * bedroom_num is an int that reads 0 when unset, while hall_num is text that reads null, so
     * code treating both as counts must handle two different empty values.
     */
    private int bedroom_num;
    private String hall_num;
    private String county;
    private String address;
    /**
     * total_amount is a double and reads 0.0 when absent, unlike the text fields above.
     */
    private double total_amount;
    private List<String> label_info;

    public String getHouseId() {
        return houseId;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getAcreage() {
        return acreage;
    }

    public int getBedroom_num() {
        return bedroom_num;
    }

    public String getHall_num() {
        return hall_num;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public List<String> getLabel_info() {
        return label_info;
    }
}
