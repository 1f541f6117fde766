/*
 * Wraps the single int distanceLoveDayNum with a getter and setter; like LoveTrailBean's field of
 * that name, it reads 0 until set.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class UpdateLoveDateBean {

    /**
     * distanceLoveDayNum : 17
     */

    private int distanceLoveDayNum;//返回恋爱的天数 信息

    public int getDistanceLoveDayNum() {
        return distanceLoveDayNum;
    }

    public void setDistanceLoveDayNum(int distanceLoveDayNum) {
        this.distanceLoveDayNum = distanceLoveDayNum;
    }
}
