package com.jalnotro.helpservice.bean;

public class AreaChildrenBean {
    public String shortName;
    private String name;
    public String code;

    public String getShortName() {
        return shortName;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
