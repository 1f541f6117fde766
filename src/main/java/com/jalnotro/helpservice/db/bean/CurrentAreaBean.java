/*
 * Carries one public area name string, with no behaviour or persistence.
 */
package com.jalnotro.helpservice.db.bean;

public class CurrentAreaBean {
    public String areaName;
}
