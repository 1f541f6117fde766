package com.jalnotro.helpservice.bean;

/**
 * An area as /common/area/provinces answers it: the same code, name and shortName as
 * AreaChildrenBean, which the same endpoint also fills.
 */
public class AreaProvincesBean extends AreaChildrenBean {
}
