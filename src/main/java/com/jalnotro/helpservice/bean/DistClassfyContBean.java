package com.jalnotro.helpservice.bean;

import java.util.List;

public class DistClassfyContBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
