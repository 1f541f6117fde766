/*
 * Read-only detail of one rental, filled by reflection. It mixes underscored and camel-case field
 * names, each of which must match its JSON key exactly.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class RentingDetailsBean {
    /**
     * img is a list of images and is null when its key is absent.
     */
    private List<String> img;
    private String project_name;
    private String address;
    /**
     * rent is a primitive double, so a missing value reads as 0.0 rather than null.
     */
    private double rent;
    private String title;
    private String bedroom_num;
    private String hall_num;
    private String toilet_num;
    private String acreage;
    private String demand;
    private String lease_mode;
    private String total_floor;
    private String floor;
    private String decora_state;
    private String orientation;
    private String introduce;
    /**
     * publishDt is camel-case among underscored fields, so it reads the key publishDt; renaming it
     * to publish_dt would leave it null.
     */
    private String publishDt;
    /**
     * collocation is a list of name and url pairs here, not the single string that
     * IssueRentingHouseBean uses.
     */
    private List<CollocationBean> collocation;
    private String like;
    private List<String> label_info;

    public List<String> getImg() {
        return img;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getAddress() {
        return address;
    }

    public double getRent() {
        return rent;
    }

    public String getTitle() {
        return title;
    }

    public String getBedroom_num() {
        return bedroom_num;
    }

    public String getHall_num() {
        return hall_num;
    }

    public String getToilet_num() {
        return toilet_num;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getDemand() {
        return demand;
    }

    public String getLease_mode() {
        return lease_mode;
    }

    public String getTotal_floor() {
        return total_floor;
    }

    public String getFloor() {
        return floor;
    }

    public String getDecora_state() {
        return decora_state;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public List<CollocationBean> getCollocation() {
        return collocation;
    }

    public String getLike() {
        return like;
    }

    public List<String> getLabel_info() {
        return label_info;
    }

    /**
     * Each pair is read-only and is filled along with the list; either field may be null if its
     * key is missing.
     */
    public static class CollocationBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
