/*
 * Holds one rental listing summary as nine private fields. Each field is reached only through a
 * matching getter and setter, with no checks or conversion, so whatever a caller sets is returned
 * unchanged.
 */
package com.jalnotro.helpservice.bean;

public class LeaseHouseHotBean {

    /**
     * The int and double fields start at 0 and the String fields start at null, so a room count or
     * rent that was never set reads back as 0, not as missing.
     */
    private int hall_num;
    private String img;
    private int bedroom_num;
    private int toilet_num;
    private String lease_mode;
    private String title;
    private double rent;
    private String houseId;
    /**
     * Area is kept as text while rent is a double, so no unit or number format is enforced on the
     * area.
     */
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

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getLease_mode() {
        return lease_mode;
    }

    public void setLease_mode(String lease_mode) {
        this.lease_mode = lease_mode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getToilet_num() {
        return toilet_num;
    }

    public void setToilet_num(int toilet_num) {
        this.toilet_num = toilet_num;
    }


    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }
}
