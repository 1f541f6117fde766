package com.jalnotro.helpservice.bean;

public class AddressBean {
    private String name;
    private String id;
    private boolean select;
    private String shortName;
    private String parentId;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getShortName() {
        return shortName;
    }

    public String getParentId() {
        return parentId;
    }
}
