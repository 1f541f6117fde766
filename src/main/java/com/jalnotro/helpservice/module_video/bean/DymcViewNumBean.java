package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * Answer of counting a view of a video: its views now.
 */
public class DymcViewNumBean implements Serializable {
    private String viewNum;

    public String getViewNum() {
        return viewNum;
    }
}
