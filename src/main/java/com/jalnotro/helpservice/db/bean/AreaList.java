/*
 * Wraps a public list of AreaBean entries, with no behaviour of its own.
 */
package com.jalnotro.helpservice.db.bean;

import java.util.List;

public class AreaList {
    public List<AreaBean> areaList;
}
