/*
 * Carries a single state value as text, readable only through getState.
 */
package com.jalnotro.helpservice.bean;

public class StateBean {
    private String state;

    public String getState() {
        return state;
    }
}
