/*
 * A parent profession group with its child professions and a selection flag; the child list is
 * null until assigned.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

/**
 * 职业bean
 */
public class ProfessionBean {

    public boolean isSelect;
    public String parentId;
    public String parentName;
    public List<ChildJopBean> childJop;

    public static class ChildJopBean {

        public String name;
        public String professionId;
    }
}
