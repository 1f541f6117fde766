/*
 * Groups dialling-code items under one index letter; each item has a name and code, both text, and
 * the group's items list reads null when unset.
 */
package com.jalnotro.helpservice.bean.common;

import java.util.List;

public class InternationalCodeDataBean {
    private List<ItemsBean> items;
    private String firstLetter;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public static class ItemsBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
