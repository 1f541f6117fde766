package com.jalnotro.helpservice.bean.common;

import java.io.Serializable;

public class InternationalCodeBean implements Serializable {
    private String code;
    private String name;
    private String firstLetter;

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
