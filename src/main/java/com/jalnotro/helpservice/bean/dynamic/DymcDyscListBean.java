/*
 * Wraps one list of DiscListBean items under dataList, storing and returning that list as given,
 * and null before the setter runs.
 */
package com.jalnotro.helpservice.bean.dynamic;

import com.jalnotro.helpservice.bean.DiscListBean;

import java.util.List;

/**
 * 动态详情
 */
public class DymcDyscListBean {

    private List<DiscListBean> dataList;

    public List<DiscListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DiscListBean> dataList) {
        this.dataList = dataList;
    }
}
