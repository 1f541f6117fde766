/*
 * Carries two Integer lists, signDays and vacantSignDays, whose accessors store and return the
 * list references as given. Each list is null until set, and nothing keeps them sorted or
 * disjoint.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

public class SignCalendarBean {

    private List<Integer> signDays;
    private List<Integer> vacantSignDays;

    public List<Integer> getSignDays() {
        return signDays;
    }

    public void setSignDays(List<Integer> signDays) {
        this.signDays = signDays;
    }

    public List<Integer> getVacantSignDays() {
        return vacantSignDays;
    }

    public void setVacantSignDays(List<Integer> vacantSignDays) {
        this.vacantSignDays = vacantSignDays;
    }
}
