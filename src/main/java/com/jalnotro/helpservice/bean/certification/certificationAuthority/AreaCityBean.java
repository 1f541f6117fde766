package com.jalnotro.helpservice.bean.certification.certificationAuthority;

import com.jalnotro.helpservice.bean.AreaChildrenBean;

/**
 * A city for the certification city picker, answered by /common/area/children: the same
 * area item (code, name, shortName) as AreaChildrenBean.
 */
public class AreaCityBean extends AreaChildrenBean {
}
