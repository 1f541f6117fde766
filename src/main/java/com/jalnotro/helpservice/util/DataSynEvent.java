package com.jalnotro.helpservice.util;

/**
 * EventBus event telling screens to sync: key says what happened, data carries its payload and
 * append, when given, a second one.
 */
public class DataSynEvent<T> {

    public int key;
    public T data;
    /**
     * Stays null when the two-argument constructor is used.
     */
    public T append;

    public DataSynEvent(int key, T data) {
        this.key = key;
        this.data = data;
    }

    public DataSynEvent(int key, T data, T append) {
        this.key = key;
        this.data = data;
        this.append = append;
    }

    @Override
    public String toString() {
        return "DataSynEvent{key=" + key + ", data=" + data + ", append=" + append + "}";
    }
}
