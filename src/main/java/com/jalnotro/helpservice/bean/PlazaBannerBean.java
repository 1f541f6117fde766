/*
 * Holds one image path; with no setter, only reflection fills it.
 */
package com.jalnotro.helpservice.bean;

public class PlazaBannerBean {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
