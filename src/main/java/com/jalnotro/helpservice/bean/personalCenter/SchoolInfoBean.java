/*
 * Serializable holder for a year, a message and an int status.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.io.Serializable;

public class SchoolInfoBean implements Serializable{

    public int year;//年
    public String msg;
    public int status;
}
