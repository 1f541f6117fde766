package com.jalnotro.helpservice.util;

import com.jalnotro.helpservice.db.bean.AreaBean;

/**
 * EventBus event with the city the location was resolved to.
 */
public class GpsCityEvent {

    public AreaBean gpsCity;

    public GpsCityEvent(AreaBean gpsCity) {
        this.gpsCity = gpsCity;
    }
}
