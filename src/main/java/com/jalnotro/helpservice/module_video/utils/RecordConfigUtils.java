package com.jalnotro.helpservice.module_video.utils;

import com.jalnotro.helpservice.module_video.bean.RecordStatusBean;

/**
 * Holds the recording state (filter, beauty, music, durations) that the record and edit screens
 * and their bottom sheets share while a video is being made.
 */
public class RecordConfigUtils {

    private static final RecordConfigUtils INSTANCE = new RecordConfigUtils();

    private RecordStatusBean statusBean = new RecordStatusBean();

    private RecordConfigUtils() {
    }

    public static RecordConfigUtils getInstance() {
        return INSTANCE;
    }

    public RecordStatusBean getStatusBean() {
        return statusBean;
    }

    public void setStatusBean(RecordStatusBean statusBean) {
        this.statusBean = statusBean;
    }
}
