/*
 * Holds one home summary as seven private fields with getter and setter pairs that store and
 * return values unchanged. Compared with LeaseHouseHotBean, it keeps total_amount in place of rent
 * and has no toilet count or lease mode.
 */
package com.jalnotro.helpservice.bean;

public class SecondHouseHotBean {


    private int hall_num;
    private String img;
    private int bedroom_num;
    private String title;
    /**
     * total_amount is a double that reads 0.0 until set, while acreage stays text, so only the
     * amount can be used in arithmetic directly.
     */
    private double total_amount;

    private String houseId;
    private String acreage;

    public int getHall_num() {
        return hall_num;
    }

    public void setHall_num(int hall_num) {
        this.hall_num = hall_num;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public int getBedroom_num() {
        return bedroom_num;
    }

    public void setBedroom_num(int bedroom_num) {
        this.bedroom_num = bedroom_num;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
