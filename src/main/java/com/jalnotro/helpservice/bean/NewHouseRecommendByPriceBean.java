package com.jalnotro.helpservice.bean;

import java.util.List;

public class NewHouseRecommendByPriceBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
    }
}
