/*
 * Describes one engine displacement range by a lower bound, an upper bound and a name. It has the
 * same string-only, store-and-return behaviour and Serializable marker as the car-age bean.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.io.Serializable;

/**
 * 类功能描述:排量
 */
public class AutoUsedCarCcBean implements Serializable {
    /**
     * Bounds stay strings and are never compared, so a low value above the high one is accepted.
     */
    private String lowEngineDisplacementL;
    private String heightEngineDisplacementL;
    private String name;

    public String getLowEngineDisplacementL() {
        return lowEngineDisplacementL;
    }

    public void setLowEngineDisplacementL(String lowEngineDisplacementL) {
        this.lowEngineDisplacementL = lowEngineDisplacementL;
    }

    public String getHeightEngineDisplacementL() {
        return heightEngineDisplacementL;
    }

    public void setHeightEngineDisplacementL(String heightEngineDisplacementL) {
        this.heightEngineDisplacementL = heightEngineDisplacementL;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
