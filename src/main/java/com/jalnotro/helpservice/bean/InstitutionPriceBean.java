/*
 * A read-only price option made of a name and a String id, with no select flag.
 */
package com.jalnotro.helpservice.bean;

public class InstitutionPriceBean {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
