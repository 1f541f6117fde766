/*
 * Holds one recommended house listing, with fields for both renting and selling such as rent,
 * total_amount, avg_price and sell_avg_price. Each getter and setter only reads or writes its
 * field. Nothing is derived: prices, areas and counts are stored exactly as set.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class GuessYouLike {

    /**
     * img (string, optional): 户型封面 ,
     * houseId (integer, optional): 新房id ,
     * acreage (number, optional): 面积 ,
     * county (string, optional): 区域 ,
     * title (string, optional): 房源标题 ,
     * toilet_num (integer, optional): 厕所 ,
     * project_name (string, optional): 楼盘名称 ,
     * rent (number, optional): 月租金 ,
     * bedroom_num (integer, optional): 卧室 ,
     * decora_state (string, optional): 装修 ,
     * label_info (Array[string], optional): 标签信息
     */

    private String houseId;
    /**
     * Primitive numbers default to 0 or 0.0, so a listing with no rent returns 0.0 from getRent(),
     * the same as an explicit zero; callers cannot tell an absent value from zero.
     */
    private double acreage;
    private String county;
    private String title;
    /**
     * Field names keep underscores, as in toilet_num and project_name, and the accessors copy them
     * (getToilet_num); reflection-based mapping sees these exact names, so renaming one changes
     * the property it binds.
     */
    private int toilet_num;
    private String project_name;
    private double rent;
    private int bedroom_num;
    private String decora_state;
    /**
     * label_info may be null until set; getLabel_info returns the stored list itself, so changes
     * made through it alter this bean.
     */
    private List<String> label_info;
    private String img;
    private String sell_status;
    private String address;
    private int hall_num;
    private String orientation;
    /**
     * total_amount, avg_price and sell_avg_price have no rule linking them; for example, a total
     * of 100 over an acreage of 50 is not turned into an average here.
     */
    private double total_amount;
    private double avg_price;
    /**
     * minAcreage and maxAcreage are text while acreage is a double, so a range must be parsed
     * before any numeric comparison.
     */
    private String minAcreage;
    private String maxAcreage;
    private double sell_avg_price;


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * houseId is held as a String, so ids compare as text, and "7" and "07" are different values.
     */
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getSell_avg_price() {
        return sell_avg_price;
    }

    public void setSell_avg_price(double sell_avg_price) {
        this.sell_avg_price = sell_avg_price;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getMinAcreage() {
        return minAcreage;
    }

    public void setMinAcreage(String minAcreage) {
        this.minAcreage = minAcreage;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getMaxAcreage() {
        return maxAcreage;
    }

    public void setMaxAcreage(String maxAcreage) {
        this.maxAcreage = maxAcreage;
    }

    public String getSell_status() {
        return sell_status;
    }

    public void setSell_status(String sell_status) {
        this.sell_status = sell_status;
    }

    public List<String> getLabel_info() {
        return label_info;
    }

    public void setLabel_info(List<String> label_info) {
        this.label_info = label_info;
    }

    public int getHall_num() {
        return hall_num;
    }

    public void setHall_num(int hall_num) {
        this.hall_num = hall_num;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    public double getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(double avg_price) {
        this.avg_price = avg_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBedroom_num() {
        return bedroom_num;
    }

    public void setBedroom_num(int bedroom_num) {
        this.bedroom_num = bedroom_num;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getDecora_state() {
        return decora_state;
    }

    public void setDecora_state(String decora_state) {
        this.decora_state = decora_state;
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
