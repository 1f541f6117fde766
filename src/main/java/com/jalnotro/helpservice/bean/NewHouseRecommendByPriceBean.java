package com.jalnotro.helpservice.bean;

public class NewHouseRecommendByPriceBean {
    private String dataList;

    public String getDataList() {
        return dataList;
    }

    public static class DataListBean {
    }
}
