/*
 * Holds a law firm's contact and profile data with getters only, so its fields can be filled only
 * by reflection, as a JSON mapper does, and are read afterwards. Any field stays null when its key
 * is absent.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

/**
 * 律所基本信息
 */
public class LawFirmBaseInfoBean {
    private String director;
    private String linkMobile;
    private String linkEmail;
    private String web;
    private String portraiture;
    private String address;
    private String entDes;
    /**
     * Both image fields are lists. An absent key leaves null, not an empty list, so loop over them
     * only after a null check.
     */
    private List<String> entHonorImagesList;
    private List<String> businessLicense;

    public String getDirector() {
        return director;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public String getWeb() {
        return web;
    }

    public String getPortraiture() {
        return portraiture;
    }

    public String getAddress() {
        return address;
    }

    public String getEntDes() {
        return entDes;
    }

    public List<String> getEntHonorImagesList() {
        return entHonorImagesList;
    }

    public List<String> getBusinessLicense() {
        return businessLicense;
    }
}
