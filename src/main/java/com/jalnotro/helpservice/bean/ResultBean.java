/*
 * Holds one text result field, exposed read-only through its getter.
 */
package com.jalnotro.helpservice.bean;

public class ResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
