/*
 * Holds a set of effects: an int count beside a list of rows, each row giving an effect's id,
 * name, file and image paths, gain type, amount and use time. Count is stored on its own, so it
 * need not equal rows.size().
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class EffectListBean {
    /**
     * count : 0
     * rows : [{"amount":0,"gainType":"gainType","name":"name","specialId":"specialId","specialFile":"specialFile","specialImg":"specialImg","useTime":0}]
     */

    public int count;
    /**
     * Null until assigned; nothing here keeps it in step with count.
     */
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * amount : 0
         * gainType : gainType
         * name : name
         * specialId : specialId
         * specialFile : specialFile
         * specialImg : specialImg
         * useTime : 0
         */

        public int amount;
        public String gainType;
        public String name;
        public String specialId;
        public String specialFile;
        public String specialImg;
        /**
         * A plain int, so it reads 0 when no value was set.
         */
        public int useTime;
    }
}
