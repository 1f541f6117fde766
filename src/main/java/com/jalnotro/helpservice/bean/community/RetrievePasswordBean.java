/*
 * Holds a mobile number and its country code as separate text values.
 */
package com.jalnotro.helpservice.bean.community;

public class RetrievePasswordBean {
    private String mobile;
    private String countryCode;

    public String getMobile() {
        return mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
