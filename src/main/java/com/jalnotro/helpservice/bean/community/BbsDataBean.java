package com.jalnotro.helpservice.bean.community;

import java.util.List;

public class BbsDataBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
