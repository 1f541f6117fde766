/*
 * Reads new houses grouped into numbered price bands. dataList holds one list per band, and every
 * band shares the same four-field item type. The getters hand back the lists as stored, so a
 * caller walks get_$1 to get_$9 in turn.
 */
package com.jalnotro.helpservice.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class NewHouseRecommendByPriceBean {
    private DataListBean dataList;

    public DataListBean getDataList() {
        return dataList;
    }

    /**
     * New houses grouped by price band: the JSON keys "1" to "9" name the bands.
     */
    public static class DataListBean {
        /**
         * Numeric keys cannot be field names, so each field carries SerializedName with the key it
         * reads. A key outside "1" to "9" matches no field and is skipped.
         */
        @SerializedName("1")
        private List<DataListBean._$1Bean> _$1;
        @SerializedName("2")
        private List<DataListBean._$1Bean> _$2;
        @SerializedName("3")
        private List<DataListBean._$1Bean> _$3;
        @SerializedName("4")
        private List<DataListBean._$1Bean> _$4;
        @SerializedName("5")
        private List<DataListBean._$1Bean> _$5;
        @SerializedName("6")
        private List<DataListBean._$1Bean> _$6;
        @SerializedName("7")
        private List<DataListBean._$1Bean> _$7;
        @SerializedName("8")
        private List<DataListBean._$1Bean> _$8;
        @SerializedName("9")
        private List<DataListBean._$1Bean> _$9;

        /**
         * Each getter returns null, not an empty list, for a band whose key was missing, so check
         * before iterating.
         */
        public List<DataListBean._$1Bean> get_$1() {
            return _$1;
        }

        public List<DataListBean._$1Bean> get_$2() {
            return _$2;
        }

        public List<DataListBean._$1Bean> get_$3() {
            return _$3;
        }

        public List<DataListBean._$1Bean> get_$4() {
            return _$4;
        }

        public List<DataListBean._$1Bean> get_$5() {
            return _$5;
        }

        public List<DataListBean._$1Bean> get_$6() {
            return _$6;
        }

        public List<DataListBean._$1Bean> get_$7() {
            return _$7;
        }

        public List<DataListBean._$1Bean> get_$8() {
            return _$8;
        }

        public List<DataListBean._$1Bean> get_$9() {
            return _$9;
        }

        /**
         * Items are Serializable while the band and outer types are not, so one item can be passed
         * through Java serialization on its own.
         */
        public static class _$1Bean implements Serializable {
            private String houseId;
            private String projectName;
            private String mainImg;
            private double sellAvgPrice;

            public String getHouseId() {
                return houseId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getMainImg() {
                return mainImg;
            }

            public double getSellAvgPrice() {
                return sellAvgPrice;
            }
        }
    }
}
