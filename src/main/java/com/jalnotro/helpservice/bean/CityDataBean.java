package com.jalnotro.helpservice.bean;

import java.util.List;

public class CityDataBean {
    private String typeId;
    private String name;
    private List<RowsBean> rows;

    public String getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
