/*
 * Holds the category list as rows in the order given, each RowsBean pairing a name with a value
 * string.
 */
package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The video categories.
 */
public class VideoClassificationBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Both strings have getters only, so a row cannot be edited after it is built.
     */
    public static class RowsBean implements Serializable {
        private String classificationName;
        private String classificationValue;

        public String getClassificationName() {
            return classificationName;
        }

        public String getClassificationValue() {
            return classificationValue;
        }
    }
}
