package com.teltarel.xcode.entity;

import java.io.Serializable;

/**
 * One image or video picked from the device's media.
 */
public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
