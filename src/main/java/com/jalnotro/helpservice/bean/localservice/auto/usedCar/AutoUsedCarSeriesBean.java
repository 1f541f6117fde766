/*
 * One read-only series entry with id, name and total, all Strings. It is Serializable, so Java
 * serialization can write it as a whole.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.io.Serializable;

public class AutoUsedCarSeriesBean implements Serializable {
    private String seriesId;
    private String seriesName;
    private String total;

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getTotal() {
        return total;
    }
}
