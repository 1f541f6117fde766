/*
 * Holds two int values, isRealName and level, each 0 until set.
 */
package com.jalnotro.helpservice.module_group.bean;

public class EvidenceBean {


    /**
     * isRealName : 1
     * level : 2
     */

    public int isRealName;
    public int level;
}
