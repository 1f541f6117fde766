/*
 * Wraps one returned value as a single string, empty until assigned.
 */
package com.jalnotro.helpservice.bean.message;

public class DataBaseBean {
    public String data = "";                                             /*返回的数据*/
}
