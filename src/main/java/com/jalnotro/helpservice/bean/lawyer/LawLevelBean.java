/*
 * A mutable pair of Strings, value and name. Both setters let code build it, and each field is
 * null until set.
 */
package com.jalnotro.helpservice.bean.lawyer;

public class LawLevelBean {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
