/*
 * Describes one car-age range as a lower bound, an upper bound and a display name, all strings
 * stored and returned without parsing.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.io.Serializable;

/**
 * 类功能描述:车龄
 */
public class AutoUsedCarAgeBean implements Serializable {
    /**
     * Nothing compares lowCoty with heightCoty, so the bounds are accepted in any order.
     */
    private String lowCoty;
    private String heightCoty;
    private String cotyName;

    public String getLowCoty() {
        return lowCoty;
    }

    public void setLowCoty(String lowCoty) {
        this.lowCoty = lowCoty;
    }

    public String getHeightCoty() {
        return heightCoty;
    }

    public void setHeightCoty(String heightCoty) {
        this.heightCoty = heightCoty;
    }

    public String getCotyName() {
        return cotyName;
    }

    public void setCotyName(String cotyName) {
        this.cotyName = cotyName;
    }
}
