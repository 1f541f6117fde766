/*
 * Wraps a list of keyword-to-category mapping rows, null until assigned.
 */
package com.jalnotro.helpservice.module_findafind.bean;

import com.jalnotro.helpservice.db.bean.MappingListBean;

import java.util.List;

public class MappingBean {

    public List<MappingListBean> mappingList;

}
