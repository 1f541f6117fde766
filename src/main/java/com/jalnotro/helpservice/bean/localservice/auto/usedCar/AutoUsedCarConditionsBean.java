/*
 * Holds nine lists of options. Six are plain String lists, while colors, carSources and carLevels
 * hold small pair types nested here. CarLevel and Color are Serializable and have setters.
 * CarSource has neither, so only the first two can be built in code and written with Java
 * serialization.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.io.Serializable;
import java.util.List;

public class AutoUsedCarConditionsBean {
    private List<String> countries;
    private List<String> bodySeats;
    private List<String> productionPlaces;
    private List<String> fuleTypes;
    private List<Color> colors;
    private List<String> envStandards;
    private List<CarSource> carSources;
    private List<String> gearBoxs;
    private List<CarLevel> carLevels;

    public List<String> getCountries() {
        return countries;
    }

    public List<String> getBodySeats() {
        return bodySeats;
    }

    public List<String> getProductionPlaces() {
        return productionPlaces;
    }

    public List<String> getFuleTypes() {
        return fuleTypes;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<String> getEnvStandards() {
        return envStandards;
    }

    public List<CarSource> getCarSources() {
        return carSources;
    }

    public List<String> getGearBoxs() {
        return gearBoxs;
    }

    public List<CarLevel> getCarLevels() {
        return carLevels;
    }

    /**
     * A code and name pair. It is mutable through its setters and Serializable, so a chosen level
     * can be written with Java serialization.
     */
    public static class CarLevel implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A read-only name and code pair. Unlike CarLevel and Color it does not implement
     * Serializable, so Java serialization cannot write it.
     */
    public static class CarSource {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * A name and value pair for one colour, mutable and Serializable like CarLevel.
     */
    public static class Color implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
