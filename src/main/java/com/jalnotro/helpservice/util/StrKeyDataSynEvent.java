package com.jalnotro.helpservice.util;

/**
 * EventBus event with a text key naming what happened and its payload.
 */
public class StrKeyDataSynEvent<T> {

    public String key;
    public T data;

    public StrKeyDataSynEvent(String key, T data) {
        this.key = key;
        this.data = data;
    }

    @Override
    public String toString() {
        return "StrKeyDataSynEvent{key=" + key + ", data=" + data + "}";
    }
}
