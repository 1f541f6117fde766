/*
 * Wraps a list of type entries one level down, under rows.typeList, with each entry giving an id,
 * a rank and a name as strings.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class FirstTypeBean {

    /**
     * rows : {"typeList":[{"typeId":"typeId","typeRank":"typeRank","typeName":"typeName"}]}
     */

    public RowsBean rows;

    public static class RowsBean {
        /**
         * Reached as rows.typeList; rows and this list can each be null.
         */
        public List<TypeListBean> typeList;

        public static class TypeListBean {
            /**
             * typeId : typeId
             * typeRank : typeRank
             * typeName : typeName
             */

            public String typeId;
            public String typeRank;
            public String typeName;
        }
    }
}
