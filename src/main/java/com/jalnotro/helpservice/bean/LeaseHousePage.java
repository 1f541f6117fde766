/*
 * A page of rent listings whose rows add nothing to LeaseHouseRecommendBean.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class LeaseHousePage {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean extends LeaseHouseRecommendBean {
    }
}
