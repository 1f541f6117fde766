package com.jalnotro.helpservice.bean.certification.certificationAuthority;

import com.jalnotro.helpservice.bean.AreaChildrenBean;

/**
 * A province for the certification city picker: the same area item (code, name,
 * shortName) as AreaChildrenBean.
 */
public class AreaProvincesBean extends AreaChildrenBean {
}
