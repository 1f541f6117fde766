package com.jalnotro.helpservice.util;

/**
 * Sticky EventBus event with the preloaded nearby posts: data is the list response, or the
 * server's message when the request failed.
 */
public class StrKeyNearbyDynamicDataSynEvent {

    public String key;
    public Object data;

    public StrKeyNearbyDynamicDataSynEvent(String key, Object data) {
        this.key = key;
        this.data = data;
    }
}
