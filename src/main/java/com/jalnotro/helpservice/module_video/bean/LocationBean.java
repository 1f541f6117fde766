package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * A place shown in the location list: district and street.
 */
public class LocationBean implements Serializable {
    private String district;
    private String street;

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
