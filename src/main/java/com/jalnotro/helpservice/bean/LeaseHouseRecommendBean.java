/*
 * Holds one recommended rental listing as private fields with getter and setter pairs that store
 * and return values as given, without validation. It carries the same room, rent and area fields
 * as LeaseHouseHotBean, plus address, county, project name, orientation and a label list. It
 * shares no type with that class, so the two are filled separately.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class LeaseHouseRecommendBean {

    private String img;
    private int hall_num;
    private int bedroom_num;
    private int toilet_num;
    private String address;
    private String lease_mode;
    private String title;
    /**
     * rent is a double while acreage below is text, and the int counts read 0 when never set.
     */
    private double rent;
    private String acreage;
    /**
     * The setter keeps the caller's list reference and the getter returns that same object, so
     * changes made through either are seen by both the bean and the caller. A null list stays
     * null.
     */
    private List<String> label_info;

    /**
     * county is declared below these accessors; a method can use a field declared later in its
     * class, so the order has no effect.
     */
    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    private String county;
    private String project_name;
    private String orientation;
    private String houseId;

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

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }

    public int getBedroom_num() {
        return bedroom_num;
    }

    public void setBedroom_num(int bedroom_num) {
        this.bedroom_num = bedroom_num;
    }

    public List<String> getLabel_info() {
        return label_info;
    }

    public void setLabel_info(List<String> label_info) {
        this.label_info = label_info;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
