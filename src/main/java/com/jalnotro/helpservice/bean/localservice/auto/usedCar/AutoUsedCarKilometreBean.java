/*
 * Describes one mileage band as a name plus low and height bounds, all Strings that the setters
 * store and the getters return unchanged.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.io.Serializable;

public class AutoUsedCarKilometreBean  implements Serializable {
    /**
     * No check keeps the low bound at or below the height bound, and a null or non-numeric bound
     * reaches callers unchanged.
     */
    private String lowTravelKilometre;
    private String heightTravelKilometre;
    private String name;
    public String getLowTravelKilometre() {
        return lowTravelKilometre;
    }

    public void setLowTravelKilometre(String lowTravelKilometre) {
        this.lowTravelKilometre = lowTravelKilometre;
    }

    public String getHeightTravelKilometre() {
        return heightTravelKilometre;
    }

    public void setHeightTravelKilometre(String heightTravelKilometre) {
        this.heightTravelKilometre = heightTravelKilometre;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
