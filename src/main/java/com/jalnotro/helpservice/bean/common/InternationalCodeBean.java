package com.jalnotro.helpservice.bean.common;

import java.io.Serializable;

/**
 * A country dialling code with the country name and the index letter of its group.
 */
public class InternationalCodeBean implements Serializable {
    private String code;
    private String name;
    private String firstLetter;

    public InternationalCodeBean() {
    }

    public InternationalCodeBean(String code, String name, String firstLetter) {
        this.code = code;
        this.name = name;
        this.firstLetter = firstLetter;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
