/*
 * Holds a description string and its list of child strings.
 */
package com.jalnotro.helpservice.view.filter;

import java.util.List;

public class FilterTypeBean {

    public String desc;

    public List<String> child;
}
