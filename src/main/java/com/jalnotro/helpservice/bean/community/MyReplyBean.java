package com.jalnotro.helpservice.bean.community;

import java.util.List;

public class MyReplyBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
