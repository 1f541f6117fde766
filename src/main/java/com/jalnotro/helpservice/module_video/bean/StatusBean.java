package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * Answer of the collect toggle: status "1" collected, otherwise not.
 */
public class StatusBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
