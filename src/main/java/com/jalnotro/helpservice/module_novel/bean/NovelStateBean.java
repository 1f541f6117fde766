/*
 * Gson and Serializable model for a novel reading statistics response: a status string, a novel
 * count, a stay time and two effect counters.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;

public class NovelStateBean implements Serializable {


    /**
     * status : success
     * novelsCount : 4
     * stayTime : 1.6666666666667E-5
     * effectNum : 0
     * effectCount : 0
     */

    private String status;
    /**
     * Int counters default to 0 when the key is missing, so 0 can mean either absent or zero.
     */
    private int novelsCount;
    /**
     * A double, since the sample carries it in exponent form, 1.6666666666667E-5, a fraction an
     * int field could not hold.
     */
    private double stayTime;
    private int effectNum; //小说观看次数
    private int effectCount; //小说有效次数

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getNovelsCount() {
        return novelsCount;
    }

    public void setNovelsCount(int novelsCount) {
        this.novelsCount = novelsCount;
    }

    public double getStayTime() {
        return stayTime;
    }

    public void setStayTime(double stayTime) {
        this.stayTime = stayTime;
    }

    public int getEffectNum() {
        return effectNum;
    }

    public void setEffectNum(int effectNum) {
        this.effectNum = effectNum;
    }

    public int getEffectCount() {
        return effectCount;
    }

    public void setEffectCount(int effectCount) {
        this.effectCount = effectCount;
    }
}
