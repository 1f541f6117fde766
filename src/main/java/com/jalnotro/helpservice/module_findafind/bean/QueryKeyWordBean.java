/*
 * Wraps a list of search-keyword rows; the list is null until assigned.
 */
package com.jalnotro.helpservice.module_findafind.bean;

import com.jalnotro.helpservice.db.bean.SearchListBean;

import java.util.List;

public class QueryKeyWordBean {

    public List<SearchListBean> searchList;
}
