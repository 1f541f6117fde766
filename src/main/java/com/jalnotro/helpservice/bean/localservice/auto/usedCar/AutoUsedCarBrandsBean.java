/*
 * Holds brands as one String and a list of first letters. The nested Serializable
 * AutoUsedCarBrandBean carries one brand's first letter, id, name and logo path.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.io.Serializable;
import java.util.List;

public class AutoUsedCarBrandsBean {
    /**
     * A single String, not a list of AutoUsedCarBrandBean. No field of the outer class refers to
     * the nested type.
     */
    private String brands;
    private List<String> firstLetters;

    public String getBrands() {
        return brands;
    }

    public List<String> getFirstLetters() {
        return firstLetters;
    }

    public static class AutoUsedCarBrandBean implements Serializable {
        private String first;
        private String brandId;
        private String brandName;
        private String brandLogoPath;

        public String getFirst() {
            return first;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandLogoPath() {
            return brandLogoPath;
        }
    }
}
