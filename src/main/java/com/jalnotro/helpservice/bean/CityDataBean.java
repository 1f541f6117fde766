package com.jalnotro.helpservice.bean;

import java.util.List;

public class CityDataBean {
    private int typeId;
    private String name;
    private List<RowsBean> rows;

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends com.jalnotro.helpservice.bean.RowsBean {
    }
}
