/*
 * Holds one page of sub-account rows with its counters. totalPage is stored as given rather than
 * computed from totalCount and pageSize, so nothing here keeps those values in agreement.
 */
package com.jalnotro.helpservice.bean.business;

import java.io.Serializable;
import java.util.List;

public class SubAccount implements Serializable {
    private static final long serialVersionUID = 4587165913925179606L;
    public int page;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String authStatus;
        public String userName;
        public String status;
        public String accountId;
        public String nickName;
        public String name;
        public String headImgSrc;
    }
}
