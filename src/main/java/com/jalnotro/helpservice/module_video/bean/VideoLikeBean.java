package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * Answer of a like: taskStatus "1" when the like completed a daily task.
 */
public class VideoLikeBean implements Serializable {
    private String taskStatus;

    public String getTaskStatus() {
        return taskStatus;
    }
}
