/*
 * Stand-in for the codbking date picker (com.codbking.widget.bean.DateType), which no registry
 * serves: which wheels DatePickDialog shows.
 */
package com.codbking.widget.bean;

public enum DateType {
    /** Year only. */
    TYPE_Y,
    /** Year and month. */
    TYPE_YM
}
