/*
 * Holds one similar rental listing: title, project, area, region, room counts, rent, decoration,
 * orientation, labels and cover image. It only stores values; each getter returns its field and
 * each setter replaces it.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class LeaseHouseAlikeBean {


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
     * Numeric fields are primitives that default to 0 or 0.0, so a listing with no rent returns
     * 0.0 from getRent(), just like an explicit zero.
     */
    private double acreage;
    private String county;
    private String title;
    private int toilet_num;
    private String project_name;
    private double rent;
    private int bedroom_num;
    private String decora_state;
    /**
     * label_info may stay null; getLabel_info returns the stored list itself, so edits made
     * through it change this bean.
     */
    private List<String> label_info;
    private String img;
    /**
     * hall_num and orientation come after the documented fields and are handled the same way.
     */
    private int hall_num;
    private String orientation;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * houseId is a String, so ids compare as text, and "12" and "012" differ.
     */
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Underscored names such as toilet_num carry into the accessor names, which is what
     * reflection-based mapping pairs with; renaming one changes that pairing.
     */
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

    /**
     * rent is stored as given, with no unit or currency conversion.
     */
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

    public String getDecora_state() {
        return decora_state;
    }

    public void setDecora_state(String decora_state) {
        this.decora_state = decora_state;
    }

    public List<String> getLabel_info() {
        return label_info;
    }

    public void setLabel_info(List<String> label_info) {
        this.label_info = label_info;
    }

}
