/*
 * Holds rows of type sections, each with a title and a dateList of entries that give a type id,
 * image and name.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class SecondTypeBean {
    /**
     * title : title
     * dateList : [{"typeId":"typeId","typeImg":"typeImg","typeName":"typeName"}]
     */

    public List<RowsBean> rows;

    public static class RowsBean {
        public String title;
        /**
         * Null until set, as is rows above it.
         */
        public List<DateListBean> dateList;

        public static class DateListBean {
            /**
             * typeId : typeId
             * typeImg : typeImg
             * typeName : typeName
             */

            public String typeId;
            public String typeImg;
            public String typeName;
        }
    }
}
