/*
 * Holds a single list of position strings, returned without copying.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

public class PositionBean {
    private List<String> position;

    public List<String> getPosition() {
        return position;
    }
}
